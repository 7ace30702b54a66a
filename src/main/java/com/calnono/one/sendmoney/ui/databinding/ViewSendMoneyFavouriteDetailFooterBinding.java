/*
 * Binds the view_send_money_favourite_detail_footer layout, exposing a separator view and two
 * LinearLayout containers under a ConstraintLayout root. inflate creates the view without
 * attaching it, attaches it if asked, then passes it to bind. bind looks the three children up in
 * order, divider, left_container and then right_container, and stops at the first absent one with
 * an exception naming that id.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSendMoneyFavouriteDetailFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  private ViewSendMoneyFavouriteDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer) {
    this.rootView = rootView;
    this.separator = separator;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the attach decision is made by attachToParent alone.
    // Parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.view_send_money_favourite_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The field is called separator, but the view it holds is found under the id
      // ViewIds.divider. The IBAN and item bindings look up that same id, so each layout resolves
      // it within its own root only.
      id = ViewIds.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.left_container;
      // findChildViewById returns whatever type the caller asks for. If the view with this id
      // exists but is not a LinearLayout, the assignment throws ClassCastException rather than
      // taking the missing-id path.
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      return new ViewSendMoneyFavouriteDetailFooterBinding((ConstraintLayout) rootView, separator,
          leftContainer, rightContainer);
    }
    // Reached only through a break, with id naming the child that was absent. If left_container is
    // missing, for instance, the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
