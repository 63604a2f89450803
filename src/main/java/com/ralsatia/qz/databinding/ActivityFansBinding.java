/*
 * Exposes the views of the activity_fans layout as typed fields: an ImageView, a FrameLayout, a
 * CommonTabLayout and a ViewPager under a LinearLayout root. inflate produces the tree and hands
 * it to bind. bind resolves the four ids in order and builds the binding only when all are found,
 * otherwise throwing with the first missing name.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBlack;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  private ActivityFansBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBlack,
      @NonNull FrameLayout flTitle, @NonNull CommonTabLayout tabLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBlack = btnBlack;
    this.flTitle = flTitle;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root itself. Attaching, when asked,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A break leaves id at the lookup that failed. With btnBlack and flTitle present but
      // tabLayout absent, the message names tabLayout, and vp is never looked up.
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

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Cast to LinearLayout only after the four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityFansBinding((LinearLayout) rootView, btnBlack, flTitle, tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
