/*
 * Wraps one inflated DrawableIds.vasHighwayInvoiceListItem layout in an object whose public final
 * fields hold twelve required child views under a FrameLayout root. Both inflate overloads funnel
 * into bind, which looks up each child by ID in a fixed order. It calls the private constructor
 * only after all twelve are found. A missing child ends the chain with a NullPointerException
 * naming that child's resource, so a built instance never holds a null child field.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

public final class VasHighwayInvoiceListItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the public child fields.
   */
  private final FrameLayout rootLayout;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final Barrier barrier;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView statusText;

  public final LinearLayout detailsLayout;

  public final TextView detailText;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  /**
   * Convenience form for callers with no parent: it inflates detached, so the root gets no
   * parent-derived layout params.
   */
  public static VasHighwayInvoiceListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHighwayInvoiceListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. addView attaches it only when attachToParent is true, and a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(DrawableIds.vasHighwayInvoiceListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHighwayInvoiceListItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The labeled block lets any failed lookup jump to the error path with one break; reaching the
    // return means every lookup succeeded.
    missingId: {
      // Each step stores its ID in id before searching, so after a break id still names the
      // missing view. For example, a layout lacking invoiceBarrier passes both button checks and
      // then reports the barrier's ID.
      id = StringIds.invoiceFirstButton;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = StringIds.invoiceSecondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = StringIds.invoiceBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = StringIds.invoiceTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = StringIds.invoiceSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = StringIds.invoiceAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = StringIds.invoiceDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = StringIds.invoiceStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = StringIds.invoiceDetailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = StringIds.invoiceDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = StringIds.invoiceFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = StringIds.invoiceFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new VasHighwayInvoiceListItemBinding((FrameLayout) rootView, firstButton, secondButton,
          barrier, titleText, subtitleText, amountText, dateText, statusText, detailsLayout,
          detailText, footerLayout, footerText);
    }
    // Runs only after a break; getResourceName converts the failing numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private VasHighwayInvoiceListItemBinding(FrameLayout rootLayout, ImageButton firstButton,
      ImageButton secondButton, Barrier barrier, TextView titleText, TextView subtitleText,
      TextView amountText, TextView dateText, TextView statusText, LinearLayout detailsLayout,
      TextView detailText, LinearLayout footerLayout, TextView footerText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.barrier = barrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailsLayout = detailsLayout;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  /**
   * Returns the FrameLayout that every child field was searched under.
   */
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
