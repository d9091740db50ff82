/*
 * Holds typed references to the views of the activity_cut layout: a LinearLayout root plus an ad
 * container, three AppCompatImageViews, a PaletteView, a TabLayout and a ViewPager2. Both inflate
 * overloads end in bind, which looks up each required child by id and either builds the instance
 * or throws a NullPointerException naming the first id it could not find. Every field is final and
 * is set once in the private constructor, so an instance can only be obtained through inflate or
 * bind.
 */
package com.pribevel.psapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xinlan.imageeditlibrary.editimage.view.PaletteView;
import com.pribevel.psapp.R;

public final class ActivityCutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it was given to LinearLayout, so this is the
   * same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivUndo;

  @NonNull
  public final PaletteView pvImage;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivRedo,
      @NonNull AppCompatImageView ivUndo, @NonNull PaletteView pvImage, @NonNull TabLayout tlTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivBg = ivBg;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.pvImage = pvImage;
    this.tlTab = tlTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while attaching stays under this method's control; when attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order: if adLayout and iv_bg are found but iv_redo is not, id is left
    // at R.id.iv_redo, the break skips the return, and the exception names that id, so with
    // several views absent only the first is reported.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      AppCompatImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      AppCompatImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.pv_image;
      PaletteView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCutBinding((LinearLayout) rootView, adLayout, ivBg, ivRedo, ivUndo,
          pvImage, tlTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
