/*
 * Binds fragment_custom_sheet_dialog_view_item, one row of the custom sheet: a FrameLayout root
 * holding a card, a leading icon, an action icon, a title and a subtitle. inflate builds the row
 * and optionally attaches it, then calls bind. bind looks up the card, title, icon, subtitle and
 * action icon in that order, throws with the first missing view's resource name, or casts the root
 * and builds the holder.
 */
package com.calnono.one.presentation.databinding;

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
import androidx.cardview.widget.CardView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

/**
 * Each instance binds one sheet entry; the card, two icons and two texts are all required at bind
 * time.
 */
public final class FragmentCustomSheetDialogViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, so a row layout without the card reports the card even if other views are
   * also absent.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView itemActionIcon;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemSubtitleText;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public static FragmentCustomSheetDialogViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSheetDialogViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params, so a list can pass its own parent with attachToParent
    // false and add the row later.
    View root = inflater.inflate(LayoutIds.fragment_custom_sheet_dialog_view_item, parent, false);
    // attachToParent true requires a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSheetDialogViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order (card, title, icon, subtitle, action icon) fixes which missing view is
      // reported when several are absent.
      id = Ids.itemCard;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = Ids.itemTitleText;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = Ids.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = Ids.itemSubtitleText;
      TextView itemSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleText == null) {
        break missingId;
      }

      id = Ids.itemActionIcon;
      ImageView itemActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemActionIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order (card, action icon, icon, subtitle,
      // title), not the lookup order; both must stay aligned when a view is added.
      return new FragmentCustomSheetDialogViewItemBinding((FrameLayout) rootView, itemCard,
          itemActionIcon, itemIcon, itemSubtitleText, itemTitleText);
    }
    // Example: with the icon and the action icon both missing, the icon lookup breaks first, so
    // only Ids.itemIcon's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Has the same parameter types in adjacent slots, ImageView twice and TextView twice, so a
   * swapped argument in bind would compile and bind the wrong view.
   */
  private FragmentCustomSheetDialogViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView itemCard, @NonNull ImageView itemActionIcon, @NonNull ImageView itemIcon,
      @NonNull TextView itemSubtitleText, @NonNull TextView itemTitleText) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemActionIcon = itemActionIcon;
    this.itemIcon = itemIcon;
    this.itemSubtitleText = itemSubtitleText;
    this.itemTitleText = itemTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
