/*
 * Binds the fragment_search_actor_hot layout, whose root is itself a StatusLayout, and exposes
 * that root together with one RecyclerView child. The inflate overloads hand the tree to bind,
 * which finds the list by ID and throws with the ID's resource name if it is absent.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchActorHotBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as rootView: the layout root doubles as the status container, so it needs no
   * lookup.
   */
  @NonNull
  public final StatusLayout statusLayout;

  private FragmentSearchActorHotBinding(@NonNull StatusLayout rootView, @NonNull RecyclerView rv,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchActorHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchActorHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_search_actor_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchActorHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Only rv is searched for. statusLayout comes from casting the root, which throws
      // ClassCastException if the root is some other view type.
      StatusLayout statusLayout = (StatusLayout) rootView;

      return new FragmentSearchActorHotBinding((StatusLayout) rootView, rv, statusLayout);
    }
    // Reached only through the break above, so id is always R.id.rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
