/*
 * Binds the fragment_edit_image_beauty layout, whose RelativeLayout root holds two seek bars.
 * inflate builds the tree and hands its root to bind; bind finds both bars by id and builds the
 * binding, or throws a NullPointerException naming the first bar it cannot find.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageBeautyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 磨皮
     */
    @NonNull
    public final SeekBar smoothValueBar;

    /**
     * 美白
     */
    @NonNull
    public final SeekBar whiteSkinValueBar;

    /**
     * Only bind creates instances, so both seek bar fields are always set.
     */
    private FragmentEditImageBeautyBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar smoothValueBar,
            @NonNull SeekBar whiteSkinValueBar) {
        this.rootView = rootView;
        this.smoothValueBar = smoothValueBar;
        this.whiteSkinValueBar = whiteSkinValueBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditImageBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditImageBeautyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind gets the layout root rather than the parent; with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_edit_image_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditImageBeautyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Two lookups in order; if the first fails, the second is never tried, and id is left on
        // the first.
        missingId: {
            id = R.id.smooth_value_bar;
            SeekBar smoothValueBar = ViewBindings.findChildViewById(rootView, id);
            if (smoothValueBar == null) {
                break missingId;
            }

            id = R.id.white_skin_value_bar;
            SeekBar whiteSkinValueBar = ViewBindings.findChildViewById(rootView, id);
            if (whiteSkinValueBar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, unlike most of the other bindings here, so the
            // layout's top element must be a RelativeLayout.
            return new FragmentEditImageBeautyBinding((RelativeLayout) rootView, smoothValueBar, whiteSkinValueBar);
        }
        // Converts the id of the missing bar to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
