/*
 * Binds the bookmark header fragment layout, rooted in a ConstraintLayout, to a badge frame, an
 * icon, a top snackbar view and a title. inflate builds the tree from
 * LayoutIds.fragmentBookmarkHeader, and bind resolves those four children by id, throwing a
 * NullPointerException that names the first missing id. headerLayout is filled by casting the
 * root, so it is the same view that getRoot returns.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.snackbar.TopSnackbarView;

public final class FragmentBookmarkHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TopSnackbarView snackbarView;

  @NonNull
  public final TextView titleText;

  private FragmentBookmarkHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout badgeFrame,
      @NonNull final ConstraintLayout headerLayout, @NonNull final ImageView iconImage,
      @NonNull final TopSnackbarView snackbarView, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.badgeFrame = badgeFrame;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.snackbarView = snackbarView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.fragmentBookmarkHeader, parent, false);
    // addView runs only when attachToParent is true, so a null parent is accepted only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkHeaderBinding bind(@NonNull final View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves the failing id in it. If the badge
      // frame and the title are both missing, the message names bookmarkHeaderBadgeFrame because
      // it is checked first.
      id = ResourceIds.bookmarkHeaderBadgeFrame;
      final FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      // The cast leaves id unchanged, so later failures still name a child. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      final ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.bookmarkHeaderIconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.bookmarkHeaderSnackbar;
      final TopSnackbarView snackbarView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarView == null) {
        break missingId;
      }

      id = ResourceIds.bookmarkHeaderTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentBookmarkHeaderBinding((ConstraintLayout) rootView, badgeFrame,
          headerLayout, iconImage, snackbarView, titleText);
    }
    // Reached only by a break; converts the numeric id to its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
