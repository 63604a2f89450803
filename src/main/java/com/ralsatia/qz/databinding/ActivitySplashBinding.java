/*
 * Binds the activity_splash layout, rooted at a RelativeLayout, to typed references for a
 * MaterialButton, two ImageViews, a FrameLayout and a TextView. inflate builds the tree and passes
 * it to bind. bind resolves each of the five by id and constructs the binding only if none is
 * missing.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts its argument to it; a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRecheckLine;

  @NonNull
  public final ImageView ivADImg;

  @NonNull
  public final ImageView ivStartImg;

  @NonNull
  public final FrameLayout offLineLayout;

  @NonNull
  public final TextView tvAdTime;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRecheckLine, @NonNull ImageView ivADImg,
      @NonNull ImageView ivStartImg, @NonNull FrameLayout offLineLayout,
      @NonNull TextView tvAdTime) {
    this.rootView = rootView;
    this.btnRecheckLine = btnRecheckLine;
    this.ivADImg = ivADImg;
    this.ivStartImg = ivStartImg;
    this.offLineLayout = offLineLayout;
    this.tvAdTime = tvAdTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and does not attach the result.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the layout root. The view is attached by addView
   * afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order, from btn_recheck_line to tv_adTime, searching rootView and its
   * descendants.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_recheck_line;
      MaterialButton btnRecheckLine = rootView.findViewById(id);
      if (btnRecheckLine == null) {
        break missingId;
      }

      id = R.id.iv_ADImg;
      ImageView ivADImg = rootView.findViewById(id);
      if (ivADImg == null) {
        break missingId;
      }

      id = R.id.iv_startImg;
      ImageView ivStartImg = rootView.findViewById(id);
      if (ivStartImg == null) {
        break missingId;
      }

      id = R.id.off_line_layout;
      FrameLayout offLineLayout = rootView.findViewById(id);
      if (offLineLayout == null) {
        break missingId;
      }

      id = R.id.tv_adTime;
      TextView tvAdTime = rootView.findViewById(id);
      if (tvAdTime == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, btnRecheckLine, ivADImg,
          ivStartImg, offLineLayout, tvAdTime);
    }
    // Example: if btn_recheck_line and iv_ADImg are found but iv_startImg is not, id is
    // R.id.iv_startImg and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
