/*
 * Binds the views of the top bar layout to typed fields so callers can reach them without their
 * own lookups. inflate adds the layout's views directly into the given parent and then hands that
 * parent to bind, so the parent itself becomes the binding's root. bind looks up each required
 * view by id in a fixed order and builds the binding only when every one is found. The first
 * missing id ends the search and is reported by resource name in a NullPointerException. A binding
 * is immutable once built, and no method keeps any other state.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewOneTopbarBinding implements ViewBinding {
  /**
   * The view that was passed to bind; when the binding comes from inflate this is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Barriers and guidelines are ConstraintLayout helpers that position other views, but bind still
   * requires them, so a missing one fails the whole binding just as a visible view would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageViewClickable leadingIcon;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final MaterialButton actionButton1;

  @NonNull
  public final MaterialButton actionButton2;

  @NonNull
  public final MaterialButton actionButton3;

  @NonNull
  public final MaterialButton actionButton4;

  @NonNull
  public final MaterialButton actionButton5;

  @NonNull
  public final MaterialButton actionButton6;

  @NonNull
  public final ImageViewClickable closeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MutableAutoSizeTextView titleLabel;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  private ViewOneTopbarBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull View separatorView, @NonNull TextView titleText,
      @NonNull ImageViewClickable leadingIcon, @NonNull MaterialButton primaryButton,
      @NonNull Barrier secondBarrier, @NonNull MaterialButton actionButton1,
      @NonNull MaterialButton actionButton2, @NonNull MaterialButton actionButton3,
      @NonNull MaterialButton actionButton4, @NonNull MaterialButton actionButton5,
      @NonNull MaterialButton actionButton6, @NonNull ImageViewClickable closeIcon,
      @NonNull View dividerView, @NonNull Barrier endBarrier, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout contentLayout, @NonNull MutableAutoSizeTextView titleLabel,
      @NonNull ConstraintLayout headerLayout, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.primaryButton = primaryButton;
    this.secondBarrier = secondBarrier;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionButton5 = actionButton5;
    this.actionButton6 = actionButton6;
    this.closeIcon = closeIcon;
    this.dividerView = dividerView;
    this.endBarrier = endBarrier;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleLabel = titleLabel;
    this.headerLayout = headerLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the inflated views are added straight into it, and the lookups then
   * run over the parent's children, including any views it already held.
   */
  @NonNull
  public static ViewOneTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not block a null at runtime, so this check fails
    // fast with the argument's name instead of deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent; the
    // returned view is not kept because bind searches parent.
    inflater.inflate(LayoutIds.view_one_topbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOneTopbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      // Lookups run in this order and stop at the first miss, so the order decides which id is
      // reported: if both barrier and close_icon are absent, only barrier is named.
      id = Ids.barrier;
      // findChildViewById searches below rootView and skips rootView itself, so a root that
      // carries one of these ids does not satisfy the lookup.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = Ids.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = Ids.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.leading_icon;
      ImageViewClickable leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = Ids.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Ids.second_barrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = Ids.action_button_1;
      MaterialButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = Ids.action_button_2;
      MaterialButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = Ids.action_button_3;
      MaterialButton actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = Ids.action_button_4;
      MaterialButton actionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton4 == null) {
        break missingId;
      }

      id = Ids.action_button_5;
      MaterialButton actionButton5 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton5 == null) {
        break missingId;
      }

      id = Ids.action_button_6;
      MaterialButton actionButton6 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton6 == null) {
        break missingId;
      }

      id = Ids.close_icon;
      ImageViewClickable closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = Ids.topbar_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Ids.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = Ids.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = Ids.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.title_label;
      MutableAutoSizeTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = Ids.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = Ids.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null.
      return new ViewOneTopbarBinding(rootView, barrier, separatorView, titleText, leadingIcon,
          primaryButton, secondBarrier, actionButton1, actionButton2, actionButton3, actionButton4,
          actionButton5, actionButton6, closeIcon, dividerView, endBarrier, logoImage, contentLayout,
          titleLabel, headerLayout, startGuideline, endGuideline);
    }
    // getResourceName turns the numeric id into its "package:type/name" text for the message; an
    // id unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers get an exception rather than a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
