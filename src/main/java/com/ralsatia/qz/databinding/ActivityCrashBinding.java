/*
 * Gives typed access to the views of the activity_crash layout, whose root is a DrawerLayout. The
 * inflate overloads build the tree and defer to bind. bind casts the root, looks up eight children
 * by id in a fixed order and passes them to the private constructor. A missing id ends bind with a
 * NullPointerException naming that id, so callers never receive a partly filled binding.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCrashBinding implements ViewBinding {
  /**
   * Same object as dlCrashDrawer; both come from the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so this field and getRoot return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout dlCrashDrawer;

  @NonNull
  public final AppCompatImageView ivCrashInfo;

  @NonNull
  public final AppCompatImageView ivCrashRestart;

  @NonNull
  public final AppCompatImageView ivCrashShare;

  @NonNull
  public final LinearLayout llCrashBar;

  @NonNull
  public final LinearLayout llCrashInfo;

  @NonNull
  public final AppCompatTextView tvCrashInfo;

  @NonNull
  public final AppCompatTextView tvCrashMessage;

  @NonNull
  public final AppCompatTextView tvCrashTitle;

  private ActivityCrashBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlCrashDrawer, @NonNull AppCompatImageView ivCrashInfo,
      @NonNull AppCompatImageView ivCrashRestart, @NonNull AppCompatImageView ivCrashShare,
      @NonNull LinearLayout llCrashBar, @NonNull LinearLayout llCrashInfo,
      @NonNull AppCompatTextView tvCrashInfo, @NonNull AppCompatTextView tvCrashMessage,
      @NonNull AppCompatTextView tvCrashTitle) {
    this.rootView = rootView;
    this.dlCrashDrawer = dlCrashDrawer;
    this.ivCrashInfo = ivCrashInfo;
    this.ivCrashRestart = ivCrashRestart;
    this.ivCrashShare = ivCrashShare;
    this.llCrashBar = llCrashBar;
    this.llCrashInfo = llCrashInfo;
    this.tvCrashInfo = tvCrashInfo;
    this.tvCrashMessage = tvCrashMessage;
    this.tvCrashTitle = tvCrashTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned; a non-null parent only supplies
    // layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException even when every id is present.
      DrawerLayout dlCrashDrawer = (DrawerLayout) rootView;

      // Each id is written before its lookup, so a break leaves that id for the message. For
      // example, a tree lacking only iv_crash_share reports that name.
      id = R.id.iv_crash_info;
      AppCompatImageView ivCrashInfo = rootView.findViewById(id);
      if (ivCrashInfo == null) {
        break missingId;
      }

      id = R.id.iv_crash_restart;
      AppCompatImageView ivCrashRestart = rootView.findViewById(id);
      if (ivCrashRestart == null) {
        break missingId;
      }

      id = R.id.iv_crash_share;
      AppCompatImageView ivCrashShare = rootView.findViewById(id);
      if (ivCrashShare == null) {
        break missingId;
      }

      id = R.id.ll_crash_bar;
      LinearLayout llCrashBar = rootView.findViewById(id);
      if (llCrashBar == null) {
        break missingId;
      }

      id = R.id.ll_crash_info;
      LinearLayout llCrashInfo = rootView.findViewById(id);
      if (llCrashInfo == null) {
        break missingId;
      }

      id = R.id.tv_crash_info;
      AppCompatTextView tvCrashInfo = rootView.findViewById(id);
      if (tvCrashInfo == null) {
        break missingId;
      }

      id = R.id.tv_crash_message;
      AppCompatTextView tvCrashMessage = rootView.findViewById(id);
      if (tvCrashMessage == null) {
        break missingId;
      }

      id = R.id.tv_crash_title;
      AppCompatTextView tvCrashTitle = rootView.findViewById(id);
      if (tvCrashTitle == null) {
        break missingId;
      }

      // The root is cast again here for the private field; it is the same instance as
      // dlCrashDrawer.
      return new ActivityCrashBinding((DrawerLayout) rootView, dlCrashDrawer, ivCrashInfo,
          ivCrashRestart, ivCrashShare, llCrashBar, llCrashInfo, tvCrashInfo, tvCrashMessage,
          tvCrashTitle);
    }
    // Only a break reaches here; the id is turned into its resource name so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
