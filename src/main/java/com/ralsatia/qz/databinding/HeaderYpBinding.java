/*
 * Binds header_yp, a layout with only a LinearLayout root and no bound children. bind rejects null
 * and casts the root, and the inflate overloads inflate the layout and hand it to bind.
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

public final class HeaderYpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderYpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderYpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderYpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater, so bind always sees the
    // layout's root.
    View root = inflater.inflate(R.layout.header_yp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderYpBinding bind(@NonNull View rootView) {
    // Gives a null argument a named exception; otherwise the cast would accept null and the
    // binding would hold it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new HeaderYpBinding((LinearLayout) rootView);
  }
}
