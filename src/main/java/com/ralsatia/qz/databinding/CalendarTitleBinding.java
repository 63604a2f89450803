/*
 * Wraps the calendar_title layout, which binds no child views: the holder keeps only the root
 * LinearLayout, and bind does no id lookups.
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

public final class CalendarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent just provides layout params; the branch below attaches and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null rootView fails with
    // the message rootView instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root throws ClassCastException on this cast.
    return new CalendarTitleBinding((LinearLayout) rootView);
  }
}
