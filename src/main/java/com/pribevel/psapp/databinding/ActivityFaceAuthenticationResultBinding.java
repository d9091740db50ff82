/*
 * Binds the activity_face_authentication_result layout to typed fields: a LinearLayout root and
 * ten required children, made up of two LinearLayouts, two ImageViews, one RelativeLayout and five
 * TextViews. Both inflate overloads funnel into bind. bind resolves every view once and passes
 * them to the private constructor, or throws a NullPointerException naming the first id it could
 * not find. The fields are final, so a binding always refers to the views it was built with.
 */
package com.pribevel.psapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevel.psapp.R;

public final class ActivityFaceAuthenticationResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityFaceAuthenticationResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ImageView ivImage, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llReturn, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvConfirm, @NonNull TextView tvIdNumber, @NonNull TextView tvName,
      @NonNull TextView tvResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivImage = ivImage;
    this.ivReturn = ivReturn;
    this.llReturn = llReturn;
    this.titleRoot = titleRoot;
    this.tvConfirm = tvConfirm;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added with
    // parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_authentication_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthenticationResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order. If tvIdNumber is the only absent view, the six earlier lookups
    // succeed, id is left at R.id.tvIdNumber, and the thrown message ends with its resource name;
    // tvName, tvResult and tvTitle are then never looked up.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      // Typed as RelativeLayout: a titleRoot of a different class in the layout fails with
      // ClassCastException at this assignment, not with the missing-view message.
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIdNumber;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; with five TextViews in a row, a swap would
      // compile yet attach the wrong views to the wrong fields.
      return new ActivityFaceAuthenticationResultBinding((LinearLayout) rootView, adLayout, ivImage,
          ivReturn, llReturn, titleRoot, tvConfirm, tvIdNumber, tvName, tvResult, tvTitle);
    }
    // Only a break reaches this point, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
