/*
 * Binds the activity_vip view tree, rooted at a FrameLayout, to eight typed child references.
 * inflate creates the tree and delegates to bind. bind looks each child up by id in a fixed order.
 * The first miss raises a NullPointerException with that id's resource name; otherwise it returns
 * an instance whose references stay fixed.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.witdget.CountdownView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/**
 * Built only by bind, so each of the eight public fields holds a view that was present in the
 * tree.
 */
public final class ActivityVipBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ImageView ad;

  public final Banner banner;

  public final AppCompatButton buy;

  public final TextView exchange;

  public final FrameLayout flAd;

  public final ImageView ivAd;

  public final RecyclerView rvTq;

  public final CountdownView tvCount;

  /**
   * Assigns as given; bind has already rejected any null before calling.
   */
  private ActivityVipBinding(FrameLayout rootView, ImageView ad, Banner banner,
      AppCompatButton buy, TextView exchange, FrameLayout flAd, ImageView ivAd, RecyclerView rvTq,
      CountdownView tvCount) {
    this.rootView = rootView;
    this.ad = ad;
    this.banner = banner;
    this.buy = buy;
    this.exchange = exchange;
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.rvTq = rvTq;
    this.tvCount = tvCount;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached and without parent-derived layout params.
   */
  public static ActivityVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true flag with a null parent cannot succeed, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ad, banner, buy, exchange, flAd, ivAd, rvTq, tvCount in that order. If buy and rvTq
   * were both missing, only buy would be named.
   */
  public static ActivityVipBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      ImageView ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buy;
      AppCompatButton buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.rvTq;
      RecyclerView rvTq = rootView.findViewById(id);
      if (rvTq == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CountdownView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, after all eight lookups
      // succeed.
      return new ActivityVipBinding((FrameLayout) rootView, ad, banner, buy, exchange, flAd, ivAd,
          rvTq, tvCount);
    }
    // Looks up the full package:type/entry name of the failing id to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
