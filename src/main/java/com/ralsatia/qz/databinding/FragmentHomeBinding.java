/*
 * Wraps fragment_home, a ConstraintLayout holding a SlidingTabLayout and a ViewPager: inflate
 * builds the tree and bind finds both children by id, failing with a NullPointerException that
 * names the first missing id. The root is kept twice, once as the getRoot value and once as the
 * public root field.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout root;

  public final SlidingTabLayout tabLayout;

  public final ViewPager vp;

  private FragmentHomeBinding(ConstraintLayout rootView, ConstraintLayout root,
      SlidingTabLayout tabLayout, ViewPager vp) {
    this.rootView = rootView;
    this.root = root;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // On a missing required view, id holds the id that was not found.
    int id;
    // tabLayout is checked before vp, so if both are missing only the tabLayout id is reported.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, root, tabLayout, vp);
    }
    // getResourceName turns the id left by the failed step into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
