/*
 * Binds the fragment_edit_image_main_menu layout, whose root is a HorizontalScrollView holding
 * seven button layouts and a content layout. inflate builds the tree and passes the root to bind.
 * bind finds the eight children by id in order and throws a NullPointerException naming the first
 * missing one. The tools field is the root itself, so tools and getRoot() return the same object.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageMainMenuBinding implements ViewBinding {
    /**
     * The same object as the public tools field; getRoot returns it typed as a
     * HorizontalScrollView.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    /**
     * Beauty
     */
    @NonNull
    public final LinearLayout btnBeauty;

    /**
     * Crop
     */
    @NonNull
    public final LinearLayout btnCrop;

    /**
     * Filters
     */
    @NonNull
    public final LinearLayout btnFilter;

    /**
     * Paint
     */
    @NonNull
    public final LinearLayout btnPaint;

    @NonNull
    public final LinearLayout btnRotate;

    /**
     * Stickers
     */
    @NonNull
    public final LinearLayout btnStickers;

    /**
     * Text
     */
    @NonNull
    public final LinearLayout btnText;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Not looked up by id: bind sets it to the root view, so it can never be missing.
     */
    @NonNull
    public final HorizontalScrollView tools;

    /**
     * Private; bind passes the root twice, once as rootView and once as tools.
     */
    private FragmentEditImageMainMenuBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout btnBeauty,
            @NonNull LinearLayout btnCrop, @NonNull LinearLayout btnFilter, @NonNull LinearLayout btnPaint,
            @NonNull LinearLayout btnRotate, @NonNull LinearLayout btnStickers, @NonNull LinearLayout btnText,
            @NonNull LinearLayout llContent, @NonNull HorizontalScrollView tools) {
        this.rootView = rootView;
        this.btnBeauty = btnBeauty;
        this.btnCrop = btnCrop;
        this.btnFilter = btnFilter;
        this.btnPaint = btnPaint;
        this.btnRotate = btnRotate;
        this.btnStickers = btnStickers;
        this.btnText = btnText;
        this.llContent = llContent;
        this.tools = tools;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the HorizontalScrollView root; attaching by hand
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_image_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditImageMainMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The eight child lookups run in this order, and the first null breaks out with id naming
        // that view.
        missingId: {
            id = R.id.btn_beauty;
            LinearLayout btnBeauty = ViewBindings.findChildViewById(rootView, id);
            if (btnBeauty == null) {
                break missingId;
            }

            id = R.id.btn_crop;
            LinearLayout btnCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btn_paint;
            LinearLayout btnPaint = ViewBindings.findChildViewById(rootView, id);
            if (btnPaint == null) {
                break missingId;
            }

            id = R.id.btn_rotate;
            LinearLayout btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            id = R.id.btn_stickers;
            LinearLayout btnStickers = ViewBindings.findChildViewById(rootView, id);
            if (btnStickers == null) {
                break missingId;
            }

            id = R.id.btn_text;
            LinearLayout btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The tools id belongs to the root element, and the lookup searches only the root's
            // descendants, so the root is reused here instead; the cast fails if the layout's root
            // is not a HorizontalScrollView.
            HorizontalScrollView tools = (HorizontalScrollView) rootView;

            // Reached only after all eight children are found; the root goes in as both rootView
            // and tools.
            return new FragmentEditImageMainMenuBinding((HorizontalScrollView) rootView, btnBeauty, btnCrop, btnFilter,
                    btnPaint, btnRotate, btnStickers, btnText, llContent, tools);
        }
        // Turns the first missing id into its resource name for the message before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
