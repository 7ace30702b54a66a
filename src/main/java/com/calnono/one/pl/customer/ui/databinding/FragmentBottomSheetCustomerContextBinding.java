/*
 * Wraps the customer context bottom sheet layout: a constraint layout root with an action icon, a
 * list, a title, an avatar image and an action link. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order and throws on the first miss, so a returned binding
 * never holds a null view. The header field is the root itself rather than a looked-up child.
 */
package com.calnono.one.pl.customer.ui.databinding;

import app.ui.drawables.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.components.view.button.OneLinkView;

import customer.ViewIds;

public final class FragmentBottomSheetCustomerContextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionIcon;

  public final OneLinkView actionLink;

  public final ImageView avatarImage;

  public final RecyclerView contextList;

  public final ConstraintLayout headerLayout;

  public final TextView titleText;

  private FragmentBottomSheetCustomerContextBinding(ConstraintLayout rootView, ImageView actionIcon,
      OneLinkView actionLink, ImageView avatarImage, RecyclerView contextList,
      ConstraintLayout headerLayout, TextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionLink = actionLink;
    this.avatarImage = avatarImage;
    this.contextList = contextList;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetCustomerContextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBottomSheetCustomerContextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply the root's layout params. The
    // explicit addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.bottomSheetCustomerContext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetCustomerContextBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ViewIds.contextList;
      RecyclerView contextList = ViewBindings.findChildViewById(rootView, id);
      if (contextList == null) {
        break missingId;
      }

      id = ViewIds.sheetTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup is made here: the header is the root cast to ConstraintLayout. A root of another
      // type throws ClassCastException before the avatar and the link are checked.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;
      id = ViewIds.sheetAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.actionLink;
      OneLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      return new FragmentBottomSheetCustomerContextBinding((ConstraintLayout) rootView, actionIcon,
          actionLink, avatarImage, contextList, headerLayout, titleText);
    }
    // Lookups run as icon, list, title, avatar, link. If both the list and the link are absent,
    // the message names only the list, using its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
