/*
 * Binds the activity_face_auth_history layout to typed fields: a LinearLayout root, an ad
 * container and a RecyclerView. Both inflate overloads go through bind, which fails with a
 * NullPointerException naming the first absent id.
 */
package com.pribevel.psapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevel.psapp.R;

public final class ActivityFaceAuthHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActivityFaceAuthHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAuthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since the root is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_face_auth_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // adLayout is checked before mRecyclerView, so if both are absent the message names adLayout;
    // getResourceName turns the int id into a package:id/name string for that message.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws instead of the missing-view
      // error.
      return new ActivityFaceAuthHistoryBinding((LinearLayout) rootView, adLayout, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
