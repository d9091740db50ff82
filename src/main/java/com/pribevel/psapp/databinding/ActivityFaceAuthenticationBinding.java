/*
 * Gives typed access to the activity_face_authentication layout: a LinearLayout root and thirteen
 * required children, made up of four LinearLayouts, two EditTexts, two ImageViews, one
 * RelativeLayout and four TextViews. The views are resolved once in bind and kept in final fields,
 * so callers read them directly without further lookups. Both inflate overloads end in bind, which
 * either returns a complete binding or throws a NullPointerException naming the first view it
 * could not find; the class keeps no other state.
 */
package com.pribevel.psapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevel.psapp.R;

public final class ActivityFaceAuthenticationBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llRecode;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llUploading;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityFaceAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull EditText etIdNumber, @NonNull EditText etName,
      @NonNull ImageView ivImage, @NonNull ImageView ivReturn, @NonNull LinearLayout llRecode,
      @NonNull LinearLayout llReturn, @NonNull LinearLayout llUploading,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvConfirm, @NonNull TextView tvRestart,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.ivImage = ivImage;
    this.ivReturn = ivReturn;
    this.llRecode = llRecode;
    this.llReturn = llReturn;
    this.llUploading = llUploading;
    this.titleRoot = titleRoot;
    this.tvConfirm = tvConfirm;
    this.tvRestart = tvRestart;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens below only when asked, and then parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_face_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The thirteen lookups run in field order. For example, if every view up to llUploading is
    // present but titleRoot is absent, id holds R.id.titleRoot at the break and the exception
    // reports that name, even if later views such as tvConfirm are also absent.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.llRecode;
      LinearLayout llRecode = ViewBindings.findChildViewById(rootView, id);
      if (llRecode == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llUploading;
      LinearLayout llUploading = ViewBindings.findChildViewById(rootView, id);
      if (llUploading == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the layout's titleRoot is some other ViewGroup type,
      // the assignment throws ClassCastException here rather than taking the missing-id path.
      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, such as the
      // four TextViews, so swapping two would still compile but would bind the wrong views.
      return new ActivityFaceAuthenticationBinding((LinearLayout) rootView, adLayout, etIdNumber,
          etName, ivImage, ivReturn, llRecode, llReturn, llUploading, titleRoot, tvConfirm,
          tvRestart, tvRight, tvTitle);
    }
    // Reached only by a break, so id still holds the value from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
