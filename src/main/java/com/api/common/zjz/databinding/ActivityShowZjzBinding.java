/*
 * Binds the views of the activity_show_zjz layout to typed fields. These are an ad container, two
 * card views, four image views and two text views. inflate creates the tree and passes it to bind,
 * which resolves every required child in a fixed order. bind returns a binding only when all nine
 * are found, and otherwise throws with the first missing ID. The public final fields are set once
 * by the private constructor and never change afterwards.
 */
package com.api.common.zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.zjz.R;

public final class ActivityShowZjzBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final CardView cvExport;

    @NonNull
    public final CardView cvShared;

    @NonNull
    public final AppCompatImageView ivBlue;

    @NonNull
    public final AppCompatImageView ivRed;

    @NonNull
    public final AppCompatImageView ivWhite;

    @NonNull
    public final AppCompatImageView ivZjz;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    /**
     * Called only from bind after all nine lookups have returned views, so every field is non-null
     * for the binding's life.
     */
    private ActivityShowZjzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
                                   @NonNull CardView cvExport, @NonNull CardView cvShared,
                                   @NonNull AppCompatImageView ivBlue, @NonNull AppCompatImageView ivRed,
                                   @NonNull AppCompatImageView ivWhite, @NonNull AppCompatImageView ivZjz,
                                   @NonNull TextView tvName, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.cvExport = cvExport;
        this.cvShared = cvShared;
        this.ivBlue = ivBlue;
        this.ivRed = ivRed;
        this.ivWhite = ivWhite;
        this.ivZjz = ivZjz;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowZjzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters, with attachToRoot false. The
     * root is added to the parent afterwards if attachToParent is true, and in that case parent
     * must be non-null.
     */
    @NonNull
    public static ActivityShowZjzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_zjz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and each one records its ID before searching. A missing view
     * stops the sequence at once and leaves id pointing at it. For example, if iv_red is absent,
     * iv_white, iv_zjz and both text views are never looked up, and the exception names iv_red.
     */
    @NonNull
    public static ActivityShowZjzBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.adLayout;
        LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
        if (adLayout == null) {
            break missingId;
        }

        id = R.id.cv_export;
        CardView cvExport = ViewBindings.findChildViewById(rootView, id);
        if (cvExport == null) {
            break missingId;
        }

        id = R.id.cv_shared;
        CardView cvShared = ViewBindings.findChildViewById(rootView, id);
        if (cvShared == null) {
            break missingId;
        }

        id = R.id.iv_blue;
        AppCompatImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
        if (ivBlue == null) {
            break missingId;
        }

        id = R.id.iv_red;
        AppCompatImageView ivRed = ViewBindings.findChildViewById(rootView, id);
        if (ivRed == null) {
            break missingId;
        }

        id = R.id.iv_white;
        AppCompatImageView ivWhite = ViewBindings.findChildViewById(rootView, id);
        if (ivWhite == null) {
            break missingId;
        }

        id = R.id.iv_zjz;
        AppCompatImageView ivZjz = ViewBindings.findChildViewById(rootView, id);
        if (ivZjz == null) {
            break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tv_size;
        TextView tvSize = ViewBindings.findChildViewById(rootView, id);
        if (tvSize == null) {
            break missingId;
        }

        // Casting the root requires the layout's top element to be a LinearLayout, or this throws
        // ClassCastException.
        return new ActivityShowZjzBinding((LinearLayout) rootView, adLayout, cvExport, cvShared,
                ivBlue, ivRed, ivWhite, ivZjz, tvName, tvSize);
        }
        // Only a break from the block reaches here. getResourceName turns the saved ID into its
        // full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
