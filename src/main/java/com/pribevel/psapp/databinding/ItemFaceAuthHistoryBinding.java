/*
 * Binds the item_face_auth_history layout, holding its root LinearLayout, one ImageView and four
 * TextViews as final fields. Inflate creates a fresh tree and passes it to bind. Bind also works
 * on a tree that already exists, such as a recycled item view. Bind finds the five children in a
 * fixed order and constructs the binding only when all are present.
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

import com.pribevel.psapp.R;

public final class ItemFaceAuthHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Each argument is already checked non-null by bind. The constructor only stores them, in the
   * same order as the lookups.
   */
  private ItemFaceAuthHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvIdNumber, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceAuthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into params. When
    // the item goes into a list, the three-argument overload with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceAuthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root params from that parent without attaching it. The
    // manual addView runs only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_face_auth_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceAuthHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires item_face_auth_history's root to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ItemFaceAuthHistoryBinding((LinearLayout) rootView, ivImage, tvIdNumber, tvName,
          tvResult, tvTime);
    }
    // Example: if tvResult is missing, id is R.id.tvResult at the break, tvTime is not searched,
    // and the message carries tvResult's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
