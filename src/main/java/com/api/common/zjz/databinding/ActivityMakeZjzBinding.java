/*
 * Binds the views of the activity_make_zjz layout to typed fields. inflate builds the view tree
 * and passes it to bind, which looks up each required child by ID. bind either returns a binding
 * that holds all six views plus the root, or throws with the first ID it could not find. The
 * fields are final and set once in the private constructor, so a binding only exists when every
 * lookup succeeded.
 */
package com.api.common.zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.zjz.R;

public final class ActivityMakeZjzBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final CardView cvImage;

    @NonNull
    public final CardView cvPhoto;

    @NonNull
    public final CardView cvSize;

    @NonNull
    public final TextView tvSelectDesc;

    @NonNull
    public final TextView tvSize;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * null.
     */
    private ActivityMakeZjzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
                                   @NonNull CardView cvImage, @NonNull CardView cvPhoto,
                                   @NonNull CardView cvSize, @NonNull TextView tvSelectDesc,
                                   @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.cvImage = cvImage;
        this.cvPhoto = cvPhoto;
        this.cvSize = cvSize;
        this.tvSelectDesc = tvSelectDesc;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeZjzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent but attachToRoot false, so the parent's layout parameters shape
     * the root while attaching stays a separate step. When attachToParent is true, parent must be
     * non-null for addView.
     */
    @NonNull
    public static ActivityMakeZjzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_make_zjz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes its ID into id before searching, so a failed lookup breaks out of the
     * labeled block with id still naming that view. For example, if cv_photo is absent, cv_size
     * and the text views are never searched, and the message ends with cv_photo's resource name.
     */
    @NonNull
    public static ActivityMakeZjzBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.adLayout;
        LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
        if (adLayout == null) {
            break missingId;
        }

        id = R.id.cv_image;
        CardView cvImage = ViewBindings.findChildViewById(rootView, id);
        if (cvImage == null) {
            break missingId;
        }

        id = R.id.cv_photo;
        CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
        if (cvPhoto == null) {
            break missingId;
        }

        id = R.id.cv_size;
        CardView cvSize = ViewBindings.findChildViewById(rootView, id);
        if (cvSize == null) {
            break missingId;
        }

        id = R.id.tv_select_desc;
        TextView tvSelectDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectDesc == null) {
            break missingId;
        }

        id = R.id.tv_size;
        TextView tvSize = ViewBindings.findChildViewById(rootView, id);
        if (tvSize == null) {
            break missingId;
        }

        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityMakeZjzBinding((LinearLayout) rootView, adLayout, cvImage, cvPhoto,
                cvSize, tvSelectDesc, tvSize);
        }
        // Reached only through a break, so id always holds the first missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
