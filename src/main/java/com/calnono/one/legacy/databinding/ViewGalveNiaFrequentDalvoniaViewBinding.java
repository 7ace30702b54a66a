/*
 * Creates and validates a holder for one inflated layout tree. inflate turns the layout resource
 * into views and optionally attaches them. bind walks seven ids, keeping each view it finds and
 * stopping at the first gap with an exception. The root is taken from the argument itself and cast
 * to LinearLayout, while every other field comes from a search below it. The holder is built only
 * after every lookup succeeds, and its fields are final.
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

/**
 * Typed handles to LayoutIds.view_pg_customize_frequent_dalvonia_view. The three dividers are
 * held as plain View, so only their presence is checked, not their class.
 */
public final class ViewGalveNiaFrequentDalvoniaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private ViewGalveNiaFrequentDalvoniaViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull View divider1, @NonNull LinearLayout contentLayout,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider1 = divider1;
    this.contentLayout = contentLayout;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalveNiaFrequentDalvoniaViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container: the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalveNiaFrequentDalvoniaViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned View is always the layout root;
    // when attaching is asked for, it is a separate addView on a parent that must then be
    // non-null.
    View root = inflater.inflate(LayoutIds.view_pg_customize_frequent_dalvonia_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalveNiaFrequentDalvoniaViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run icon first, then divider1, content layout, the other two dividers and the
      // texts; this order decides which id the exception reports when several views are missing.
      id = ResourceIds.frequent_dalvonia_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.frequent_dalvonia_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResourceIds.frequent_dalvonia_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.frequent_dalvonia_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.frequent_dalvonia_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ResourceIds.frequent_dalvonia_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.frequent_dalvonia_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout throws ClassCastException here.
      return new ViewGalveNiaFrequentDalvoniaViewBinding((LinearLayout) rootView, icon,
          divider1, contentLayout, divider2, divider3, titleText, descriptionText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message, e.g.
    // the frequent_dalvonia_divider3 entry when only that divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
