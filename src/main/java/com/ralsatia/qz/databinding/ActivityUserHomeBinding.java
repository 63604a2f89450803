/*
 * Binds the activity_user_home view tree, whose root is a FrameLayout, to fourteen typed child
 * references. Either inflate overload creates the tree and passes it to bind. bind resolves every
 * child by id in declaration order and stops at the first one it cannot find. That failure becomes
 * a NullPointerException that names the resource. Fourteen of the ids come from this app's R
 * class; the id for line is read from the com.noober.background R class.
 */
package com.ralsatia.qz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.ralsatia.daxiang.saohuo.R;

import androidx.viewbinding.ViewBinding;

/**
 * Constructed only through bind. Its fields are final and are all filled before the object is
 * handed out.
 */
public final class ActivityUserHomeBinding implements ViewBinding {

  /**
   * Held privately and returned by getRoot typed as FrameLayout, matching the cast in bind.
   */
  private final FrameLayout rootView;

  public final AppBarLayout appBar;

  public final MaterialButton btn;

  public final ImageView btnBlack;

  public final MaterialButton btnRight;

  public final FrameLayout flTitle;

  public final FrameLayout fragContent;

  public final ImageView ivAvatar;

  public final ImageView ivCover;

  public final ImageView ivHead;

  /**
   * Typed as plain View, so bind accepts any view class carrying that id.
   */
  public final View line;

  public final TextView tvBase;

  public final TextView tvDes;

  public final TextView tvName;

  public final TextView tvTitle;

  /**
   * Performs plain assignments; the lookups and null checks that justify them happen in bind.
   */
  private ActivityUserHomeBinding(FrameLayout rootView, AppBarLayout appBar,
      MaterialButton btn, ImageView btnBlack, MaterialButton btnRight, FrameLayout flTitle,
      FrameLayout fragContent, ImageView ivAvatar, ImageView ivCover, ImageView ivHead, View line,
      TextView tvBase, TextView tvDes, TextView tvName, TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btn = btn;
    this.btnBlack = btnBlack;
    this.btnRight = btnRight;
    this.flTitle = flTitle;
    this.fragContent = fragContent;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.line = line;
    this.tvBase = tvBase;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  public static ActivityUserHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    // Requires a non-null parent when true; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from appBar through tvTitle in order. For example, a tree lacking ivCover and tvDes
   * reports only ivCover, because the walk stops there.
   */
  public static ActivityUserHomeBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed check breaks out to the code after this block, skipping the return, so reaching
    // the throw always means some lookup returned null.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnBlack;
      ImageView btnBlack = rootView.findViewById(id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MaterialButton btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      // The resource entry is frag_content, so a missing view is reported under that name, not as
      // fragContent.
      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // This id belongs to the com.noober.background R class rather than this app's R class, so
      // the layout must use that resource's id for the lookup to succeed.
      id = com.noober.background.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBase;
      TextView tvBase = rootView.findViewById(id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is some other type.
      // That can only happen once all fourteen children have been found.
      return new ActivityUserHomeBinding((FrameLayout) rootView, appBar, btn, btnBlack, btnRight,
          flTitle, fragContent, ivAvatar, ivCover, ivHead, line, tvBase, tvDes, tvName, tvTitle);
    }
    // Builds the message from the full resource name of the id that failed, e.g. its package, type
    // and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
