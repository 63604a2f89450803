/*
 * Wraps the coubtdown_view layout, exposing three TextViews with ids tvHours, tvMinute and
 * tvSecond under a LinearLayout root. inflate builds the tree and calls bind, which finds the
 * three views in that order. bind returns the holder, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class CoubtdownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  private CoubtdownViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHours,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvHours = tvHours;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoubtdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoubtdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the addView below does the attaching and requires a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.coubtdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoubtdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error: if tvHours exists but both tvMinute and tvSecond are absent, id
      // stops at tvMinute and only that name is reported.
      id = R.id.tvHours;
      TextView tvHours = rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CoubtdownViewBinding((LinearLayout) rootView, tvHours, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
