/*
 * Binds the fragment_edit_image_add_text layout: a checkbox, a colour image and a text input under
 * a LinearLayout root. inflate builds the tree and passes its root to bind, which finds each view
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageAddTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkAutoNewline;

    @NonNull
    public final ImageView textColor;

    @NonNull
    public final EditText textInput;

    /**
     * Private, reached only from bind once all three views are known to be non-null.
     */
    private FragmentEditImageAddTextBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAutoNewline,
            @NonNull ImageView textColor, @NonNull EditText textInput) {
        this.rootView = rootView;
        this.checkAutoNewline = checkAutoNewline;
        this.textColor = textColor;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the call returns the layout root; attaching happens
        // afterwards only when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_image_add_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditImageAddTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Checks run in the order checkbox, colour, input; a break leaves id on the first missing
        // view, which the throw below reports.
        missingId: {
            id = R.id.check_auto_newline;
            CheckBox checkAutoNewline = ViewBindings.findChildViewById(rootView, id);
            if (checkAutoNewline == null) {
                break missingId;
            }

            id = R.id.text_color;
            ImageView textColor = ViewBindings.findChildViewById(rootView, id);
            if (textColor == null) {
                break missingId;
            }

            id = R.id.text_input;
            EditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            // The root must be a LinearLayout here or the cast throws a ClassCastException.
            return new FragmentEditImageAddTextBinding((LinearLayout) rootView, checkAutoNewline, textColor, textInput);
        }
        // The failing id is turned into its resource name so the message shows which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
