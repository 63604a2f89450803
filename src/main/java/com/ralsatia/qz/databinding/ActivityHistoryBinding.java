/*
 * Binds the activity_history layout, a LinearLayout root with a single FrameLayout child, to typed
 * fields. Both inflate overloads end in bind, which returns the binding once that child is found
 * and otherwise throws naming its id.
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

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContent;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragContent) {
    this.rootView = rootView;
    this.fragContent = fragContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root. addView attaches it
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only one id is checked, so a failed lookup can only report frag_content.
      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ActivityHistoryBinding((LinearLayout) rootView, fragContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
