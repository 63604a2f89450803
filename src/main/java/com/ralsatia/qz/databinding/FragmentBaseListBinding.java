/*
 * Wraps fragment_base_list: inflate builds the tree from the layout, and bind collects a Lottie
 * animation view, a RecyclerView and a SmartRefreshLayout by id, plus the root itself as
 * statusLayout. Lookups run in a fixed order in a labeled block, and the first id that finds no
 * view is named in a NullPointerException.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.luck.picture.lib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBaseListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView loading;

  public final RecyclerView rv;

  public final FrameLayout statusLayout;

  public final SmartRefreshLayout swipeLayout;

  private FragmentBaseListBinding(FrameLayout rootView, LottieAnimationView loading,
      RecyclerView rv, FrameLayout statusLayout, SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.rv = rv;
    this.statusLayout = statusLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBaseListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBaseListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with the app's R because the R imported in this file belongs to
    // the picture library.
    View root = inflater.inflate(com.ralsatia.daxiang.saohuo.R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBaseListBinding bind(View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    missingId: {
      // This id is read from the picture library's R class, not the app's; the lookup still
      // searches this layout's own tree.
      id = R.id.loading;
      LottieAnimationView loading = (LottieAnimationView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root itself serves as statusLayout, so it needs no lookup or null check, and
      // statusLayout and getRoot return the same object.
      FrameLayout statusLayout = (FrameLayout) rootView;

      id = com.ralsatia.daxiang.saohuo.R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentBaseListBinding((FrameLayout) rootView, loading, rv, statusLayout,
          swipeLayout);
    }
    // id still holds the value set by the last step that ran, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
