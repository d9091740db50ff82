/*
 * Binds the fragment_shezhi layout, whose root is a NestedScrollView, exposing it and twelve child
 * views as typed final fields. The inflate overloads build the tree and pass it to bind. Bind
 * locates each child in a fixed order and hands all of them to the private constructor only when
 * none is missing. Otherwise it throws with the name of the first missing id. Field names follow
 * the ids in camel case, for example cv_cancel_account becomes cvCancelAccount.
 */
package com.pribevel.psapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevel.psapp.R;

/**
 * getRoot narrows its return type to NestedScrollView, so callers can use scroll methods on the
 * root without a cast.
 */
public final class FragmentShezhiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cvCancelAccount;

  @NonNull
  public final LinearLayout cvExitLogin;

  /**
   * Typed as AppCompatImageView, so the view with id iv_dingyue_vip must be that class or a
   * subclass; a plain ImageView would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivDingyueVip;

  @NonNull
  public final LinearLayout llExitAndDelete;

  @NonNull
  public final LinearLayout llFenxiang;

  @NonNull
  public final LinearLayout llGuanyu;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final LinearLayout llYijian;

  @NonNull
  public final LinearLayout llYinsi;

  /**
   * memberCommon is a TextView while memberVip is a LinearLayout; code that changes one of them in
   * the layout must change its type here too.
   */
  @NonNull
  public final TextView memberCommon;

  @NonNull
  public final LinearLayout memberVip;

  @NonNull
  public final TextView tvUser;

  /**
   * Parameter order matches the order of the lookups in bind. Reordering one side without the
   * other would put views into the wrong fields wherever types coincide, as they do for the
   * LinearLayouts.
   */
  private FragmentShezhiBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cvCancelAccount, @NonNull LinearLayout cvExitLogin,
      @NonNull AppCompatImageView ivDingyueVip, @NonNull LinearLayout llExitAndDelete,
      @NonNull LinearLayout llFenxiang, @NonNull LinearLayout llGuanyu,
      @NonNull LinearLayout llXieyi, @NonNull LinearLayout llYijian, @NonNull LinearLayout llYinsi,
      @NonNull TextView memberCommon, @NonNull LinearLayout memberVip, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cvCancelAccount = cvCancelAccount;
    this.cvExitLogin = cvExitLogin;
    this.ivDingyueVip = ivDingyueVip;
    this.llExitAndDelete = llExitAndDelete;
    this.llFenxiang = llFenxiang;
    this.llGuanyu = llGuanyu;
    this.llXieyi = llXieyi;
    this.llYijian = llYijian;
    this.llYinsi = llYinsi;
    this.memberCommon = memberCommon;
    this.memberVip = memberVip;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the scroll view itself rather than the parent.
    // It is then attached by hand if asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_shezhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShezhiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cv_cancel_account;
      // The lookup searches rootView's descendants, and the result is cast to the local's type. A
      // wrong class throws ClassCastException here instead of taking the break.
      LinearLayout cvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelAccount == null) {
        break missingId;
      }

      id = R.id.cv_exit_login;
      LinearLayout cvExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvExitLogin == null) {
        break missingId;
      }

      id = R.id.iv_dingyue_vip;
      AppCompatImageView ivDingyueVip = ViewBindings.findChildViewById(rootView, id);
      if (ivDingyueVip == null) {
        break missingId;
      }

      id = R.id.llExitAndDelete;
      LinearLayout llExitAndDelete = ViewBindings.findChildViewById(rootView, id);
      if (llExitAndDelete == null) {
        break missingId;
      }

      id = R.id.ll_fenxiang;
      LinearLayout llFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (llFenxiang == null) {
        break missingId;
      }

      id = R.id.ll_guanyu;
      LinearLayout llGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (llGuanyu == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yijian;
      LinearLayout llYijian = ViewBindings.findChildViewById(rootView, id);
      if (llYijian == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      LinearLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.memberCommon;
      TextView memberCommon = ViewBindings.findChildViewById(rootView, id);
      if (memberCommon == null) {
        break missingId;
      }

      id = R.id.memberVip;
      LinearLayout memberVip = ViewBindings.findChildViewById(rootView, id);
      if (memberVip == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast requires fragment_shezhi's root element to be a NestedScrollView; any other root
      // type throws ClassCastException.
      return new FragmentShezhiBinding((NestedScrollView) rootView, cvCancelAccount, cvExitLogin,
          ivDingyueVip, llExitAndDelete, llFenxiang, llGuanyu, llXieyi, llYijian, llYinsi,
          memberCommon, memberVip, tvUser);
    }
    // Example: with ll_xieyi absent, id holds R.id.ll_xieyi, ll_yijian and later ids are not
    // searched, and the exception names only ll_xieyi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
