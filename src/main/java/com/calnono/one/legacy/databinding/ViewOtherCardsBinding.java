/*
 * Binds the view_other_cards layout, a ConstraintLayout root with eleven typed views. Among them
 * are a constraint Group, two ConstraintLayout references, a BlurTextView and an
 * AppCompatTextView. inflate produces the tree and defers to bind, which looks up ten children by
 * id in declaration order and takes secondaryContainer from the root itself. The holder is
 * returned only after every lookup succeeds, and its final fields stay bound to that one tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewOtherCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout secondaryContainer;

  @NonNull
  public final BlurTextView blurText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView arrowIcon;

  private ViewOtherCardsBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView icon, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout container, @NonNull TextView label,
      @NonNull ConstraintLayout secondaryContainer, @NonNull BlurTextView blurText,
      @NonNull ImageView secondIcon, @NonNull TextView subtitle, @NonNull TextView amount,
      @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.label = label;
    this.secondaryContainer = secondaryContainer;
    this.blurText = blurText;
    this.secondIcon = secondIcon;
    this.subtitle = subtitle;
    this.amount = amount;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own root, which bind needs; with
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.view_other_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherCardsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ResourceIds.other_cards_group;
      // Group is a ConstraintLayout helper with its own id. Like every lookup here, it is found
      // among the root's descendants and cast on assignment, so a view of another class throws
      // ClassCastException.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // secondaryContainer is not looked up but is the root cast to ConstraintLayout. It needs no
      // id check, can never trigger the missing-view error and is the same object getRoot returns,
      // unlike container, which is a child found by id.
      ConstraintLayout secondaryContainer = (ConstraintLayout) rootView;

      id = ResourceIds.other_cards_blur_text;
      BlurTextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ResourceIds.other_cards_arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the root cast needs the layout's top element to be a
      // ConstraintLayout.
      return new ViewOtherCardsBinding((ConstraintLayout) rootView, group, icon, title, container,
          label, secondaryContainer, blurText, secondIcon, subtitle, amount, arrowIcon);
    }
    // Example: if blurText is absent, id is other_cards_blur_text, because the secondaryContainer
    // step between label and blurText leaves id unchanged, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
