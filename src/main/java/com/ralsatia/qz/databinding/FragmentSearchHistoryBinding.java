/*
 * Binds the fragment_search_history layout: a NestedScrollView root holding a delete-all image, a
 * LinearLayout with ID history, and two RecyclerViews. Instances are built only by bind, which
 * finds each child in turn and fails fast, naming the first ID it cannot find. Both inflate
 * overloads pass through bind after inflating the layout.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this already typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView delAll;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  private FragmentSearchHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView delAll, @NonNull LinearLayout history, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.delAll = delAll;
    this.history = history;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; it is the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is the layout root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so the error path always reports the view that was
    // missing. For example, if only rvHot is absent, the first three lookups succeed and the
    // message names rvHot.
    missingId: {
      id = R.id.delAll;
      ImageView delAll = rootView.findViewById(id);
      if (delAll == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvHot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView.
      return new FragmentSearchHistoryBinding((NestedScrollView) rootView, delAll, history,
          rvHistory, rvHot);
    }
    // Converts the failing int ID to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
