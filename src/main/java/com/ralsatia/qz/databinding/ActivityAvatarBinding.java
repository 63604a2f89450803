/*
 * Binds the activity_avatar layout to a list view and a submit button of the shared button type,
 * under a LinearLayout root. inflate builds the tree without attaching, adds it to the parent if
 * asked and then hands it to bind, which requires both children.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.view.CommonButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CommonButton submit;

  private ActivityAvatarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull CommonButton submit) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent; attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only once rvContent was found; id now switches so a missing button is reported by
      // its own name.
      id = R.id.submit;
      CommonButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityAvatarBinding((LinearLayout) rootView, rvContent, submit);
    }
    // getResourceName turns the id that failed into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
