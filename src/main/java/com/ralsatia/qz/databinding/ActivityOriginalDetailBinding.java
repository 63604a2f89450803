/*
 * Binds the activity_original_detail layout to six child views under a LinearLayout root: a frame
 * container, a cover image, a toolbar and name, description and time text views. inflate creates
 * the tree detached, adds it to a parent on request and calls bind. bind checks each id in a fixed
 * order and creates the binding only when none is missing, otherwise throwing with the first
 * missing id's name.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityOriginalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way in is through bind after every view has been checked.
   */
  private ActivityOriginalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContent, @NonNull ImageView ivCover, @NonNull Toolbar toolbar,
      @NonNull TextView tvDes, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fragContent = fragContent;
    this.ivCover = ivCover;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind then expects to
    // be a LinearLayout.
    View root = inflater.inflate(R.layout.activity_original_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run frag_content, ivCover, toolbar, tvDes, tvName, tvTime; if both ivCover and
    // tvTime were missing, only ivCover would be reported because the break comes at the first
    // failure.
    missingId: {
      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityOriginalDetailBinding((LinearLayout) rootView, fragContent, ivCover,
          toolbar, tvDes, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
