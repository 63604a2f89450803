/*
 * Holds typed references to the fourteen named views of the activity_wallet layout under its
 * LinearLayout root. Callers inflate through either inflate overload or pass an existing tree to
 * bind. Both paths end in bind, which looks each view up by id and builds the holder only when all
 * fourteen are found. The first absent view ends the lookup and raises a NullPointerException
 * carrying that view's resource name, so a partly filled holder never exists.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.library_base.widget.view.CommonButton;
import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnBill;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CommonButton pay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView btnBill, @NonNull ConstraintLayout clUser, @NonNull View divider,
      @NonNull FrameLayout flAd, @NonNull ImageView ivAd, @NonNull ImageView ivArrow,
      @NonNull CommonButton pay, @NonNull RecyclerView rv, @NonNull StatusLayout statusLayout,
      @NonNull TextView tag, @NonNull TextView tvBalance, @NonNull TextView tvPrice,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBill = btnBill;
    this.clUser = clUser;
    this.divider = divider;
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.ivArrow = ivArrow;
    this.pay = pay;
    this.rv = rv;
    this.statusLayout = statusLayout;
    this.tag = tag;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's full R class because the imported R here is the ucrop
    // library's. Parent with attach false supplies layout params without adding the view, and the
    // addView below needs a non-null parent.
    View root = inflater.inflate(com.ralsatia.daxiang.saohuo.R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // This id alone comes from the imported ucrop R class; every later lookup uses the app's R
      // class.
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null. For example, with bottom present
      // and btnBill absent, id stays at btnBill and the remaining views are never searched.
      id = com.ralsatia.daxiang.saohuo.R.id.btnBill;
      TextView btnBill = rootView.findViewById(id);
      if (btnBill == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.clUser;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.pay;
      // findViewById's generic result is cast to CommonButton at this assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      CommonButton pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.ralsatia.daxiang.saohuo.R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting rootView needs the inflated top element to be a LinearLayout.
      return new ActivityWalletBinding((LinearLayout) rootView, bottom, btnBill, clUser, divider,
          flAd, ivAd, ivArrow, pay, rv, statusLayout, tag, tvBalance, tvPrice, tvTips);
    }
    // getResourceName turns the failing id into its full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
