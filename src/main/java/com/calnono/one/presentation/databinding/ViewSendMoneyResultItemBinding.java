/*
 * Gives typed access to the views of a result row: a LinearLayout root holding an image, two texts
 * and a nested LinearLayout. Both inflate overloads lead to bind. bind looks up each child in a
 * fixed order, then either builds the binding or throws an error naming the first id it could not
 * find.
 */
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

public final class ViewSendMoneyResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView secondaryText;

  private ViewSendMoneyResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView primaryText, @NonNull LinearLayout container,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.image = image;
    this.primaryText = primaryText;
    this.container = container;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, parent supplies layout params but the view is not
    // attached, so attachment happens only through the addView below.
    View root = inflater.inflate(LayoutIds.view_send_money_result_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyResultItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor, with id still set
    // to the failed lookup; if image resolves but primary_text does not, the error names
    // primary_text.
    missingId: {
      id = Ids.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Ids.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = Ids.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewSendMoneyResultItemBinding((LinearLayout) rootView, image, primaryText,
          container, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
