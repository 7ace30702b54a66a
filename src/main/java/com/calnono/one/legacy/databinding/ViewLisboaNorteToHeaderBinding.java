/*
 * Binds a profile header whose root is a ConstraintLayout. The tree is inflated from
 * LayoutIds.view_lisboa_digital_profile_header. bind requires ten child views: an avatar, texts,
 * nested layouts, a separator, a progress bar and a badge. It checks them one at a time and throws
 * with the first missing view's resource name. The root is also stored as contentLayout. The
 * holder is immutable and tied to one inflated tree.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewLisboaNorteToHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * This is a nested ConstraintLayout found by id, unlike contentLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * This child must be a RelativeLayout. A ConstraintLayout with this id fails the cast at the
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView scoreText;

  /**
   * This is the same object as rootView, taken from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * This is a standard ProgressBar. Its range and progress are set by the caller, not by this
   * binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView badge;

  private ViewLisboaNorteToHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView nameText,
      @NonNull ConstraintLayout infoLayout, @NonNull RelativeLayout progressLayout,
      @NonNull View separator, @NonNull TextView scoreText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ProgressBar progressBar, @NonNull ImageView badge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.progressLayout = progressLayout;
    this.separator = separator;
    this.scoreText = scoreText;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.progressBar = progressBar;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaNorteToHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaNorteToHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id and the class name differ; the resource passed here is
    // view_lisboa_digital_profile_header. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_lisboa_digital_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaNorteToHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ten lookups run in the order written. For example, if the avatar is present but both
      // the score text and the badge are absent, the error names digital_profile_score_text.
      id = ResourceIds.digital_profile_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_separator;
      // This is typed as a plain View, so any view class with the separator id passes.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Placed between two lookups. It reads no id and does not change id, so it has no effect on
      // which missing view is reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.digital_profile_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_progress_bar;
      // The view with this id must be a ProgressBar or a subclass of it, or the assignment throws
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.digital_profile_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as contentLayout, so both fields
      // end up pointing to the same view.
      return new ViewLisboaNorteToHeaderBinding((ConstraintLayout) rootView, avatar,
          nameText, infoLayout, progressLayout, separator, scoreText, contentLayout, firstText,
          secondText, progressBar, badge);
    }
    // id holds the last id assigned before the break, which is the view that failed its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
