/*
 * Binds the activity_video_detail view tree to thirty-three typed fields, giving callers direct
 * access to every child view the layout declares. Inflation goes through the inflate overloads,
 * which always finish in bind. bind resolves thirty-two of those fields with findViewById, in
 * declaration order, and fails fast with a NullPointerException naming the first missing id. The
 * remaining field, statusLayout, is not looked up; it is the root itself cast to StatusLayout, so
 * rootView and statusLayout always refer to the same object. Because of that cast sitting midway
 * through the lookups, a root of the wrong type is reported differently depending on which child,
 * if any, is missing.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.RatioLayout;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.library_base.widget.view.ViewMoreTextView;
import com.ralsatia.library_player.FullPlayerView;
import com.ralsatia.qz.witdget.CountdownView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind through the private constructor. None of the thirty-three public
 * fields is null on a returned binding.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {

  /**
   * Same object as statusLayout. getRoot returns it typed as StatusLayout rather than as a bare
   * View.
   */
  private final StatusLayout rootView;

  public final LinearLayout btn;

  public final LinearLayout btn2;

  public final ImageView btnCollect;

  public final TextView btnCoupon;

  public final TextView btnDown;

  public final ImageView btnDownload;

  public final TextView btnReplay;

  public final ImageView btnShare;

  public final TextView btnUp;

  public final ConstraintLayout clMask;

  public final FrameLayout flAd;

  public final FrameLayout flVideo;

  public final FullPlayerView fullPlayer;

  public final ImageView ivAd;

  public final ImageView ivBack;

  public final ImageView ivTopAd;

  public final RatioLayout ratio;

  public final RecyclerView rvMore;

  public final RecyclerView rvTag;

  public final NestedScrollView scroll;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot are two handles on
   * one view.
   */
  public final StatusLayout statusLayout;

  public final TextView tag;

  public final CountdownView tvCount;

  public final ViewMoreTextView tvDes;

  public final TextView tvLabel;

  public final TextView tvLine;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvPrice;

  public final TextView tvPrice2;

  public final TextView tvPriceTip;

  public final TextView tvPriceTip2;

  public final TextView tvTips;

  /**
   * Takes the root twice, once as rootView and once as statusLayout. bind passes the same object
   * for both.
   */
  private ActivityVideoDetailBinding(StatusLayout rootView, LinearLayout btn, LinearLayout btn2,
      ImageView btnCollect, TextView btnCoupon, TextView btnDown, ImageView btnDownload,
      TextView btnReplay, ImageView btnShare, TextView btnUp, ConstraintLayout clMask,
      FrameLayout flAd, FrameLayout flVideo, FullPlayerView fullPlayer, ImageView ivAd,
      ImageView ivBack, ImageView ivTopAd, RatioLayout ratio, RecyclerView rvMore,
      RecyclerView rvTag, NestedScrollView scroll, StatusLayout statusLayout, TextView tag,
      CountdownView tvCount, ViewMoreTextView tvDes, TextView tvLabel, TextView tvLine,
      TextView tvName, TextView tvNum, TextView tvPrice, TextView tvPrice2, TextView tvPriceTip,
      TextView tvPriceTip2, TextView tvTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.btn2 = btn2;
    this.btnCollect = btnCollect;
    this.btnCoupon = btnCoupon;
    this.btnDown = btnDown;
    this.btnDownload = btnDownload;
    this.btnReplay = btnReplay;
    this.btnShare = btnShare;
    this.btnUp = btnUp;
    this.clMask = clMask;
    this.flAd = flAd;
    this.flVideo = flVideo;
    this.fullPlayer = fullPlayer;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.ivTopAd = ivTopAd;
    this.ratio = ratio;
    this.rvMore = rvMore;
    this.rvTag = rvTag;
    this.scroll = scroll;
    this.statusLayout = statusLayout;
    this.tag = tag;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvLabel = tvLabel;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPriceTip = tvPriceTip;
    this.tvPriceTip2 = tvPriceTip2;
    this.tvTips = tvTips;
  }

  @Override
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the tree gets no container-derived layout params.
   */
  public static ActivityVideoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root and does not attach it. Any
    // parent passed in only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // When attachToParent is true, parent must be non-null; the root is appended as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order, with one exception: statusLayout is taken from the root cast
   * partway through. The first failure ends the method, so the order decides what error a broken
   * tree produces.
   */
  public static ActivityVideoDetailBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from inside this block falls through to the throw, with id holding the value that
    // was being checked.
    missingId: {
      id = R.id.btn;
      LinearLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn2;
      LinearLayout btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      ImageView btnCollect = rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnCoupon;
      TextView btnCoupon = rootView.findViewById(id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.btnDown;
      TextView btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnReplay;
      TextView btnReplay = rootView.findViewById(id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUp;
      TextView btnUp = rootView.findViewById(id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.clMask;
      ConstraintLayout clMask = rootView.findViewById(id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.fullPlayer;
      FullPlayerView fullPlayer = rootView.findViewById(id);
      if (fullPlayer == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      // The resource entry is iv_back, and that underscored name is what the error message shows
      // if this view is absent.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTopAd;
      ImageView ivTopAd = rootView.findViewById(id);
      if (ivTopAd == null) {
        break missingId;
      }

      id = R.id.ratio;
      RatioLayout ratio = rootView.findViewById(id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.rvMore;
      RecyclerView rvMore = rootView.findViewById(id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // This cast runs after the btn-to-scroll lookups and before the tag-to-tvTips lookups. For
      // example, with a non-StatusLayout root and a missing tvName, ClassCastException is thrown
      // here before tvName is checked. With a missing btnUp instead, the NullPointerException for
      // btnUp comes first.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CountdownView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDes;
      ViewMoreTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvPriceTip2;
      TextView tvPriceTip2 = rootView.findViewById(id);
      if (tvPriceTip2 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Repeats the cast from above, which cannot fail here because the same object already passed
      // it.
      return new ActivityVideoDetailBinding((StatusLayout) rootView, btn, btn2, btnCollect,
          btnCoupon, btnDown, btnDownload, btnReplay, btnShare, btnUp, clMask, flAd, flVideo,
          fullPlayer, ivAd, ivBack, ivTopAd, ratio, rvMore, rvTag, scroll, statusLayout, tag,
          tvCount, tvDes, tvLabel, tvLine, tvName, tvNum, tvPrice, tvPrice2, tvPriceTip,
          tvPriceTip2, tvTips);
    }
    // Converts the failing numeric id into its full resource name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
