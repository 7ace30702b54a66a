/*
 * Binds a list row with an icon, a title and a subtitle of type MarkedTextView, a divider and an
 * inner content layout. inflate builds it from ResourceIds.simpleRecyclerDiffutilsItem. bind
 * resolves five children by their ViewIds.diffutils* IDs in a fixed order and stops at the first
 * one that is absent. The root ConstraintLayout is held both as root and as container, two
 * references to one object.
 */
package com.calnono.one.helloworld.ui.databinding;

import resourceids.ResourceIds;
import resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.MarkedTextView;

public final class SimpleRecyclerDiffutilsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MarkedTextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MarkedTextView subtitleText;

  @NonNull
  public static SimpleRecyclerDiffutilsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerDiffutilsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.simpleRecyclerDiffutilsItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerDiffutilsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in the order icon, title, divider, content layout, subtitle, and the error
      // message names the earliest absent view in that order.
      id = ViewIds.diffutilsIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.diffutilsTitleText;
      MarkedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup, because findChildViewById does not match the
      // root. When the root is not a ConstraintLayout, this cast throws ClassCastException before
      // the divider and later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.diffutilsDivider;
      // divider is typed as a plain View, so a view of any class carrying this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.diffutilsContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.diffutilsSubtitleText;
      // The assignment to MarkedTextView throws ClassCastException if the view under this ID is of
      // another class.
      MarkedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new SimpleRecyclerDiffutilsItemBinding((ConstraintLayout) rootView, icon, titleText,
          container, divider, contentLayout, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SimpleRecyclerDiffutilsItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView icon, @NonNull MarkedTextView titleText,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull MarkedTextView subtitleText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
