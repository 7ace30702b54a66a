/*
 * Binds the large cart summary: a FrameLayout root with a total label, discount text, delivery
 * text, a price row and a total text. inflate creates the hierarchy and passes it to bind.
 * VasCartFragmentBinding also calls bind on a view it found. bind takes the root itself as
 * container and looks up the other five views in a fixed order. It throws a NullPointerException
 * naming the first id that is missing.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasCartSummaryBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Refers to the same FrameLayout object as root; bind assigns it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final TextView totalText;

  @NonNull
  public static VasCartSummaryBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCartSummaryBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is a separate, optional
    // step.
    View root = inflater.inflate(LayoutIds2.cartSummaryBig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCartSummaryBigBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull TextView totalLabel, @NonNull TextView discountText, @NonNull TextView deliveryText,
      @NonNull LinearLayout priceRow, @NonNull TextView totalText) {
    this.root = root;
    this.container = container;
    this.totalLabel = totalLabel;
    this.discountText = discountText;
    this.deliveryText = deliveryText;
    this.priceRow = priceRow;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCartSummaryBigBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // The container is the root cast to FrameLayout, so no id is set or checked for it; a root
      // of another type throws ClassCastException before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      // The order is totalLabel, summaryText, deliveryText, priceRow, totalText. If deliveryText
      // and totalText are both absent, id still holds WidgetIds.deliveryText when the block is
      // left, so the message names that view and the last two lookups never run.
      id = WidgetIds.totalLabel;
      TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // The discountText field is filled from the id WidgetIds.summaryText. This is the same id
      // that VasCartSummarySmallBinding reads into its summaryText field.
      id = WidgetIds.summaryText;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = WidgetIds.deliveryText;
      TextView deliveryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = WidgetIds.priceRow;
      // The view under priceRow must be a LinearLayout, unlike the TextView lookups around it, or
      // this cast throws ClassCastException.
      LinearLayout priceRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = WidgetIds.totalText;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as container, so both fields refer to one
      // view.
      return new VasCartSummaryBigBinding((FrameLayout) rootView, container, totalLabel,
          discountText, deliveryText, priceRow, totalText);
    }
    // getResourceName converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
