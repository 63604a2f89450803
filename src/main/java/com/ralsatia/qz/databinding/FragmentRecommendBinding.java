/*
 * Binds the fragment_recommend layout, whose root is a StatusLayout, to three image buttons, a
 * list view, a refresh wrapper and a hint text view. inflate builds the tree detached, optionally
 * adds it to a parent and calls bind. bind checks each child id in turn and throws with the first
 * missing id's name, so a returned binding always has every field set.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final RecyclerView rv;

  /**
   * Refers to the same object as rootView; it is filled from the root rather than found by id.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvHint;

  private FragmentRecommendBinding(@NonNull StatusLayout rootView, @NonNull ImageView btnCollect,
      @NonNull ImageView btnDownload, @NonNull ImageView btnHistory, @NonNull RecyclerView rv,
      @NonNull StatusLayout statusLayout, @NonNull SmartRefreshLayout swipeLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnDownload = btnDownload;
    this.btnHistory = btnHistory;
    this.rv = rv;
    this.statusLayout = statusLayout;
    this.swipeLayout = swipeLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; the addView below attaches it
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCollect;
      ImageView btnCollect = rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      ImageView btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // No lookup here: the root itself is the StatusLayout, so no null check is needed and id is
      // not changed.
      StatusLayout statusLayout = (StatusLayout) rootView;

      // id was last set for rv before this point, so it is reassigned here so that a missing
      // swipeLayout is reported by its own name even though the statusLayout step came in between.
      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Passing the root both as rootView and as statusLayout gives callers the same view under
      // two names.
      return new FragmentRecommendBinding((StatusLayout) rootView, btnCollect, btnDownload,
          btnHistory, rv, statusLayout, swipeLayout, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
