/*
 * Binds the activity_share layout, rooted at a FrameLayout, to typed references for an ImageView,
 * a LinearLayout, two CommonButton views and a SmartTextView. inflate builds the tree and hands it
 * to bind. bind finds each view by id and constructs the binding only when all five are present.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.view.CommonButton;
import com.ralsatia.library_base.widget.view.SmartTextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts its argument to that type; a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CommonButton save;

  @NonNull
  public final CommonButton share;

  @NonNull
  public final SmartTextView tvTips;

  private ActivityShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llRoot, @NonNull CommonButton save, @NonNull CommonButton share,
      @NonNull SmartTextView tvTips) {
    this.rootView = rootView;
    this.iv = iv;
    this.llRoot = llRoot;
    this.save = save;
    this.share = share;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root, then attaches it with addView.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, iv first and tvTips last, each searching rootView and its
   * descendants.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.save;
      CommonButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      CommonButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvTips;
      SmartTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityShareBinding((FrameLayout) rootView, iv, llRoot, save, share, tvTips);
    }
    // id holds the first missing view's id, for example R.id.save if iv and llRoot were found but
    // save was not. getResourceName makes that id readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
