/*
 * Wraps the fragment_av layout, whose root is a FrameLayout with no child views bound; inflate
 * builds the tree and bind only checks and casts the root.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsatia.daxiang.saohuo.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FragmentAvBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentAvBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_av, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAvBinding bind(View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView"; a root
    // of another type fails on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentAvBinding((FrameLayout) rootView);
  }
}
