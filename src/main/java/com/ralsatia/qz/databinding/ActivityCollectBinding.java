/*
 * Gives typed references to the views of the activity_collect layout, so callers skip their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind, which finds
 * eight child views by id and hands them to the private constructor. bind can also be called alone
 * on a tree inflated elsewhere. The root must be a ConstraintLayout, and every listed id must be
 * present under it, or bind throws before any instance exists.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;
import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCollectBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as the ConstraintLayout that
   * bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBlack;

  @NonNull
  public final MaterialButton btnDel;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private ActivityCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBlack,
      @NonNull MaterialButton btnDel, @NonNull TextView btnRight, @NonNull CheckBox check,
      @NonNull FrameLayout flTitle, @NonNull LinearLayout llMenu, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBlack = btnBlack;
    this.btnDel = btnDel;
    this.btnRight = btnRight;
    this.check = check;
    this.flTitle = flTitle;
    this.llMenu = llMenu;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; a given parent
    // only supplies layout params. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the id of the failing view behind:
      // with btnBlack found but btnDel absent, id still holds R.id.btnDel at the throw.
      id = R.id.btnBlack;
      ImageView btnBlack = rootView.findViewById(id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.btnDel;
      MaterialButton btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all eight lookups succeed.
      return new ActivityCollectBinding((ConstraintLayout) rootView, btnBlack, btnDel, btnRight,
          check, flTitle, llMenu, tabLayout, vp);
    }
    // Reached only by a break; the message names the first missing view in lookup order, using its
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
