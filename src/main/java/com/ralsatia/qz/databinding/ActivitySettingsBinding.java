/*
 * Binds the activity_settings layout, rooted at a LinearLayout, to typed references for eight
 * SettingBar rows plus the ivAvatar ImageView and the llAvatar LinearLayout. inflate produces the
 * tree and passes it to bind. bind resolves all ten children by id and only then runs the private
 * constructor. A layout lacking any of them therefore fails with an exception rather than yielding
 * a binding with null fields.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.SettingBar;

import androidx.viewbinding.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so binding a tree whose root is another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar barCity;

  @NonNull
  public final SettingBar barCode;

  @NonNull
  public final SettingBar barFind;

  @NonNull
  public final SettingBar barIdcard;

  @NonNull
  public final SettingBar barName;

  @NonNull
  public final SettingBar barPhone;

  @NonNull
  public final SettingBar barSex;

  @NonNull
  public final SettingBar barVersion;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  /**
   * Private: the only caller is bind, after every argument has passed its null check.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingBar barCity,
      @NonNull SettingBar barCode, @NonNull SettingBar barFind, @NonNull SettingBar barIdcard,
      @NonNull SettingBar barName, @NonNull SettingBar barPhone, @NonNull SettingBar barSex,
      @NonNull SettingBar barVersion, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAvatar) {
    this.rootView = rootView;
    this.barCity = barCity;
    this.barCode = barCode;
    this.barFind = barFind;
    this.barIdcard = barIdcard;
    this.barName = barName;
    this.barPhone = barPhone;
    this.barSex = barSex;
    this.barVersion = barVersion;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root itself. Passing true would hand
    // parent to bind, which casts it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The lookups run in field order, and
   * the first failure skips the rest.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar_city;
      SettingBar barCity = rootView.findViewById(id);
      if (barCity == null) {
        break missingId;
      }

      id = R.id.bar_code;
      SettingBar barCode = rootView.findViewById(id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.bar_find;
      SettingBar barFind = rootView.findViewById(id);
      if (barFind == null) {
        break missingId;
      }

      id = R.id.bar_idcard;
      SettingBar barIdcard = rootView.findViewById(id);
      if (barIdcard == null) {
        break missingId;
      }

      id = R.id.bar_name;
      SettingBar barName = rootView.findViewById(id);
      if (barName == null) {
        break missingId;
      }

      id = R.id.bar_phone;
      SettingBar barPhone = rootView.findViewById(id);
      if (barPhone == null) {
        break missingId;
      }

      id = R.id.bar_sex;
      SettingBar barSex = rootView.findViewById(id);
      if (barSex == null) {
        break missingId;
      }

      id = R.id.bar_version;
      SettingBar barVersion = rootView.findViewById(id);
      if (barVersion == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, barCity, barCode, barFind,
          barIdcard, barName, barPhone, barSex, barVersion, ivAvatar, llAvatar);
    }
    // Example: if bar_city through bar_version are all found but iv_avatar is not, id is
    // R.id.iv_avatar and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
