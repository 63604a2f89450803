/*
 * Wraps fragment_classify, whose root is a StatusLayout: inflate builds the tree and hands the
 * root to bind, which finds seven child views by id and stores them with the root in final fields.
 * Lookups run in a fixed order inside a labeled block; the first id with no view is turned into
 * its resource name and thrown in a NullPointerException, so a layout missing several views
 * reports only the earliest one.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentClassifyBinding implements ViewBinding {
  /**
   * Same object as statusLayout; bind casts the root to StatusLayout, so a root of another type
   * fails with ClassCastException.
   */
  private final StatusLayout rootView;

  public final ImageView btnClear;

  public final TextView btnMenu;

  public final FrameLayout flTitle;

  public final FrameLayout fragContent;

  public final RecyclerView rvCate;

  public final RecyclerView rvTag;

  public final StatusLayout statusLayout;

  public final TextView tvFilter;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentClassifyBinding(StatusLayout rootView, ImageView btnClear,
      TextView btnMenu, FrameLayout flTitle, FrameLayout fragContent,
      RecyclerView rvCate, RecyclerView rvTag, StatusLayout statusLayout,
      TextView tvFilter) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnMenu = btnMenu;
    this.flTitle = flTitle;
    this.fragContent = fragContent;
    this.rvCate = rvCate;
    this.rvTag = rvTag;
    this.statusLayout = statusLayout;
    this.tvFilter = tvFilter;
  }

  @Override
  public StatusLayout getRoot() {
    return rootView;
  }

  public static FragmentClassifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent only supplies layout params; with true, addView adds the
   * root to it, and a null parent throws there.
   */
  public static FragmentClassifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClassifyBinding bind(View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the missing view;
    // e.g. if rv_cate is absent, the message names rv_cate even though btnClear through
    // frag_content were found.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = (ImageView) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      TextView btnMenu = (TextView) rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = (FrameLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.frag_content;
      FrameLayout fragContent = (FrameLayout) rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.rv_cate;
      RecyclerView rvCate = (RecyclerView) rootView.findViewById(id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      // No lookup here: the root is the status layout, which is why no id is set for it.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FragmentClassifyBinding((StatusLayout) rootView, btnClear, btnMenu, flTitle,
          fragContent, rvCate, rvTag, statusLayout, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
