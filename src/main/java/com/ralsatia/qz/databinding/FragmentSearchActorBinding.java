/*
 * Wraps the inflated fragment_search_actor layout, whose root must be a LinearLayout, and keeps
 * typed references to four child views that are looked up once by ID. Callers either use one of
 * the two inflate overloads, which both end in bind, or call bind on a view tree they already
 * hold. In every case a missing child stops construction with an exception that names that child's
 * ID.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBlack;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private FragmentSearchActorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBlack,
      @NonNull EditText et, @NonNull ImageView ivSearch, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBlack = btnBlack;
    this.et = et;
    this.ivSearch = ivSearch;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards, so bind receives the layout's
    // own root whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_search_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchActorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path while id still holds
    // the ID that was not found. Lookups run in field order, so if both btnBlack and et are
    // absent, the message names btnBlack.
    missingId: {
      id = R.id.btnBlack;
      ImageView btnBlack = rootView.findViewById(id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSearchActorBinding((LinearLayout) rootView, btnBlack, et, ivSearch, vp);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
