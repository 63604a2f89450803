/*
 * Binds the activity_wallet_bill layout to a typed holder with a root LinearLayout and one
 * FrameLayout child, frag_content. Both inflate overloads build the tree and hand it to bind,
 * which looks up the child and throws a NullPointerException naming the id when it is absent.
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

public final class ActivityWalletBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContent;

  private ActivityWalletBillBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContent) {
    this.rootView = rootView;
    this.fragContent = fragContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params. Attaching
    // happens only in the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBillBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break leaves id at frag_content, so the message below names
    // that resource.
    missingId: {
      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityWalletBillBinding((LinearLayout) rootView, fragContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
