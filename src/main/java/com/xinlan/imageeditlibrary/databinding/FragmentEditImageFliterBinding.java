/*
 * Binds the fragment_edit_image_fliter layout: a LinearLayout root with one LinearLayout child
 * found by the filter_group id. inflate builds the tree and calls bind, which checks that child
 * exists and wraps both views, or throws a NullPointerException naming the id.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageFliterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filters
     */
    @NonNull
    public final LinearLayout filterGroup;

    private FragmentEditImageFliterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterGroup) {
        this.rootView = rootView;
        this.filterGroup = filterGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_image_fliter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditImageFliterBinding bind(@NonNull View rootView) {
        // The only required lookup; its absence is reported right away by resource name instead of
        // returning a binding with a null field.
        int id = R.id.filter_group;
        LinearLayout filterGroup = ViewBindings.findChildViewById(rootView, id);
        if (filterGroup == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Both the root and filterGroup are LinearLayouts, but they are distinct views: one is the
        // layout root and the other was found among its descendants.
        return new FragmentEditImageFliterBinding((LinearLayout) rootView, filterGroup);
    }
}
