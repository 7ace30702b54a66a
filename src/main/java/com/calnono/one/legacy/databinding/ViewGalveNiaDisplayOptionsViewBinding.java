/*
 * Gives typed access to the views of the view_pg_customize_display_options_view layout, whose root
 * is a LinearLayout. inflate creates the tree, optionally attaches it, then calls bind. bind looks
 * up seven child views by id in a fixed order and either returns a holder with all of them or
 * throws naming the first absent one. A holder always refers to the one tree it was bound from,
 * since its fields are final.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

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

public final class ViewGalveNiaDisplayOptionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView icon;

  private ViewGalveNiaDisplayOptionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull LinearLayout optionsLayout, @NonNull TextView titleText,
      @NonNull View divider2, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.optionsLayout = optionsLayout;
    this.titleText = titleText;
    this.divider2 = divider2;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalveNiaDisplayOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalveNiaDisplayOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the parent's layout params while
    // leaving the add to the check below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_pg_customize_display_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalveNiaDisplayOptionsViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ResourceIds.display_options_divider1;
      // findChildViewById matches only descendants of rootView; divider1 is typed as plain View,
      // so any widget class carrying this id passes.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResourceIds.display_options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.display_options_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.display_options_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.display_options_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.display_options_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.display_options_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all seven lookups have succeeded.
      return new ViewGalveNiaDisplayOptionsViewBinding((LinearLayout) rootView, divider1,
          optionsLayout, titleText, divider2, subtitleText, valueText, icon);
    }
    // Resolves the numeric id to its resource name so the message says which view is missing, e.g.
    // display_options_icon when only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
