/*
 * Holds typed references to the six views in the activity_photo_edit_result layout, whose top
 * element must be a LinearLayout. inflate builds the tree and hands the root to bind. bind looks
 * the views up one by one and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class ActivityPhotoEditResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final ConstraintLayout constraintlayout;

    @NonNull
    public final ImageView ivImage;

    /**
     * Declared as an ImageView, so the view at this id must be an ImageView whatever its name
     * suggests, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ImageView llReturn;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvShare;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ActivityPhotoEditResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
            @NonNull ConstraintLayout constraintlayout, @NonNull ImageView ivImage, @NonNull ImageView llReturn,
            @NonNull TextView tvConfirm, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.constraintlayout = constraintlayout;
        this.ivImage = ivImage;
        this.llReturn = llReturn;
        this.tvConfirm = tvConfirm;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoEditResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoEditResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned view is the layout root, then attaches by hand if
        // asked; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_photo_edit_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoEditResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first null lookup breaks here to the throw, and id names that view; later views are
        // not checked once one is missing.
        missingId: {
            id = R.id.adLayout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.constraintlayout;
            ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintlayout == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.llReturn;
            ImageView llReturn = ViewBindings.findChildViewById(rootView, id);
            if (llReturn == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // All six views were found; the root is cast to LinearLayout, which fails if the
            // layout's top element is another type.
            return new ActivityPhotoEditResultBinding((LinearLayout) rootView, adLayout, constraintlayout, ivImage,
                    llReturn, tvConfirm, tvShare);
        }
        // Turns the failing numeric id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
