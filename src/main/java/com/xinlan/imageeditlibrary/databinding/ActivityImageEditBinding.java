/*
 * Holds typed references to the views in the activity_image_edit layout, so callers use fields
 * instead of repeated id lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Only if every lookup
 * succeeds does bind call the private constructor, which stores each view in a final field.
 * Instances can only come from inflate or bind, and the root must be a LinearLayout or the cast in
 * bind fails.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.CustomViewPager;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public final class ActivityImageEditBinding implements ViewBinding {
    /**
     * The layout's top-level view, exposed only through getRoot so the binding's own root cannot
     * be reassigned or read as a named child.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final TextView apply;

    /**
     * back
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ViewFlipper bannerFlipper;

    @NonNull
    public final CustomViewPager bottomGallery;

    @NonNull
    public final CropImageView cropPanel;

    @NonNull
    public final CustomPaintView customPaintView;

    @NonNull
    public final ImageViewTouch mainImage;

    @NonNull
    public final ImageView redoBtn;

    @NonNull
    public final LinearLayout redoUodoPanel;

    @NonNull
    public final RotateImageView rotatePanel;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final StickerView stickerPanel;

    @NonNull
    public final TextStickerView textStickerPanel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView uodoBtn;

    @NonNull
    public final FrameLayout workSpace;

    /**
     * Private, so a binding only exists after bind has confirmed every view; the argument order
     * must match the order bind passes them in, since many parameters share a type and a swap
     * would still compile.
     */
    private ActivityImageEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
            @NonNull TextView apply, @NonNull ImageView backBtn, @NonNull FrameLayout banner,
            @NonNull ViewFlipper bannerFlipper, @NonNull CustomViewPager bottomGallery,
            @NonNull CropImageView cropPanel, @NonNull CustomPaintView customPaintView,
            @NonNull ImageViewTouch mainImage, @NonNull ImageView redoBtn, @NonNull LinearLayout redoUodoPanel,
            @NonNull RotateImageView rotatePanel, @NonNull TextView saveBtn, @NonNull StickerView stickerPanel,
            @NonNull TextStickerView textStickerPanel, @NonNull TextView tvTitle, @NonNull ImageView uodoBtn,
            @NonNull FrameLayout workSpace) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.apply = apply;
        this.backBtn = backBtn;
        this.banner = banner;
        this.bannerFlipper = bannerFlipper;
        this.bottomGallery = bottomGallery;
        this.cropPanel = cropPanel;
        this.customPaintView = customPaintView;
        this.mainImage = mainImage;
        this.redoBtn = redoBtn;
        this.redoUodoPanel = redoUodoPanel;
        this.rotatePanel = rotatePanel;
        this.saveBtn = saveBtn;
        this.stickerPanel = stickerPanel;
        this.textStickerPanel = textStickerPanel;
        this.tvTitle = tvTitle;
        this.uodoBtn = uodoBtn;
        this.workSpace = workSpace;
    }

    /**
     * Returns the same view that was passed to bind, narrowed to LinearLayout because bind has
     * already cast it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is left detached and the layout
     * attributes of its top element get no parent to resolve against.
     */
    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false so the call returns the layout's own root, not
        // the parent, which bind needs. The parent is still passed so LayoutInflater can build
        // layout params for the root. Attaching is then done by hand, and a true attachToParent
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out past the return to the throw below, with id
        // still holding the id that failed. Because the checks run in this order, if both adLayout
        // and workSpace are missing, only adLayout is reported.
        missingId: {
            id = R.id.adLayout;
            // Searches the root's descendants for this id; the result is cast to the declared
            // type, so a view of a different class at this id ends in a ClassCastException rather
            // than a null.
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.apply;
            TextView apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_flipper;
            ViewFlipper bannerFlipper = ViewBindings.findChildViewById(rootView, id);
            if (bannerFlipper == null) {
                break missingId;
            }

            id = R.id.bottom_gallery;
            CustomViewPager bottomGallery = ViewBindings.findChildViewById(rootView, id);
            if (bottomGallery == null) {
                break missingId;
            }

            id = R.id.crop_panel;
            CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
            if (cropPanel == null) {
                break missingId;
            }

            id = R.id.custom_paint_view;
            CustomPaintView customPaintView = ViewBindings.findChildViewById(rootView, id);
            if (customPaintView == null) {
                break missingId;
            }

            id = R.id.main_image;
            ImageViewTouch mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.redo_btn;
            ImageView redoBtn = ViewBindings.findChildViewById(rootView, id);
            if (redoBtn == null) {
                break missingId;
            }

            id = R.id.redo_uodo_panel;
            LinearLayout redoUodoPanel = ViewBindings.findChildViewById(rootView, id);
            if (redoUodoPanel == null) {
                break missingId;
            }

            id = R.id.rotate_panel;
            RotateImageView rotatePanel = ViewBindings.findChildViewById(rootView, id);
            if (rotatePanel == null) {
                break missingId;
            }

            id = R.id.save_btn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.sticker_panel;
            StickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
            if (stickerPanel == null) {
                break missingId;
            }

            id = R.id.text_sticker_panel;
            TextStickerView textStickerPanel = ViewBindings.findChildViewById(rootView, id);
            if (textStickerPanel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.uodo_btn;
            ImageView uodoBtn = ViewBindings.findChildViewById(rootView, id);
            if (uodoBtn == null) {
                break missingId;
            }

            id = R.id.work_space;
            FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
            if (workSpace == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null; the root is cast here, so
            // a layout whose top element is not a LinearLayout fails with a ClassCastException at
            // this point.
            return new ActivityImageEditBinding((LinearLayout) rootView, adLayout, apply, backBtn, banner,
                    bannerFlipper, bottomGallery, cropPanel, customPaintView, mainImage, redoBtn, redoUodoPanel,
                    rotatePanel, saveBtn, stickerPanel, textStickerPanel, tvTitle, uodoBtn, workSpace);
        }
        // Turns the numeric id of the missing view into its resource name in package:type/entry
        // form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is always a hard failure; bind never returns a partly filled binding or
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
