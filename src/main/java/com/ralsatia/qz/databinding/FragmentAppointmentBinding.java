/*
 * Wraps the fragment_appointment layout: inflate turns the layout into a view tree and hands its
 * root to bind, which looks up four child views by id and keeps them in final fields so callers
 * reach them without further lookups. bind walks the ids in a fixed order inside a labeled block,
 * and the first missing one breaks out to code that names it in a NullPointerException. The header
 * child is not kept as a plain view but as a HeaderYpBinding built from that view.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.library_base.widget.layout.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentAppointmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, a LinearLayout because bind casts the given root to that type;
   * getRoot returns it.
   */
  private final LinearLayout rootView;

  public final TitleBar barTitle;

  public final FrameLayout fragContent;

  public final HeaderYpBinding header;

  public final StatusLayout statusLayout;

  private FragmentAppointmentBinding(LinearLayout rootView, TitleBar barTitle,
      FrameLayout fragContent, HeaderYpBinding header, StatusLayout statusLayout) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.fragContent = fragContent;
    this.header = header;
    this.statusLayout = statusLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAppointmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false, so it only shapes the root's layout params;
   * attaching is done by addView when asked, which needs a non-null parent.
   */
  public static FragmentAppointmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppointmentBinding bind(View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // Example: if barTitle is found but frag_content is not, id still holds R.id.frag_content when
    // the break runs, so the message names that id.
    missingId: {
      id = R.id.barTitle;
      TitleBar barTitle = (TitleBar) rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.frag_content;
      FrameLayout fragContent = (FrameLayout) rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding before statusLayout is looked up, so
      // anything thrown while binding it ends bind before statusLayout is checked.
      HeaderYpBinding headerBinding = HeaderYpBinding.bind(header);

      id = R.id.statusLayout;
      StatusLayout statusLayout = (StatusLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      return new FragmentAppointmentBinding((LinearLayout) rootView, barTitle, fragContent,
          headerBinding, statusLayout);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
