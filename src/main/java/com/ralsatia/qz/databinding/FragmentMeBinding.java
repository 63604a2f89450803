/*
 * Wraps fragment_me, whose root is a NestedScrollView: inflate builds the tree from the layout,
 * and bind finds thirty child views by id (a button, image views, linear layouts, setting bars and
 * text views), then passes them all to the private constructor in one call. Every lookup sits in
 * one labeled block; each step first stores its id, so a failed lookup breaks out with id naming
 * that view, and the code after the block throws a NullPointerException with its resource name.
 * Callers reach the views through the public final fields, which are set once and never change.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.SettingBar;
import com.ralsatia.library_base.widget.view.CommonButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; bind casts the root view to NestedScrollView only
   * when building the binding, after all lookups pass.
   */
  private final NestedScrollView rootView;

  public final CommonButton btnHome;

  public final ImageView ivAd;

  public final ImageView ivAvatar;

  public final ImageView ivMsg;

  public final ImageView ivSettings;

  public final LinearLayout llCouponTip;

  public final LinearLayout llDownloadTip;

  public final LinearLayout llPlayerTip;

  public final LinearLayout llPoint;

  public final LinearLayout llShare;

  public final LinearLayout llTitle;

  public final LinearLayout llVip;

  public final SettingBar stbAppstore;

  public final SettingBar stbCollect;

  public final SettingBar stbDd;

  public final SettingBar stbDownload;

  public final SettingBar stbHistory;

  public final SettingBar stbJf;

  public final SettingBar stbOnline;

  public final TextView tvCouponTip;

  public final TextView tvDownloadTip;

  public final TextView tvEmail;

  public final TextView tvFans;

  public final TextView tvFollow;

  public final TextView tvGroupName;

  public final TextView tvName;

  public final TextView tvPlayerTip;

  public final TextView tvPointNum;

  public final TextView tvShareNum;

  public final TextView tvVipEnd;

  /**
   * Takes the thirty views in the same order bind finds them; because parameters of one type come
   * in long runs, swapping two neighbours of the same type would still compile but wire the wrong
   * views.
   */
  private FragmentMeBinding(NestedScrollView rootView, CommonButton btnHome,
      ImageView ivAd, ImageView ivAvatar, ImageView ivMsg, ImageView ivSettings,
      LinearLayout llCouponTip, LinearLayout llDownloadTip, LinearLayout llPlayerTip,
      LinearLayout llPoint, LinearLayout llShare, LinearLayout llTitle,
      LinearLayout llVip, SettingBar stbAppstore, SettingBar stbCollect,
      SettingBar stbDd, SettingBar stbDownload, SettingBar stbHistory,
      SettingBar stbJf, SettingBar stbOnline, TextView tvCouponTip,
      TextView tvDownloadTip, TextView tvEmail, TextView tvFans,
      TextView tvFollow, TextView tvGroupName, TextView tvName,
      TextView tvPlayerTip, TextView tvPointNum, TextView tvShareNum,
      TextView tvVipEnd) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.ivAd = ivAd;
    this.ivAvatar = ivAvatar;
    this.ivMsg = ivMsg;
    this.ivSettings = ivSettings;
    this.llCouponTip = llCouponTip;
    this.llDownloadTip = llDownloadTip;
    this.llPlayerTip = llPlayerTip;
    this.llPoint = llPoint;
    this.llShare = llShare;
    this.llTitle = llTitle;
    this.llVip = llVip;
    this.stbAppstore = stbAppstore;
    this.stbCollect = stbCollect;
    this.stbDd = stbDd;
    this.stbDownload = stbDownload;
    this.stbHistory = stbHistory;
    this.stbJf = stbJf;
    this.stbOnline = stbOnline;
    this.tvCouponTip = tvCouponTip;
    this.tvDownloadTip = tvDownloadTip;
    this.tvEmail = tvEmail;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
    this.tvPlayerTip = tvPlayerTip;
    this.tvPointNum = tvPointNum;
    this.tvShareNum = tvShareNum;
    this.tvVipEnd = tvVipEnd;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static FragmentMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view is the layout root rather than
   * the parent; attaching is then done by addView, and a true flag with a null parent throws
   * there.
   */
  public static FragmentMeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMeBinding bind(View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // The steps run in a fixed order; e.g. if both iv_msg and tv_name are absent, the break at
    // iv_msg happens first and the message names only iv_msg.
    missingId: {
      // A view of another type under this id fails with ClassCastException rather than the
      // missing-view exception; the same holds for every cast below.
      id = R.id.btn_home;
      CommonButton btnHome = (CommonButton) rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = (ImageView) rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = (ImageView) rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      // Seven LinearLayouts come next, each required like the views before them.
      id = R.id.ll_coupon_tip;
      LinearLayout llCouponTip = (LinearLayout) rootView.findViewById(id);
      if (llCouponTip == null) {
        break missingId;
      }

      id = R.id.ll_download_tip;
      LinearLayout llDownloadTip = (LinearLayout) rootView.findViewById(id);
      if (llDownloadTip == null) {
        break missingId;
      }

      id = R.id.ll_player_tip;
      LinearLayout llPlayerTip = (LinearLayout) rootView.findViewById(id);
      if (llPlayerTip == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = (LinearLayout) rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = (LinearLayout) rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      // Seven SettingBar views follow, then eleven text views; all are required, so a layout
      // lacking any of them cannot be bound.
      id = R.id.stb_appstore;
      SettingBar stbAppstore = (SettingBar) rootView.findViewById(id);
      if (stbAppstore == null) {
        break missingId;
      }

      id = R.id.stb_collect;
      SettingBar stbCollect = (SettingBar) rootView.findViewById(id);
      if (stbCollect == null) {
        break missingId;
      }

      id = R.id.stb_dd;
      SettingBar stbDd = (SettingBar) rootView.findViewById(id);
      if (stbDd == null) {
        break missingId;
      }

      id = R.id.stb_download;
      SettingBar stbDownload = (SettingBar) rootView.findViewById(id);
      if (stbDownload == null) {
        break missingId;
      }

      id = R.id.stb_history;
      SettingBar stbHistory = (SettingBar) rootView.findViewById(id);
      if (stbHistory == null) {
        break missingId;
      }

      id = R.id.stb_jf;
      SettingBar stbJf = (SettingBar) rootView.findViewById(id);
      if (stbJf == null) {
        break missingId;
      }

      id = R.id.stb_online;
      SettingBar stbOnline = (SettingBar) rootView.findViewById(id);
      if (stbOnline == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = (TextView) rootView.findViewById(id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_download_tip;
      TextView tvDownloadTip = (TextView) rootView.findViewById(id);
      if (tvDownloadTip == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = (TextView) rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      // This id is camel case while its neighbours use underscores; the field name is the same
      // form either way.
      id = R.id.tvGroupName;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_player_tip;
      TextView tvPlayerTip = (TextView) rootView.findViewById(id);
      if (tvPlayerTip == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = (TextView) rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = (TextView) rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_end;
      TextView tvVipEnd = (TextView) rootView.findViewById(id);
      if (tvVipEnd == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the root is cast here, so a root of the
      // wrong type fails only after every child was found.
      return new FragmentMeBinding((NestedScrollView) rootView, btnHome, ivAd, ivAvatar, ivMsg,
          ivSettings, llCouponTip, llDownloadTip, llPlayerTip, llPoint, llShare, llTitle, llVip,
          stbAppstore, stbCollect, stbDd, stbDownload, stbHistory, stbJf, stbOnline, tvCouponTip,
          tvDownloadTip, tvEmail, tvFans, tvFollow, tvGroupName, tvName, tvPlayerTip, tvPointNum,
          tvShareNum, tvVipEnd);
    }
    // id still holds the value set by the last step that ran, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
