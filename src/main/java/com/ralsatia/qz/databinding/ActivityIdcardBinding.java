/*
 * Binds the activity_idcard layout, whose root is a FrameLayout, to an ImageView, a LinearLayout
 * and a CommonButton field. inflate builds the tree and bind resolves the three ids in order,
 * returning a binding only if none is missing.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.view.CommonButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityIdcardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. llRoot is a LinearLayout found by id, so after a successful bind it is a
   * different view from this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CommonButton save;

  private ActivityIdcardBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llRoot, @NonNull CommonButton save) {
    this.rootView = rootView;
    this.iv = iv;
    this.llRoot = llRoot;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back; a given parent only supplies
    // layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.activity_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A break leaves the id of the failing lookup. With iv present and llRoot absent, the
      // message names llRoot and save is never looked up.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.save;
      CommonButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new ActivityIdcardBinding((FrameLayout) rootView, iv, llRoot, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
