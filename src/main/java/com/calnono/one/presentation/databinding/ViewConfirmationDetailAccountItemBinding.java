/*
 * Binds one account row of a confirmation detail screen: two AppCompat images, six text views and
 * a Barrier under a ConstraintLayout root. inflate produces the row, adds it to a parent when
 * asked, and delegates to bind. bind resolves all nine children by ID in order and throws
 * NullPointerException with the resource name of the first missing one; otherwise every field is
 * set.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewConfirmationDetailAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the Barrier found under arrowButton. A Barrier is a ConstraintLayout helper that
   * positions other views rather than drawing content.
   */
  @NonNull
  public final Barrier arrowButton;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextView buttonText;

  /**
   * Filled from accountIcon.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  /**
   * subtitleText and titleText come from accountSubtitle and accountTitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters follow field declaration order. bind finds the views in a different order but
   * passes them in this one.
   */
  private ViewConfirmationDetailAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier arrowButton, @NonNull AppCompatImageView arrowImage,
      @NonNull TextView buttonText, @NonNull AppCompatImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.arrowImage = arrowImage;
    this.buttonText = buttonText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.numberText = numberText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmationDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmationDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the row's own root, then adds it only when
    // attachToParent is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.view_confirmation_detail_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmationDetailAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is arrowImage, buttonText, arrowButton, accountIcon, name, number, subtitle,
      // title, value. If both buttonText and valueText are absent, only buttonText is reported.
      id = Ids.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = Ids.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = Ids.arrowButton;
      // findChildViewById matches by ID alone, and the Barrier type is enforced by this
      // assignment's cast. A different view type at arrowButton therefore throws
      // ClassCastException, not the missing-ID error.
      Barrier arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = Ids.accountIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = Ids.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = Ids.accountSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.accountTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a non-ConstraintLayout root
      // fails only once every ID is present.
      return new ViewConfirmationDetailAccountItemBinding((ConstraintLayout) rootView, arrowButton,
          arrowImage, buttonText, iconImage, nameText, numberText, subtitleText, titleText,
          valueText);
    }
    // Uses the ID recorded just before the failing lookup to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
