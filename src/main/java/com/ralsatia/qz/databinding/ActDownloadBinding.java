/*
 * Binds the act_download layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which looks up the single required container by id and wraps it with the root. A
 * missing view stops binding with an exception naming the absent id, so callers get either a
 * complete binding or none.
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

public final class ActDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  private ActDownloadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frContainer) {
    this.rootView = rootView;
    this.frContainer = frContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params; attaching is done by hand
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_container;
      FrameLayout frContainer = rootView.findViewById(id);
      if (frContainer == null) {
        break missingId;
      }

      return new ActDownloadBinding((LinearLayout) rootView, frContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
