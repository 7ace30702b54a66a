/*
 * Wraps the view_pg_customize_finantial_carousel_view layout in a holder of typed fields. Its
 * LinearLayout root holds three texts, a nested layout, two images and a SwitchCompat. Either
 * inflate path ends in bind, which resolves each field by id in the order the fields are declared.
 * bind throws as soon as one view is absent, so callers never see a partly filled holder. getRoot
 * hands back the same LinearLayout that bind was given.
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
import androidx.appcompat.widget.SwitchCompat;

public final class ViewGalveNiaFinantialCarouselViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView descriptionText;

  private ViewGalveNiaFinantialCarouselViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView icon,
      @NonNull SwitchCompat toggleSwitch, @NonNull ImageView arrowIcon,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.toggleSwitch = toggleSwitch;
    this.arrowIcon = arrowIcon;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalveNiaFinantialCarouselViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root to add wherever it wants.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalveNiaFinantialCarouselViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, and bind needs that root to find its children.
    View root = inflater.inflate(LayoutIds.view_pg_customize_finantial_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalveNiaFinantialCarouselViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ResourceIds.carousel_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.carousel_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.carousel_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.carousel_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.carousel_toggle_switch;
      // The assignment casts the generic lookup result, so a view with carousel_toggle_switch that
      // is not a SwitchCompat throws ClassCastException rather than the missing-view error.
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ResourceIds.carousel_arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.carousel_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast needs a LinearLayout
      // at the top of the layout.
      return new ViewGalveNiaFinantialCarouselViewBinding((LinearLayout) rootView, titleText,
          subtitleText, contentLayout, icon, toggleSwitch, arrowIcon, descriptionText);
    }
    // id is the last one assigned before the break, e.g. carousel_icon when the title, subtitle
    // and content layout were found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
