/*
 * Binds the item_face_swapper_template layout, exposing its root RelativeLayout and three
 * ImageViews as final fields. Inflate creates the tree and calls bind. Bind can also wrap a tree
 * the caller already holds. It finds each image in a fixed order and constructs the binding only
 * when all three are present, so no field is ever null.
 */
package com.pribevel.psapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevel.psapp.R;

public final class ItemFaceSwapperTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomMarker;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivImage;

  private ItemFaceSwapperTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCustomMarker, @NonNull ImageView ivFrame, @NonNull ImageView ivImage) {
    // Fields are assigned once here and are final, so one binding always refers to the same views
    // for its whole life.
    this.rootView = rootView;
    this.ivCustomMarker = ivCustomMarker;
    this.ivFrame = ivFrame;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceSwapperTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceSwapperTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the RelativeLayout root. Parent is still used
    // for its layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_face_swapper_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceSwapperTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivCustomMarker;
      ImageView ivCustomMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomMarker == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root class throws
      // ClassCastException after all three images are found.
      return new ItemFaceSwapperTemplateBinding((RelativeLayout) rootView, ivCustomMarker, ivFrame,
          ivImage);
    }
    // Example: if ivFrame is missing, ivCustomMarker was found, ivImage is never searched, and the
    // message names ivFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
