/*
 * Binds fragment_custom_sheet_dialog: a RelativeLayout root with a title, a list of items and two
 * icons. inflate builds the tree and optionally attaches it. bind then looks up the action icon,
 * the list, the title and the close icon in that order, and throws with the first missing view's
 * resource name. The holder exposes each view as a final field for the dialog code to fill and
 * wire up.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class FragmentCustomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id sheetActionIcon; each view here uses a sheet-prefixed id while the field drops
   * the prefix.
   */
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The list view that holds the sheet's entries; it is looked up second, right after the action
   * icon.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static FragmentCustomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.fragment_custom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order differs from the field order: the close icon is declared second but
      // checked last, so its absence is reported only when the other three exist.
      id = Ids.sheetActionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = Ids.sheetItemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = Ids.sheetTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.sheetCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The arguments follow lookup order, with itemList before titleText and closeIcon last,
      // matching the private constructor's parameters.
      return new FragmentCustomSheetDialogBinding((RelativeLayout) rootView, actionIcon, itemList,
          titleText, closeIcon);
    }
    // Example: with the list and the title both missing, the list lookup exits first, so the
    // message names the resource behind Ids.sheetItemList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentCustomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionIcon, @NonNull RecyclerView itemList,
      @NonNull TextView titleText, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.closeIcon = closeIcon;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
