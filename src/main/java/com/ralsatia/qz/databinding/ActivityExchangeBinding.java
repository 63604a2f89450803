/*
 * Binds the activity_exchange layout to typed fields: a LinearLayout root holding a ClearEditText,
 * a CommonButton and a FrameLayout. inflate builds the tree and calls bind, which finds the three
 * children by id and stops at the first one that is missing, throwing with its name.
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
import com.ralsatia.library_base.widget.view.ClearEditText;
import com.ralsatia.library_base.widget.view.CommonButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText et;

  @NonNull
  public final CommonButton exchange;

  @NonNull
  public final FrameLayout fragContent;

  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText et,
      @NonNull CommonButton exchange, @NonNull FrameLayout fragContent) {
    this.rootView = rootView;
    this.et = et;
    this.exchange = exchange;
    this.fragContent = fragContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back; a given parent only sets layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order et, exchange, frag_content, with id tracking the current one. If
      // both exchange and frag_content are absent, the message names exchange.
      id = R.id.et;
      ClearEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.exchange;
      CommonButton exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this happens only after all
      // three lookups pass.
      return new ActivityExchangeBinding((LinearLayout) rootView, et, exchange, fragContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
