/*
 * Binds a header view whose root is a ConstraintLayout. The tree is inflated from
 * LayoutIds.view_header_other_banks. bind requires nine child views, which it finds in a fixed
 * order, and it also looks up one optional logo image. If a required view is absent, bind throws
 * with that view's resource name. If the logo is absent, the holder is still built and logo is
 * left null. The instance is immutable and keeps the root both as rootView and as contentLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calnono.flame.components.view.button.ActionLinkView;

public final class ViewHeaderLorroRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is one of two nested ConstraintLayout containers, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView labelText;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references,
   * so changing bankGroup's visibility affects all of them together.
   */
  @NonNull
  public final Group bankGroup;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ActionLinkView actionLink;

  /**
   * This refers to the root view itself, not a child, so any change to it also changes getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is the only nullable view. Callers must check it for null, since bind succeeds whether or
   * not the layout has it.
   */
  @Nullable
  public final ImageView logo;

  private ViewHeaderLorroRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull TextView labelText, @NonNull Group bankGroup, @NonNull TextView balanceText,
      @NonNull TextView detailText, @NonNull ActionLinkView actionLink,
      @NonNull ConstraintLayout contentLayout, @Nullable ImageView logo) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.labelText = labelText;
    this.bankGroup = bankGroup;
    this.balanceText = balanceText;
    this.detailText = detailText;
    this.actionLink = actionLink;
    this.contentLayout = contentLayout;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderLorroRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderLorroRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id and the class name differ; the resource passed here is
    // view_header_other_banks. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_header_other_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderLorroRenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The nine required lookups run in this order, and the first null one decides the reported
      // id. For example, if the subtitle and the action link are both absent, the error names
      // other_banks_subtitle_text.
      id = ResourceIds.other_banks_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_first_container;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_second_container;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_group;
      // The view with this id must be a Group, or the generic assignment throws
      // ClassCastException.
      Group bankGroup = ViewBindings.findChildViewById(rootView, id);
      if (bankGroup == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.other_banks_action_link;
      // The view with this id must be an ActionLinkView or a subclass of it, or the assignment
      // throws ClassCastException.
      ActionLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Not required: stays null when the layout has no such view.
      ImageView logo = ViewBindings.findChildViewById(rootView, ResourceIds.other_banks_logo);

      // logo may be null here, and every other argument has been checked to be non-null.
      return new ViewHeaderLorroRenBinding((ConstraintLayout) rootView, titleText, subtitleText,
          firstContainer, secondContainer, labelText, bankGroup, balanceText, detailText,
          actionLink, contentLayout, logo);
    }
    // id still holds the last required id assigned before the break. The logo lookup never changes
    // it, so an absent logo cannot be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
