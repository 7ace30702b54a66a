/*
 * Holds typed references to the views of the view_classic_pg_insurance_saving layout. inflate
 * creates the layout and hands its root to bind. bind looks up nine required children by id in a
 * fixed order, throws with the id of the first one that is absent, and builds the binding through
 * the private constructor. contentLayout is not a child but the root cast to ConstraintLayout, so
 * it and getRoot return the same view.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import es.landatec.apps.mobile.android.views.BlurTextView;

/**
 * Final, with a private constructor, so instances come only from bind.
 */
public final class ViewClassicPgInsuranceSavingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MutableAutoSizeTextView adjustableText;

  @NonNull
  public final MutableAutoSizeTextView autoSizeTextFirst;

  @NonNull
  public final MutableAutoSizeTextView autoSizeTextSecond;

  @NonNull
  public final TextView textView;

  /**
   * Looked up by its own id, unlike contentLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Uses the unprefixed blur_text id, the same id that ViewClassicPgLorroRenItemBinding requires.
   */
  @NonNull
  public final BlurTextView blurText;

  @NonNull
  public final ImageView secondaryIcon;

  /**
   * Always the root view, never a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Only stores references; the non-null promises depend on bind having checked each lookup.
   */
  private ViewClassicPgInsuranceSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull MutableAutoSizeTextView adjustableText,
      @NonNull MutableAutoSizeTextView autoSizeTextFirst,
      @NonNull MutableAutoSizeTextView autoSizeTextSecond, @NonNull TextView textView,
      @NonNull ConstraintLayout container, @NonNull BlurTextView blurText,
      @NonNull ImageView secondaryIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.icon = icon;
    this.adjustableText = adjustableText;
    this.autoSizeTextFirst = autoSizeTextFirst;
    this.autoSizeTextSecond = autoSizeTextSecond;
    this.textView = textView;
    this.container = container;
    this.blurText = blurText;
    this.secondaryIcon = secondaryIcon;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no layout parameters from a parent and is not attached.
   */
  @NonNull
  public static ViewClassicPgInsuranceSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassicPgInsuranceSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; the parent, if any, only
    // supplies layout parameters here.
    View root = inflater.inflate(LayoutIds.view_classic_pg_insurance_saving, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the lookup order decides the error: with the icon and the guideline both missing, the
   * message names insurance_icon.
   */
  @NonNull
  public static ViewClassicPgInsuranceSavingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    missingId: {
      id = ResourceIds.insurance_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.insurance_adjustable_text;
      MutableAutoSizeTextView adjustableText = ViewBindings.findChildViewById(rootView, id);
      if (adjustableText == null) {
        break missingId;
      }

      id = ResourceIds.insurance_auto_size_text_first;
      MutableAutoSizeTextView autoSizeTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (autoSizeTextFirst == null) {
        break missingId;
      }

      id = ResourceIds.insurance_auto_size_text_second;
      MutableAutoSizeTextView autoSizeTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (autoSizeTextSecond == null) {
        break missingId;
      }

      id = ResourceIds.insurance_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.insurance_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.blur_text;
      BlurTextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      id = ResourceIds.insurance_secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      // This cast runs before the guideline lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when the guideline is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.insurance_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ViewClassicPgInsuranceSavingBinding((ConstraintLayout) rootView, icon,
          adjustableText, autoSizeTextFirst, autoSizeTextSecond, textView, container, blurText,
          secondaryIcon, contentLayout, guideline);
    }
    // Reached only through a break, with id holding the failing lookup's id, which becomes its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
