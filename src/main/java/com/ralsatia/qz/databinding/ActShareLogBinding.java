/*
 * Binds the act_share_log layout, whose root is a LinearLayout, to an ad image and a list view.
 * inflate creates the tree and passes it to bind, which checks each required id in turn and builds
 * the binding only when all are found.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActShareLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ad;

  @NonNull
  public final RecyclerView rvContent;

  private ActShareLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ad,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ad = ad;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShareLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShareLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_share_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShareLogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that failed; with ad present but rv_content absent, the message names rv_content.
    missingId: {
      id = R.id.ad;
      ImageView ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new ActShareLogBinding((LinearLayout) rootView, ad, rvContent);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
