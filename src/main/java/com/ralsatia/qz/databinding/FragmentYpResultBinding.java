/*
 * Binds fragment_yp_result, which has no child views with IDs here, so the binding holds only its
 * LinearLayout root. bind only checks for null and casts.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentYpResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes only the root, since no children are bound.
   */
  private FragmentYpResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYpResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yp_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYpResultBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. Without this check a null would pass the cast and be
    // stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new FragmentYpResultBinding((LinearLayout) rootView);
  }
}
