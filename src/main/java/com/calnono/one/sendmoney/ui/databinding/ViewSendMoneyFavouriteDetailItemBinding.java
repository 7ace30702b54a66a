/*
 * Binds the view_send_money_favourite_detail_item layout, which has a ConstraintLayout root, a
 * divider view and two text views for a name and an IBAN. The public inflate methods produce a
 * root view and pass it to bind. bind fills the fields by id lookups in the order divider,
 * detail_item_name, detail_item_iban, and fails with a NullPointerException naming the first id
 * not found.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSendMoneyFavouriteDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ibanText;

  private ViewSendMoneyFavouriteDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView nameText, @NonNull TextView ibanText) {
    this.rootView = rootView;
    this.divider = divider;
    this.nameText = nameText;
    this.ibanText = ibanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the layout params fit parent while attaching waits
    // for attachToParent.
    View root = inflater.inflate(LayoutIds.view_send_money_favourite_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block either returns a complete binding or breaks out with id naming the failed lookup.
    // There is no partial result.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.detail_item_name;
      // A view found under detail_item_name that is not a TextView would throw ClassCastException
      // here, because findChildViewById's generic result is cast to the declared type.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.detail_item_iban;
      TextView ibanText = ViewBindings.findChildViewById(rootView, id);
      if (ibanText == null) {
        break missingId;
      }

      return new ViewSendMoneyFavouriteDetailItemBinding((ConstraintLayout) rootView, divider,
          nameText, ibanText);
    }
    // For example, if divider and detail_item_name resolve but detail_item_iban does not, id
    // equals ViewIds.detail_item_iban and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
