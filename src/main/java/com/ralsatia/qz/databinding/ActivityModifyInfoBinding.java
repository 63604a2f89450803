/*
 * Binds the activity_modify_info layout to an edit field, a submit button and a tips text view
 * under a LinearLayout root. inflate builds the tree detached, adds it to a parent on request and
 * passes it to bind, which looks up et, submit and tvTips in that order.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.view.CommonButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final CommonButton submit;

  @NonNull
  public final TextView tvTips;

  private ActivityModifyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull CommonButton submit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.et = et;
    this.submit = submit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first; the first null breaks out and leaves id naming that view, e.g.
    // with et and submit found but tvTips absent, the message names tvTips.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.submit;
      CommonButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All three views are non-null at this point, matching the NonNull fields.
      return new ActivityModifyInfoBinding((LinearLayout) rootView, et, submit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a half-built binding from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
