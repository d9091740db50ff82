/*
 * Binds the fragment_home layout, exposing its root LinearLayout and twenty-two child views
 * (TextViews, ImageViews, LinearLayouts and RelativeLayouts) as typed final fields. Inflate
 * creates the tree and passes it to bind. Bind finds the children one by one in a fixed order and
 * stops at the first missing one. Only after all are found does it call the private constructor,
 * so each field of a returned binding is non-null. Fields and getRoot can be read any number of
 * times after that without further lookups.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faceFeature;

  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final ImageView ivExample2;

  @NonNull
  public final ImageView ivExample3;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llFace1;

  @NonNull
  public final LinearLayout llFace2;

  @NonNull
  public final LinearLayout llFace3;

  @NonNull
  public final LinearLayout llFace4;

  @NonNull
  public final LinearLayout llFace5;

  @NonNull
  public final LinearLayout llFace6;

  @NonNull
  public final LinearLayout llFaceSwapper;

  @NonNull
  public final LinearLayout llSex;

  /**
   * The six llTool fields are RelativeLayouts, not LinearLayouts. Bind declares them with that
   * type, so the views with those ids must be RelativeLayouts in the layout.
   */
  @NonNull
  public final RelativeLayout llTool1;

  @NonNull
  public final RelativeLayout llTool2;

  @NonNull
  public final RelativeLayout llTool3;

  @NonNull
  public final RelativeLayout llTool4;

  @NonNull
  public final RelativeLayout llTool5;

  @NonNull
  public final RelativeLayout llTool6;

  @NonNull
  public final RelativeLayout rlFaceSwapper;

  @NonNull
  public final TextView tvAppName;

  /**
   * Arguments must stay in the same order as the fields and as the values bind passes in. Adding a
   * view means adding a field, a parameter here and a lookup in bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView faceFeature,
      @NonNull ImageView ivExample1, @NonNull ImageView ivExample2, @NonNull ImageView ivExample3,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llExample, @NonNull LinearLayout llFace1,
      @NonNull LinearLayout llFace2, @NonNull LinearLayout llFace3, @NonNull LinearLayout llFace4,
      @NonNull LinearLayout llFace5, @NonNull LinearLayout llFace6,
      @NonNull LinearLayout llFaceSwapper, @NonNull LinearLayout llSex,
      @NonNull RelativeLayout llTool1, @NonNull RelativeLayout llTool2,
      @NonNull RelativeLayout llTool3, @NonNull RelativeLayout llTool4,
      @NonNull RelativeLayout llTool5, @NonNull RelativeLayout llTool6,
      @NonNull RelativeLayout rlFaceSwapper, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.faceFeature = faceFeature;
    this.ivExample1 = ivExample1;
    this.ivExample2 = ivExample2;
    this.ivExample3 = ivExample3;
    this.llAge = llAge;
    this.llExample = llExample;
    this.llFace1 = llFace1;
    this.llFace2 = llFace2;
    this.llFace3 = llFace3;
    this.llFace4 = llFace4;
    this.llFace5 = llFace5;
    this.llFace6 = llFace6;
    this.llFaceSwapper = llFaceSwapper;
    this.llSex = llSex;
    this.llTool1 = llTool1;
    this.llTool2 = llTool2;
    this.llTool3 = llTool3;
    this.llTool4 = llTool4;
    this.llTool5 = llTool5;
    this.llTool6 = llTool6;
    this.rlFaceSwapper = rlFaceSwapper;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have no parent to turn into layout params. The
   * fragment or container that later holds the root decides its size.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the inflater returns the layout root
    // rather than the parent. The root is added by hand just below. A true flag with a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Costs one descendant search per field, twenty-two in all, each run once per bind. Callers that
   * keep the binding avoid repeating this.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.faceFeature;
      // The search covers the descendants of rootView. Its result is cast to the declared local
      // type, so a view with this id but another class throws ClassCastException at the assignment
      // rather than breaking out.
      TextView faceFeature = ViewBindings.findChildViewById(rootView, id);
      if (faceFeature == null) {
        break missingId;
      }

      id = R.id.ivExample1;
      ImageView ivExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample1 == null) {
        break missingId;
      }

      id = R.id.ivExample2;
      ImageView ivExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample2 == null) {
        break missingId;
      }

      id = R.id.ivExample3;
      ImageView ivExample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample3 == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llExample;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.llFace1;
      LinearLayout llFace1 = ViewBindings.findChildViewById(rootView, id);
      if (llFace1 == null) {
        break missingId;
      }

      id = R.id.llFace2;
      LinearLayout llFace2 = ViewBindings.findChildViewById(rootView, id);
      if (llFace2 == null) {
        break missingId;
      }

      id = R.id.llFace3;
      LinearLayout llFace3 = ViewBindings.findChildViewById(rootView, id);
      if (llFace3 == null) {
        break missingId;
      }

      id = R.id.llFace4;
      LinearLayout llFace4 = ViewBindings.findChildViewById(rootView, id);
      if (llFace4 == null) {
        break missingId;
      }

      id = R.id.llFace5;
      LinearLayout llFace5 = ViewBindings.findChildViewById(rootView, id);
      if (llFace5 == null) {
        break missingId;
      }

      id = R.id.llFace6;
      LinearLayout llFace6 = ViewBindings.findChildViewById(rootView, id);
      if (llFace6 == null) {
        break missingId;
      }

      id = R.id.llFaceSwapper;
      LinearLayout llFaceSwapper = ViewBindings.findChildViewById(rootView, id);
      if (llFaceSwapper == null) {
        break missingId;
      }

      id = R.id.llSex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      // Example of the type rule: if the view with id llTool1 were a LinearLayout, this assignment
      // would throw ClassCastException instead of reaching the missing-view message.
      id = R.id.llTool1;
      RelativeLayout llTool1 = ViewBindings.findChildViewById(rootView, id);
      if (llTool1 == null) {
        break missingId;
      }

      id = R.id.llTool2;
      RelativeLayout llTool2 = ViewBindings.findChildViewById(rootView, id);
      if (llTool2 == null) {
        break missingId;
      }

      id = R.id.llTool3;
      RelativeLayout llTool3 = ViewBindings.findChildViewById(rootView, id);
      if (llTool3 == null) {
        break missingId;
      }

      id = R.id.llTool4;
      RelativeLayout llTool4 = ViewBindings.findChildViewById(rootView, id);
      if (llTool4 == null) {
        break missingId;
      }

      id = R.id.llTool5;
      RelativeLayout llTool5 = ViewBindings.findChildViewById(rootView, id);
      if (llTool5 == null) {
        break missingId;
      }

      id = R.id.llTool6;
      RelativeLayout llTool6 = ViewBindings.findChildViewById(rootView, id);
      if (llTool6 == null) {
        break missingId;
      }

      id = R.id.rlFaceSwapper;
      RelativeLayout rlFaceSwapper = ViewBindings.findChildViewById(rootView, id);
      if (rlFaceSwapper == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root cast assumes fragment_home's top element is a LinearLayout; any other root throws
      // ClassCastException here, after every child has already been found.
      return new FragmentHomeBinding((LinearLayout) rootView, faceFeature, ivExample1, ivExample2,
          ivExample3, llAge, llExample, llFace1, llFace2, llFace3, llFace4, llFace5, llFace6,
          llFaceSwapper, llSex, llTool1, llTool2, llTool3, llTool4, llTool5, llTool6, rlFaceSwapper,
          tvAppName);
    }
    // Example: if llFace4 is missing, id keeps R.id.llFace4 when the block is left, llFace5 onward
    // are skipped, and only that one name appears in the message, even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
