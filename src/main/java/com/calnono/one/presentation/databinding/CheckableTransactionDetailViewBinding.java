/*
 * Gives typed access to the 25 views of checkable_transaction_detail_view: titles, amounts, dates,
 * icons, a Lottie animation, a guideline and several nested layouts. inflate adds the layout's
 * views directly into a caller-supplied parent and binds that parent as the root. bind resolves
 * every view in a fixed order and stops at the first one it cannot find, reporting its resource
 * name. Only the private constructor, called from bind after all 25 lookups succeed, creates an
 * instance, so every field is set and never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class CheckableTransactionDetailViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, usually the parent given to inflate; it is never cast, so
   * any View type can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Must be present like the text views; a layout without this animation view fails binding.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * A Guideline is looked up like the visible views, so removing it from the layout makes bind
   * throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerValueText;

  @NonNull
  public final TextView footerLabelText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView secondaryValueText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Unlike several other bindings, contentLayout here is found as a child by id, not taken from
   * the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public static CheckableTransactionDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the two-argument inflate attaches into parent and bind then
    // searches it, so a null parent would have nowhere to put or find the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root attaches the inflated views to parent; the returned view is ignored
    // because parent is what gets bound.
    inflater.inflate(LayoutIds.checkable_transaction_detail_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run from titleText to rightIcon, and id always holds the current lookup's id, so the
   * first view that fails is the one reported.
   */
  @NonNull
  public static CheckableTransactionDetailViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // contentLayout is resolved third. The whole tree below rootView is searched, so this works
      // however deeply it is nested.
      id = Ids.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // guideline sits in the middle of the order, so a missing guideline hides any missing view
      // checked after it.
      id = Ids.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = Ids.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Ids.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = Ids.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = Ids.referenceText;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = Ids.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = Ids.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = Ids.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = Ids.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = Ids.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = Ids.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The Lottie view is checked late; a layout missing both dateText and animationView reports
      // dateText, which comes earlier.
      id = Ids.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = Ids.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Ids.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = Ids.footerValueText;
      TextView footerValueText = ViewBindings.findChildViewById(rootView, id);
      if (footerValueText == null) {
        break missingId;
      }

      id = Ids.footerLabelText;
      TextView footerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelText == null) {
        break missingId;
      }

      id = Ids.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = Ids.secondaryValueText;
      TextView secondaryValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValueText == null) {
        break missingId;
      }

      id = Ids.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // rightIcon is checked last, so it is reported only when the 24 earlier lookups have all
      // passed.
      id = Ids.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The argument order here matches the constructor's parameters, not the field declaration
      // order; adding a view means changing the lookup, this call, the parameter list and the
      // assignment together.
      return new CheckableTransactionDetailViewBinding(rootView, titleText, subtitleText,
          contentLayout, iconImage, amountText, guideline, descriptionText, dateText, timeText,
          referenceText, detailsLayout, labelText, valueText, statusText, noteText, actionLayout,
          animationView, footerLayout, footerText, footerValueText, footerLabelText, secondaryText,
          secondaryValueText, leftIcon, rightIcon);
    }
    // Example: if both noteText and footerText are missing, the loop exits at noteText, so the
    // message names only noteText's resource name; footerText surfaces on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private CheckableTransactionDetailViewBinding(@NonNull View rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView amountText, @NonNull Guideline guideline,
      @NonNull TextView descriptionText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView referenceText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull TextView noteText, @NonNull LinearLayout actionLayout,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull TextView footerValueText,
      @NonNull TextView footerLabelText, @NonNull TextView secondaryText,
      @NonNull TextView secondaryValueText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon) {
    // Each parameter goes to the field of the same name, in field order rather than parameter
    // order, so a parameter swapped with another of the same type would compile unnoticed.
    this.rootView = rootView;
    this.amountText = amountText;
    this.actionLayout = actionLayout;
    this.animationView = animationView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.detailsLayout = detailsLayout;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerValueText = footerValueText;
    this.footerLabelText = footerLabelText;
    this.leftIcon = leftIcon;
    this.noteText = noteText;
    this.referenceText = referenceText;
    this.secondaryText = secondaryText;
    this.secondaryValueText = secondaryValueText;
    this.rightIcon = rightIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
