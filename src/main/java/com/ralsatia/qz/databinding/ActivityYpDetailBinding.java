/*
 * Binds the activity_yp_detail layout, collecting twenty-three named views under a LinearLayout
 * root into one holder. Both inflate overloads end in bind, which resolves each view by id in
 * field order and constructs the holder only after all twenty-three lookups succeed. The views mix
 * platform widgets, a Banner, a RecyclerView and the library's StatusLayout, CommonButton and
 * SmartTextView types, so each lookup also fixes the Java type a caller receives. A missing view
 * aborts the whole bind with a NullPointerException that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.library_base.widget.view.CommonButton;
import com.ralsatia.library_base.widget.view.SmartTextView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class ActivityYpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final CommonButton btnYy;

  @NonNull
  public final FrameLayout fragContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOnlie;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final SmartTextView tvFavNum;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final SmartTextView tvIndex;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SmartTextView tvUserAddress;

  @NonNull
  public final SmartTextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView video;

  /**
   * Private and reached only from bind, so every field is set once from a checked, non-null lookup
   * and never reassigned.
   */
  private ActivityYpDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnFollow, @NonNull CommonButton btnYy, @NonNull FrameLayout fragContent,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivOnlie, @NonNull RecyclerView rvTag,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvAddress, @NonNull TextView tvBase,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContact, @NonNull TextView tvDes,
      @NonNull SmartTextView tvFavNum, @NonNull TextView tvGuide, @NonNull SmartTextView tvIndex,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull SmartTextView tvUserAddress, @NonNull SmartTextView tvUserDes,
      @NonNull TextView tvUserName, @NonNull ImageView video) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFollow = btnFollow;
    this.btnYy = btnYy;
    this.fragContent = fragContent;
    this.ivAvatar = ivAvatar;
    this.ivOnlie = ivOnlie;
    this.rvTag = rvTag;
    this.statusLayout = statusLayout;
    this.tvAddress = tvAddress;
    this.tvBase = tvBase;
    this.tvCommentNum = tvCommentNum;
    this.tvContact = tvContact;
    this.tvDes = tvDes;
    this.tvFavNum = tvFavNum;
    this.tvGuide = tvGuide;
    this.tvIndex = tvIndex;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUserAddress = tvUserAddress;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params at this point. The branch below attaches the
    // root and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYpDetailBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so a break leaves it pointing at the lookup that just
    // failed.
    int id;
    missingId: {
      // Lookups follow field order. With banner, btnFollow and btnYy found but fragContent absent,
      // the break keeps id at frag_content and the remaining nineteen views are not searched.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnYy;
      CommonButton btnYy = rootView.findViewById(id);
      if (btnYy == null) {
        break missingId;
      }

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

      id = R.id.ivOnlie;
      ImageView ivOnlie = rootView.findViewById(id);
      if (ivOnlie == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBase;
      TextView tvBase = rootView.findViewById(id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvFavNum;
      // The assignment casts to SmartTextView, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      SmartTextView tvFavNum = rootView.findViewById(id);
      if (tvFavNum == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      SmartTextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      SmartTextView tvUserAddress = rootView.findViewById(id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserDes;
      SmartTextView tvUserDes = rootView.findViewById(id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // video is the one id taken from the picture library's R class rather than the app's
      // imported R.
      id = com.luck.picture.lib.R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; the holder keeps the same
      // rootView object that was searched.
      return new ActivityYpDetailBinding((LinearLayout) rootView, banner, btnFollow, btnYy,
          fragContent, ivAvatar, ivOnlie, rvTag, statusLayout, tvAddress, tvBase, tvCommentNum,
          tvContact, tvDes, tvFavNum, tvGuide, tvIndex, tvIntro, tvName, tvPrice, tvUserAddress,
          tvUserDes, tvUserName, video);
    }
    // getResourceName converts the numeric id into its full resource name; in the frag_content
    // case above, the text ends in id/frag_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
