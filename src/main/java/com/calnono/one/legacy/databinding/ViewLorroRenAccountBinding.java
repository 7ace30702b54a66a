/*
 * Binds one ConstraintLayout-rooted layout to ten public view fields. inflate builds the tree from
 * LayoutIds.viewLorroRenAccount and passes its root to bind. bind looks up nine children by id in
 * a fixed order and casts the root for the tenth field. The first lookup that returns null ends
 * the search and becomes a NullPointerException naming that resource, so callers either get every
 * field set or no binding at all.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewLorroRenAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurTextView blurText;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  /**
   * Found as a child by its own id, unlike content, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Same instance as rootView; bind assigns the one cast root to both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView subtitle;

  /**
   * Parameter order matches neither the field declarations nor the lookup order in bind. Three
   * ImageView and two TextView parameters sit close together, so swapping two of the same type
   * still compiles but wires the wrong views.
   */
  private ViewLorroRenAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTextView blurText, @NonNull AppCompatTextView title, @NonNull TextView amount,
      @NonNull ImageView logo, @NonNull Group group, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout content, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.blurText = blurText;
    this.title = title;
    this.amount = amount;
    this.logo = logo;
    this.group = group;
    this.icon = icon;
    this.image = image;
    this.container = container;
    this.content = content;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorroRenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorroRenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewLorroRenAccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorroRenAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names. If both the logo and the
      // amount views are missing, the search stops at the logo lookup and never reaches amount, so
      // the message names the logo resource.
      id = ResourceIds.lorroRenGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it can't break out. A root that is not a
      // ConstraintLayout throws ClassCastException here only if group, logo, title and container
      // were all found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.lorroRenImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenBlurText;
      BlurTextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Arguments are reordered to the constructor's parameter order, which differs from the order
      // of the lookups above.
      return new ViewLorroRenAccountBinding((ConstraintLayout) rootView, blurText, title, amount,
          logo, group, icon, image, container, content, subtitle);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName gives
    // that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
