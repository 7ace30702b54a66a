package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

/**
 * Binds one item of the summary buttons list: a LinearLayout root that holds an icon and a text.
 * inflate creates the item as its own root, adds it to a parent only if asked, and binds it. bind
 * finds the icon and then the text, and throws a NullPointerException naming the first missing id.
 */
public final class ViewOperativeSummaryButtonsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  /**
   * The same object as rootLayout; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout itemContainer;

  private ViewOperativeSummaryButtonsItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView itemIcon, @NonNull TextView itemText,
      @NonNull LinearLayout itemContainer) {
    this.rootLayout = rootLayout;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewOperativeSummaryButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeSummaryButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation unattached while a non-null parent still provides layout
    // params; attaching happens below only on request.
    View root = inflater.inflate(LayoutIds.view_operative_summary_buttons_item, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeSummaryButtonsItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      id = Ids.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = Ids.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // root that is not a LinearLayout can raise ClassCastException.
      LinearLayout itemContainer = (LinearLayout) rootView;

      return new ViewOperativeSummaryButtonsItemBinding((LinearLayout) rootView, itemIcon, itemText,
          itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
