/*
 * Binds one row of the error list, a ConstraintLayout root with leading and trailing views and
 * icons, a title and a subtitle. inflate creates the row and passes the root to bind. bind finds
 * the children by id in field order and throws, naming the id, at the first one that is missing.
 * contentLayout is not a child: it is the root itself.
 */
package com.calnono.one.error.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import errorids.ErrorResourceIds;
import errorids.ErrorViewIds;

public final class FragmentErrorDialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leadingView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final View trailingView;

  @NonNull
  public final TextView subtitleText;

  private FragmentErrorDialogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leadingView, @NonNull ImageView leadingIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView trailingIcon, @NonNull View trailingView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.leadingView = leadingView;
    this.leadingIcon = leadingIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.trailingView = trailingView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without a parent link so that the row root is returned. It is added by
    // hand only when attaching is requested.
    View root = inflater.inflate(ErrorResourceIds.errorListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorDialogListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id tracks the lookup in progress. A missing leading view leaves id at leadingView, and every
    // later step is skipped.
    missingId: {
      id = ErrorViewIds.leadingView;
      View leadingView = ViewBindings.findChildViewById(rootView, id);
      if (leadingView == null) {
        break missingId;
      }

      id = ErrorViewIds.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root cast to ConstraintLayout, so it and getRoot()
      // are the same view. A root of another type throws ClassCastException here, after the two
      // leading lookups have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The titleText field comes from the id listTitleText, and the subtitle likewise from
      // listSubtitleText.
      id = ErrorViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ErrorViewIds.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ErrorViewIds.trailingView;
      View trailingView = ViewBindings.findChildViewById(rootView, id);
      if (trailingView == null) {
        break missingId;
      }

      id = ErrorViewIds.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as contentLayout. Both casts act on the
      // same object.
      return new FragmentErrorDialogListItemBinding((ConstraintLayout) rootView, leadingView,
          leadingIcon, contentLayout, titleText, trailingIcon, trailingView, subtitleText);
    }
    // Names the missing view using the id left over from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
