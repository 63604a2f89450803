/*
 * Wraps the dialog_alert layout, holding its LinearLayout root and two ImageViews, img and
 * ivClose. Both inflate overloads hand the tree to bind, which requires both views and throws a
 * NullPointerException naming the first missing id. The holder exists only when img and ivClose
 * are both found.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.img = img;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; attaching is the explicit addView below, which needs a
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is checked before ivClose, so when both are absent the message names img.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogAlertBinding((LinearLayout) rootView, img, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
