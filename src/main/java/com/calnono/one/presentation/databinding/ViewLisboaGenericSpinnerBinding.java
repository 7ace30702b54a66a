/*
 * Binds the view_lisboa_generic_spinner layout: a RelativeLayout root holding a checked text, a
 * title text, a divider and a value text. inflate builds the root unattached, adds it to parent if
 * asked, and hands it to bind. bind finds the four children in a fixed order and throws on the
 * first one that is missing; the root is cast only after every lookup has succeeded.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaGenericSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView valueText;

  private ViewLisboaGenericSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView checkedText, @NonNull TextView titleText, @NonNull View divider,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
    this.titleText = titleText;
    this.divider = divider;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaGenericSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is an unattached root with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaGenericSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only derives layout params from parent; the
    // attaching is left to the flag below.
    View root = inflater.inflate(LayoutIds.view_lisboa_generic_spinner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaGenericSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If checkedText and titleText are found but divider is not, id is left at Ids.divider when
    // the break runs, and valueText is never searched.
    missingId: {
      id = Ids.checkedText;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens here, so a root of another type passes every lookup and
      // then throws ClassCastException.
      return new ViewLisboaGenericSpinnerBinding((RelativeLayout) rootView, checkedText, titleText,
          divider, valueText);
    }
    // Converts the stored id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
