/*
 * Holds typed references to the thirteen views of the view_lisboa_toolbar_generic layout: header
 * texts and logo, the toolbar, five clickable action icons and their layout, a back image and a
 * badge text. inflate adds the layout's views directly into the given parent and binds that
 * parent, so the caller's container becomes the root. bind searches for the thirteen ids in a
 * fixed order and builds the holder only if every one is found; otherwise it throws with the first
 * missing id. Because the root is never cast, any view holding these children can be bound.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaToolbarGenericBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever view was passed to bind, usually the parent given
   * to inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * Filled from Ids.toolbarTitleText, not from an id matching the field name.
   */
  @NonNull
  public final MutableAutoSizeTextView titleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MutableAutoSizeTextView subtitleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared in pairs with three icons before actionsLayout and two after badgeText, matching the
   * lookup order in bind, which decides which missing icon is reported first.
   */
  @NonNull
  public final ImageViewClickable firstActionIcon;

  @NonNull
  public final ImageViewClickable secondActionIcon;

  @NonNull
  public final ImageViewClickable thirdActionIcon;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageViewClickable fourthActionIcon;

  @NonNull
  public final ImageViewClickable fifthActionIcon;

  /**
   * Private, so a holder is built only after bind has found all thirteen views.
   */
  private ViewLisboaToolbarGenericBinding(@NonNull View rootView,
      @NonNull MutableAutoSizeTextView titleText, @NonNull ImageView logoImage,
      @NonNull MutableAutoSizeTextView subtitleText, @NonNull LinearLayout headerLayout,
      @NonNull Toolbar toolbar, @NonNull ImageViewClickable firstActionIcon,
      @NonNull ImageViewClickable secondActionIcon, @NonNull ImageViewClickable thirdActionIcon,
      @NonNull LinearLayout actionsLayout, @NonNull AppCompatImageView backImage,
      @NonNull TextView badgeText, @NonNull ImageViewClickable fourthActionIcon,
      @NonNull ImageViewClickable fifthActionIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.firstActionIcon = firstActionIcon;
    this.secondActionIcon = secondActionIcon;
    this.thirdActionIcon = thirdActionIcon;
    this.actionsLayout = actionsLayout;
    this.backImage = backImage;
    this.badgeText = badgeText;
    this.fourthActionIcon = fourthActionIcon;
    this.fifthActionIcon = fifthActionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaToolbarGenericBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not checked at run time, so a null parent is rejected here with a named exception
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no addView call follows.
    inflater.inflate(LayoutIds.view_lisboa_toolbar_generic, parent);
    // Binding parent means the lookups search the caller's container and the binding's root is
    // that container.
    return bind(parent);
  }

  @NonNull
  public static ViewLisboaToolbarGenericBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step stores its id before searching, and a break jumps straight to the throw. For
    // example, if only fifthActionIcon is missing, the twelve earlier lookups succeed and are
    // discarded, and the message names Ids.fifthActionIcon. If logoImage is missing, the eleven
    // views after it are never searched.
    missingId: {
      id = Ids.toolbarTitleText;
      MutableAutoSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      MutableAutoSizeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.firstActionIcon;
      ImageViewClickable firstActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstActionIcon == null) {
        break missingId;
      }

      id = Ids.secondActionIcon;
      ImageViewClickable secondActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondActionIcon == null) {
        break missingId;
      }

      id = Ids.thirdActionIcon;
      ImageViewClickable thirdActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionIcon == null) {
        break missingId;
      }

      id = Ids.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = Ids.backImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = Ids.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = Ids.fourthActionIcon;
      ImageViewClickable fourthActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionIcon == null) {
        break missingId;
      }

      id = Ids.fifthActionIcon;
      ImageViewClickable fifthActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthActionIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; rootView is stored without
      // a cast.
      return new ViewLisboaToolbarGenericBinding(rootView, titleText, logoImage, subtitleText,
          headerLayout, toolbar, firstActionIcon, secondActionIcon, thirdActionIcon, actionsLayout,
          backImage, badgeText, fourthActionIcon, fifthActionIcon);
    }
    // getResourceName converts the surviving id into a name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
