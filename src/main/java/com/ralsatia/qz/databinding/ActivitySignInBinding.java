/*
 * Binds the activity_sign_in layout, rooted at a FrameLayout, to typed references for sixteen
 * child views. Among them are three RecyclerViews, a TextSwitcher, a SignProgress and six
 * TextViews. inflate produces the tree and passes it to bind, which resolves every view by id in
 * field order. bind calls the private constructor only when all sixteen are found. Callers get the
 * layout root through getRoot; the separate root field is a different view.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.witdget.SignProgress;

import androidx.viewbinding.ViewBinding;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts its argument to FrameLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnSign;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Not the layout root: this is the LinearLayout found under R.id.root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvJp;

  @NonNull
  public final TextView signPoints;

  /**
   * The view with id signprogress must be a SignProgress, because findViewById's result is cast to
   * this type on assignment.
   */
  @NonNull
  public final SignProgress signprogress;

  @NonNull
  public final TextSwitcher tsTips;

  @NonNull
  public final TextView tvHasSign;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLj;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  private ActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnSign,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llNotice, @NonNull LinearLayout llSign,
      @NonNull LinearLayout root, @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvJp, @NonNull TextView signPoints,
      @NonNull SignProgress signprogress, @NonNull TextSwitcher tsTips,
      @NonNull TextView tvHasSign, @NonNull TextView tvIntegral, @NonNull TextView tvLj,
      @NonNull TextView tvName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ivAvatar = ivAvatar;
    this.llNotice = llNotice;
    this.llSign = llSign;
    this.root = root;
    this.rvCalendar = rvCalendar;
    this.rvGoods = rvGoods;
    this.rvJp = rvJp;
    this.signPoints = signPoints;
    this.signprogress = signprogress;
    this.tsTips = tsTips;
    this.tvHasSign = tvHasSign;
    this.tvIntegral = tvIntegral;
    this.tvLj = tvLj;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached so the returned view is the layout root that bind casts, and a
   * non-null parent still supplies layout params. attachToParent true requires a non-null parent
   * for addView.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, btnSign first and tvTips last, each searching rootView and its
   * descendants.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sign;
      FrameLayout btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so the view carrying R.id.root must be a
      // LinearLayout rather than the FrameLayout root. Otherwise the assignment's cast throws
      // ClassCastException.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_jp;
      RecyclerView rvJp = rootView.findViewById(id);
      if (rvJp == null) {
        break missingId;
      }

      id = R.id.sign_points;
      TextView signPoints = rootView.findViewById(id);
      if (signPoints == null) {
        break missingId;
      }

      id = R.id.signprogress;
      SignProgress signprogress = rootView.findViewById(id);
      if (signprogress == null) {
        break missingId;
      }

      id = R.id.tsTips;
      TextSwitcher tsTips = rootView.findViewById(id);
      if (tsTips == null) {
        break missingId;
      }

      id = R.id.tv_has_sign;
      TextView tvHasSign = rootView.findViewById(id);
      if (tvHasSign == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_lj;
      TextView tvLj = rootView.findViewById(id);
      if (tvLj == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivitySignInBinding((FrameLayout) rootView, btnSign, ivAvatar, llNotice, llSign,
          root, rvCalendar, rvGoods, rvJp, signPoints, signprogress, tsTips, tvHasSign, tvIntegral,
          tvLj, tvName, tvTips);
    }
    // Example: with btnSign through rvJp found but sign_points absent, id is R.id.sign_points and
    // the message carries its resource name. The later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
