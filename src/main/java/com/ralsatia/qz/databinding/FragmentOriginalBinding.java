/*
 * Wraps fragment_original, whose root is a StatusLayout holding a RecyclerView and a
 * SmartRefreshLayout: inflate builds the tree, and bind finds those two by id and stores the root
 * a second time as statusLayout. A missing child ends the labeled block early, and the id set just
 * before that lookup is named in a NullPointerException.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentOriginalBinding implements ViewBinding {
  /**
   * Same object as statusLayout; both are set from the one root passed to bind.
   */
  private final StatusLayout rootView;

  public final RecyclerView rv;

  public final StatusLayout statusLayout;

  public final SmartRefreshLayout swipeLayout;

  private FragmentOriginalBinding(StatusLayout rootView, RecyclerView rv,
      StatusLayout statusLayout, SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.statusLayout = statusLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  public StatusLayout getRoot() {
    return rootView;
  }

  public static FragmentOriginalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOriginalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOriginalBinding bind(View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root is the status layout itself, so it needs no lookup and cannot be missing; a root
      // of another type throws ClassCastException here, after rv was found.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentOriginalBinding((StatusLayout) rootView, rv, statusLayout, swipeLayout);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
