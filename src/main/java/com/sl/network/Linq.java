/*
 * Wraps a list so that calls chain: map builds a new wrapper around transformed items, and join
 * concatenates the items' string forms.
 */
package com.sl.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A small fluent list helper: Linq.of(list).map(fn).join(sep).
 */
public class Linq<T> {

    private final List<T> items;

    private Linq(List<T> items) {
        // A null list becomes empty, so join returns "" for it.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public static <T> Linq<T> of(List<T> items) {
        return new Linq<>(items);
    }

    public <R> Linq<R> map(Function<? super T, ? extends R> fn) {
        List<R> out = new ArrayList<>(items.size());
        // map reads the wrapped list in place, so the caller's list is used as given.
        for (T item : items) out.add(fn.apply(item));
        return new Linq<>(out);
    }

    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(items.get(i));
        }
        return sb.toString();
    }
}
