/*
 * Wraps one activity_tx view tree in an object holding typed references to its fourteen child
 * views. Both inflate overloads build the tree from R.layout.activity_tx and hand it to bind.
 * Callers with an already inflated tree can call bind directly. bind looks each child up by id
 * once and throws a NullPointerException naming the first id it cannot find, so later code reads
 * the final fields instead of repeating findViewById.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.view.CommonButton;
import com.ralsatia.library_base.widget.view.RegexEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Only bind creates instances, because the constructor is private, so every public field refers to
 * a view that was found when bind ran.
 */
public final class ActivityTxBinding implements ViewBinding {

  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it back with that narrower
   * type.
   */
  private final LinearLayout rootView;

  public final CommonButton btn;

  public final TextView btnAll;

  public final TextView btnOnline;

  public final RegexEditText edAccount;

  public final RegexEditText edBank;

  public final RegexEditText edName;

  public final RegexEditText edNum;

  public final FrameLayout flEd;

  public final TextView tvBalance;

  public final TextView tvCard;

  public final TextView tvDep;

  public final TextView tvName;

  public final TextView tvTag;

  public final TextView tvTips;

  /**
   * Stores the references as bind passes them and checks nothing itself, so the non-null guarantee
   * depends on bind being the only caller.
   */
  private ActivityTxBinding(LinearLayout rootView, CommonButton btn, TextView btnAll,
      TextView btnOnline, RegexEditText edAccount, RegexEditText edBank, RegexEditText edName,
      RegexEditText edNum, FrameLayout flEd, TextView tvBalance, TextView tvCard, TextView tvDep,
      TextView tvName, TextView tvTag, TextView tvTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnAll = btnAll;
    this.btnOnline = btnOnline;
    this.edAccount = edAccount;
    this.edBank = edBank;
    this.edName = edName;
    this.edNum = edNum;
    this.flEd = flEd;
    this.tvBalance = tvBalance;
    this.tvCard = tvCard;
    this.tvDep = tvDep;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTips = tvTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree gets no container-specific layout params and
   * is never attached anywhere.
   */
  public static ActivityTxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params that suit that container.
    // Because attachToRoot is false, the returned view is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_tx, parent, false);
    // A true flag requires a non-null parent. The view is appended after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order, from btn to tvTips. If both edBank and tvTips were absent,
   * edBank fails first and is the only name in the error.
   */
  public static ActivityTxBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and reaches the throw below with
    // id still set to the lookup that just failed.
    missingId: {
      id = R.id.btn;
      CommonButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnAll;
      TextView btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      TextView btnOnline = rootView.findViewById(id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.edAccount;
      RegexEditText edAccount = rootView.findViewById(id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.edBank;
      RegexEditText edBank = rootView.findViewById(id);
      if (edBank == null) {
        break missingId;
      }

      id = R.id.edName;
      RegexEditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edNum;
      RegexEditText edNum = rootView.findViewById(id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.flEd;
      FrameLayout flEd = rootView.findViewById(id);
      if (flEd == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvDep;
      TextView tvDep = rootView.findViewById(id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all fourteen lookups have passed.
      return new ActivityTxBinding((LinearLayout) rootView, btn, btnAll, btnOnline, edAccount,
          edBank, edName, edNum, flEd, tvBalance, tvCard, tvDep, tvName, tvTag, tvTips);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
