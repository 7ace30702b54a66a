/*
 * Binds a LinearLayout layout with a title text and two icons, exposing them as final non-null
 * fields. The inflate overloads inflate the layout and defer to bind, which finds each child by id
 * and throws if one is missing. The layout field is the root cast to LinearLayout, the same object
 * getRoot returns.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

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

public final class ViewIconPayCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView titleText;

  private ViewIconPayCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, nothing attached, so the caller owns placing the returned
   * root.
   */
  @NonNull
  public static ViewIconPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is always this layout's root; attaching happens below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.view_icon_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconPayCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The title is looked up first, so if the title and an icon are both missing, only the title's
    // id is reported.
    missingId: {
      id = ViewIds.icon_pay_card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast comes after the title lookup: a missing title throws NullPointerException, while a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.icon_pay_card_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.icon_pay_card_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order.
      return new ViewIconPayCardBinding((LinearLayout) rootView, layout, firstIcon, secondIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
