/*
 * Binds the activity_topic_detail layout, rooted at a CoordinatorLayout, to typed references for a
 * FrameLayout, an ImageView, a Toolbar and two TextViews. inflate builds the tree and hands it to
 * bind. bind resolves all five by id before the private constructor runs, so a missing view raises
 * an exception instead of leaving a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so a tree with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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

  private ActivityTopicDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragContent, @NonNull ImageView ivCover, @NonNull Toolbar toolbar,
      @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.fragContent = fragContent;
    this.ivCover = ivCover;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, while a non-null parent still
    // supplies layout params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // The toolbar id is taken from com.luck.picture.lib.R rather than the app's R, so the
      // Toolbar in this layout must carry that id.
      id = com.luck.picture.lib.R.id.toolbar;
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

      return new ActivityTopicDetailBinding((CoordinatorLayout) rootView, fragContent, ivCover,
          toolbar, tvDes, tvName);
    }
    // Example: if frag_content and ivCover are found but the toolbar is not, id holds the
    // com.luck.picture.lib toolbar id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
