/*
 * Binds the activity_search_home layout, rooted at a ConstraintLayout, to typed references for
 * four child views: an ImageView, a FrameLayout, a CommonTabLayout and a ViewPager. The inflate
 * overloads produce the tree and pass it to bind. bind resolves each view by id before the private
 * constructor runs, so every stored reference is non-null.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySearchHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the given view to be a ConstraintLayout, or its cast throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBlack;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  private ActivitySearchHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBlack, @NonNull FrameLayout flTitle,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBlack = btnBlack;
    this.flTitle = flTitle;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params during inflation. The view is attached by addView
   * afterwards, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      return new ActivitySearchHomeBinding((ConstraintLayout) rootView, btnBlack, flTitle,
          tabLayout, vp);
    }
    // Reached only through break, with id set to the first of btnBlack, flTitle, tabLayout and vp
    // that was not found. For example, a missing vp puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
