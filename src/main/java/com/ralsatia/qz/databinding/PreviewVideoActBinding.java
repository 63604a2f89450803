/*
 * Binds preview_video_act: a FrameLayout root holding one FullPlayerView. Both inflate overloads
 * end in bind. bind finds the player by ID and throws a NullPointerException naming fullPlayer if
 * the layout lacks it.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_player.FullPlayerView;

import androidx.viewbinding.ViewBinding;

public final class PreviewVideoActBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullPlayerView fullPlayer;

  /**
   * Private, so construction goes through bind, which has already found the player.
   */
  private PreviewVideoActBinding(@NonNull FrameLayout rootView,
      @NonNull FullPlayerView fullPlayer) {
    this.rootView = rootView;
    this.fullPlayer = fullPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_video_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // FullPlayerView is found with the generic findViewById, so a view with this ID of a
      // different type would fail with ClassCastException rather than the missing-view error.
      id = R.id.fullPlayer;
      FullPlayerView fullPlayer = rootView.findViewById(id);
      if (fullPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new PreviewVideoActBinding((FrameLayout) rootView, fullPlayer);
    }
    // Only reached when fullPlayer was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
