/*
 * Wraps the activity_yp_cate layout, whose only bound child is a NoScrollViewPager with id vp
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which returns the
 * holder or throws a NullPointerException naming vp when that view is absent.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;

public final class ActivityYpCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityYpCateBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYpCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYpCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root unattached until the explicit addView, which
    // requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yp_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYpCateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp;
      NoScrollViewPager vp = rootView.findViewById(id);
      // Null means no view with this id exists in rootView or its descendants.
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityYpCateBinding((LinearLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
