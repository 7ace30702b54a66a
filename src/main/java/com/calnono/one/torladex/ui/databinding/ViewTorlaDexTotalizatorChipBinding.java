/*
 * Binds one totalizator chip layout to typed fields: a LinearLayout container holding an icon, a
 * label and a value. inflate adds the layout's content into the supplied parent and then binds
 * that parent, so the parent is the root and the container is a separate child found by ID. bind
 * searches for the container, icon, label and value in that order. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class ViewTorlaDexTotalizatorChipBinding implements ViewBinding {
  private final android.view.View rootView;

  public final LinearLayout chipContainer;

  /**
   * Typed as AppCompatImageView, so the view in the layout must be that class or a subclass for
   * bind's cast to succeed.
   */
  public final AppCompatImageView chipIcon;

  public final TextView chipLabel;

  public final TextView chipValue;

  private ViewTorlaDexTotalizatorChipBinding(android.view.View rootView,
      LinearLayout chipContainer, AppCompatImageView chipIcon, TextView chipLabel,
      TextView chipValue) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.chipIcon = chipIcon;
    this.chipLabel = chipLabel;
    this.chipValue = chipValue;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ViewTorlaDexTotalizatorChipBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Required because the content is added to this parent and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(Layouts.view_financial_health_totalizator_chip, parent);
    return bind(parent);
  }

  public static ViewTorlaDexTotalizatorChipBinding bind(android.view.View rootView) {
    android.view.View chipContainer;
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves the missing view's
    // ID for the error below.
    missingId: {
      id = Ids.chip_container;
      chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }
      id = Ids.chip_icon;
      android.view.View chipIcon = ViewBindings.findChildViewById(rootView, id);
      if (chipIcon == null) {
        break missingId;
      }
      id = Ids.chip_label;
      android.view.View chipLabel = ViewBindings.findChildViewById(rootView, id);
      if (chipLabel == null) {
        break missingId;
      }
      id = Ids.chip_value;
      android.view.View chipValue = ViewBindings.findChildViewById(rootView, id);
      if (chipValue == null) {
        break missingId;
      }

      return new ViewTorlaDexTotalizatorChipBinding(rootView, (LinearLayout) chipContainer, (AppCompatImageView) chipIcon, (TextView) chipLabel, (TextView) chipValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
