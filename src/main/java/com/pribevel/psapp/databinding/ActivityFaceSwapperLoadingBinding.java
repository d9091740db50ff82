/*
 * Binds the activity_face_swapper_loading layout to typed fields: a LinearLayout root, an ad
 * container, an ImageView, a SpinKitView and three TextViews. Both inflate overloads route through
 * bind, which looks up each child by id and either returns the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final and are set
 * once in the private constructor.
 */
package com.pribevel.psapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pribevel.psapp.R;

public final class ActivityFaceSwapperLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView ivImage;

  /**
   * Looked up under R.id.spin_kit; the field name drops the underscore, so it does not match the
   * id text exactly.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ActivityFaceSwapperLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ImageView ivImage, @NonNull SpinKitView spinKit,
      @NonNull TextView tvRestart, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivImage = ivImage;
    this.spinKit = spinKit;
    this.tvRestart = tvRestart;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapperLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must put getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapperLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; if attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_face_swapper_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapperLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The six lookups run in field order. If spin_kit is absent, id is R.id.spin_kit when the
    // break happens, and the message names it, whether or not the three TextViews after it exist.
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityFaceSwapperLoadingBinding((LinearLayout) rootView, adLayout, ivImage,
          spinKit, tvRestart, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
