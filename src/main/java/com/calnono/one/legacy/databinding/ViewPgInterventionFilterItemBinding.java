/*
 * Binds view_pg_intervention_filter_item, a LinearLayout root with a title text and a value text
 * found by id; container is the root itself. Either inflate overload ends in bind, which returns
 * the holder once both texts are found or throws naming the missing one.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewPgInterventionFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout container;

  private ViewPgInterventionFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPgInterventionFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPgInterventionFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root for bind; when attachToParent is
    // true, the separate addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_pg_intervention_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPgInterventionFilterItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ResourceIds.intervention_filter_item_title_text;
      // The title is checked first, so with both texts absent the error names
      // intervention_filter_item_title_text.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.intervention_filter_item_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout rather than a lookup, so it cannot be missing
      // and is the same object getRoot returns.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewPgInterventionFilterItemBinding((LinearLayout) rootView, titleText, valueText,
          container);
    }
    // getResourceName converts the failed id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
