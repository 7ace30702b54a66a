/*
 * Binds a generic toolbar whose views are inflated directly into a parent supplied by the caller,
 * and that parent then serves as the binding's root. inflate attaches the layout's views to parent
 * and hands parent to bind. bind resolves sixteen child views in a fixed order and either builds
 * the binding or throws an error naming the first missing id. Because the root is the parent,
 * getRoot returns the caller's own ViewGroup, not a newly inflated view.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewToolbarGenericBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent that was passed in, which
   * is why it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageViewClickable leftButton;

  @NonNull
  public final ImageViewClickable rightButton;

  @NonNull
  public final ImageViewClickable searchButton;

  @NonNull
  public final ImageViewClickable moreButton;

  @NonNull
  public final MutableAutoSizeTextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageViewClickable closeButton;

  @NonNull
  public final MutableAutoSizeTextView secondaryTitle;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MutableAutoSizeTextView footerText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  private ViewToolbarGenericBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageViewClickable leftButton, @NonNull ImageViewClickable rightButton,
      @NonNull ImageViewClickable searchButton, @NonNull ImageViewClickable moreButton,
      @NonNull MutableAutoSizeTextView titleText, @NonNull MaterialButton actionButton,
      @NonNull LinearLayout container, @NonNull AppCompatImageView logo,
      @NonNull TextView subtitleText, @NonNull ImageViewClickable closeButton,
      @NonNull MutableAutoSizeTextView secondaryTitle, @NonNull FrameLayout frame,
      @NonNull MutableAutoSizeTextView footerText, @NonNull ConstraintLayout content,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.searchButton = searchButton;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.container = container;
    this.logo = logo;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.secondaryTitle = secondaryTitle;
    this.frame = frame;
    this.footerText = footerText;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarGenericBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is added into it; a null parent throws with the
    // message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView follows and
    // the returned view is not used.
    inflater.inflate(LayoutIds.view_toolbar_generic, parent);
    // Binds against parent, so every lookup searches all of parent's children, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarGenericBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run from guideline through icon, and the first null breaks here with id left on that
    // view; a missing logo is reported even if later views such as close_button are also absent.
    missingId: {
      id = Ids.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = Ids.left_button;
      ImageViewClickable leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = Ids.right_button;
      ImageViewClickable rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = Ids.search_button;
      ImageViewClickable searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = Ids.more_button;
      ImageViewClickable moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = Ids.title_text;
      // titleText is requested as a MutableAutoSizeTextView, so the view under title_text must be
      // that type or the assignment throws ClassCastException.
      MutableAutoSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Several ids carry a toolbar prefix (toolbar_container, toolbar_subtitle_text,
      // toolbar_frame) while their fields do not; a layout change must keep these exact ids or
      // bind throws.
      id = Ids.toolbar_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = Ids.toolbar_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.close_button;
      ImageViewClickable closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = Ids.secondary_title;
      MutableAutoSizeTextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = Ids.toolbar_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = Ids.footer_text;
      MutableAutoSizeTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = Ids.content;
      // Here content is a looked-up child, unlike the bindings whose content field is their root.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = Ids.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView is stored without a cast because bind accepts any View as the root, including the
      // parent from inflate.
      return new ViewToolbarGenericBinding(rootView, guideline, leftButton, rightButton,
          searchButton, moreButton, titleText, actionButton, container, logo, subtitleText,
          closeButton, secondaryTitle, frame, footerText, content, icon);
    }
    // Reached only after a break; getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
