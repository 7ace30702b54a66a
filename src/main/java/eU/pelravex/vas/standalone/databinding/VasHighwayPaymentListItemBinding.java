/*
 * Binds the DrawableIds.vasHighwayPaymentListItem layout, a FrameLayout root, to thirteen public
 * final child views: three Barriers, nine TextViews and one Button. inflate creates the view tree
 * and hands it to bind. bind resolves the children one ID at a time and builds the holder only
 * when none is null. The first absent ID aborts with a NullPointerException carrying that ID's
 * resource name, so callers can use every field without null checks.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

public final class VasHighwayPaymentListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the child fields are public instead.
   */
  private final FrameLayout rootLayout;

  public final Barrier firstBarrier;

  public final Barrier secondBarrier;

  public final Barrier thirdBarrier;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView referenceText;

  public final TextView statusText;

  public final TextView descriptionText;

  public final Button actionButton;

  public final TextView noteText;

  public final TextView secondaryText;

  /**
   * Inflates detached from any parent, so the root has no layout params taken from a parent.
   */
  public static VasHighwayPaymentListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHighwayPaymentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that parent only supplies layout params. The root is
    // added separately, and only if attachToParent is true; that branch needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(DrawableIds.vasHighwayPaymentListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHighwayPaymentListItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Any break from this block skips the constructor call and falls through to the exception
    // below.
    missingId: {
      // id is updated before every lookup, so its value at a break identifies the failed view. For
      // example, if paymentReference is absent, the first seven lookups succeed and the message
      // names paymentReference.
      id = StringIds.paymentFirstBarrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = StringIds.paymentSecondBarrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = StringIds.paymentThirdBarrier;
      Barrier thirdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = StringIds.paymentTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = StringIds.paymentSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = StringIds.paymentAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = StringIds.paymentDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = StringIds.paymentReference;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = StringIds.paymentStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = StringIds.paymentDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The only Button child; a view with this ID of another type would fail the typed assignment
      // with ClassCastException rather than a null result.
      id = StringIds.paymentActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = StringIds.paymentNote;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = StringIds.paymentSecondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a FrameLayout.
      return new VasHighwayPaymentListItemBinding((FrameLayout) rootView, firstBarrier,
          secondBarrier, thirdBarrier, titleText, subtitleText, amountText, dateText,
          referenceText, statusText, descriptionText, actionButton, noteText, secondaryText);
    }
    // Reached only by a break; getResourceName expands the numeric ID into its full resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so the only way to obtain an instance is bind, after all thirteen lookups returned
   * non-null.
   */
  private VasHighwayPaymentListItemBinding(FrameLayout rootLayout, Barrier firstBarrier,
      Barrier secondBarrier, Barrier thirdBarrier, TextView titleText, TextView subtitleText,
      TextView amountText, TextView dateText, TextView referenceText, TextView statusText,
      TextView descriptionText, Button actionButton, TextView noteText, TextView secondaryText) {
    this.rootLayout = rootLayout;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.thirdBarrier = thirdBarrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.noteText = noteText;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns the root FrameLayout that holds every bound child.
   */
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
