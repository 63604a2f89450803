/*
 * Gives typed access to the four SettingBar views of the activity_find layout, under a
 * LinearLayout root. inflate builds the view tree, and bind resolves bar_email, bar_menu,
 * bar_online and bar_phone in that order. A binding is returned only when every one is found;
 * otherwise the first missing id is named in a NullPointerException.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.SettingBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar barEmail;

  @NonNull
  public final SettingBar barMenu;

  @NonNull
  public final SettingBar barOnline;

  @NonNull
  public final SettingBar barPhone;

  private ActivityFindBinding(@NonNull LinearLayout rootView, @NonNull SettingBar barEmail,
      @NonNull SettingBar barMenu, @NonNull SettingBar barOnline, @NonNull SettingBar barPhone) {
    this.rootView = rootView;
    this.barEmail = barEmail;
    this.barMenu = barMenu;
    this.barOnline = barOnline;
    this.barPhone = barPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break carries the failing id to the throw. If bar_menu
      // and bar_phone are both missing, only bar_menu is reported.
      id = R.id.bar_email;
      SettingBar barEmail = rootView.findViewById(id);
      if (barEmail == null) {
        break missingId;
      }

      id = R.id.bar_menu;
      SettingBar barMenu = rootView.findViewById(id);
      if (barMenu == null) {
        break missingId;
      }

      id = R.id.bar_online;
      SettingBar barOnline = rootView.findViewById(id);
      if (barOnline == null) {
        break missingId;
      }

      id = R.id.bar_phone;
      SettingBar barPhone = rootView.findViewById(id);
      if (barPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the lookups
      // succeed.
      return new ActivityFindBinding((LinearLayout) rootView, barEmail, barMenu, barOnline,
          barPhone);
    }
    // Converts the integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
