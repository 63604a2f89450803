/*
 * Binds the activity_rz layout, rooted at a NestedScrollView, to final typed references for ten of
 * its child views. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up every child by id and only then calls the private constructor, and it can also be used on a
 * tree inflated elsewhere. A child missing at bind time makes bind throw, so no field of a
 * constructed binding is ever null.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityRzBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given view to that type; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TitleBar barTitle;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnOnline;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  private ActivityRzBinding(@NonNull NestedScrollView rootView, @NonNull TitleBar barTitle,
      @NonNull ConstraintLayout bg, @NonNull MaterialButton btnEmail,
      @NonNull MaterialButton btnOnline, @NonNull CardView card, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull TextView title,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.bg = bg;
    this.btnEmail = btnEmail;
    this.btnOnline = btnOnline;
    this.card = card;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root for bind to
   * cast, while a non-null parent still supplies layout params. Attaching is done by addView
   * afterwards, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityRzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in field order. The first failed lookup ends the block,
   * so only that one id is reported even if several views are missing.
   */
  @NonNull
  public static ActivityRzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barTitle;
      TitleBar barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      MaterialButton btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      MaterialButton btnOnline = rootView.findViewById(id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      // This id is taken from com.youth.banner.R, not the app's R, so the layout's title TextView
      // must carry that id.
      id = com.youth.banner.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityRzBinding((NestedScrollView) rootView, barTitle, bg, btnEmail, btnOnline,
          card, ll1, ll2, ll3, title, tvTips);
    }
    // Example: if barTitle and bg are found but btnEmail is not, id still holds R.id.btnEmail, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
