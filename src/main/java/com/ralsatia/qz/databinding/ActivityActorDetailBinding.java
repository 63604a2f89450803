/*
 * Binds the activity_actor_detail layout, rooted in a FrameLayout, to eleven typed child views: an
 * app bar, three image views, two frame containers and five text views. inflate builds the tree
 * without attaching, optionally adds it to the parent, then calls bind. bind looks up each id in a
 * fixed order and stops at the first one not found, so the fields are either all set or no binding
 * is produced.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityActorDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBlack;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout fragContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityActorDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnBlack, @NonNull FrameLayout flTitle, @NonNull FrameLayout fragContent,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull TextView tvDes,
      @NonNull TextView tvIntroduce, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBlack = btnBlack;
    this.flTitle = flTitle;
    this.fragContent = fragContent;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvDes = tvDes;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; with no parent, the root's layout
    // attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout's
    // own root rather than the parent; the manual addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_actor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; a break jumps past the return with id still naming the
    // view that was not found, e.g. if tvDes is absent the exception names tvDes and the later
    // text views are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBlack;
      ImageView btnBlack = rootView.findViewById(id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityActorDetailBinding((FrameLayout) rootView, appBar, btnBlack, flTitle,
          fragContent, ivAvatar, ivCover, tvDes, tvIntroduce, tvName, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
