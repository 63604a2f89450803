/*
 * Binds the activity_reserve layout to one required frame container beneath a LinearLayout root.
 * Both inflate overloads end in bind, which checks frag_content before building the binding.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContent;

  private ActivityReserveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragContent) {
    this.rootView = rootView;
    this.fragContent = fragContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; attaching happens below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveBinding bind(@NonNull View rootView) {
    int id;
    // On a missing container the break skips the return, and the code after the block throws with
    // frag_content's resource name.
    missingId: {
      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      // The cast assumes the top view of the layout is a LinearLayout.
      return new ActivityReserveBinding((LinearLayout) rootView, fragContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
