/*
 * Binds the standing-order summary fragment layout. Its ScrollView root holds a title, summary
 * buttons, a CardView, an image, a SummaryDetailView, an inner ConstraintLayout and a footer text.
 * Both inflate overloads end in bind, which resolves the children by id in a fixed order and
 * throws a NullPointerException naming the first one missing. getRoot and the scrollView field
 * return the same object. Ids shared with the payee summary layout, such as summary_title and
 * summary_footer, are looked up here in the same relative order.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentStandingOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OperativeSummaryButtons buttons;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SummaryDetailView detailView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageView;

  /**
   * An inner ConstraintLayout found by summary_layout, distinct from the root ScrollView.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Not looked up: bind casts the root to obtain it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  private FragmentStandingOrderSummaryBinding(@NonNull ScrollView rootView,
      @NonNull OperativeSummaryButtons buttons, @NonNull CardView cardView,
      @NonNull SummaryDetailView detailView, @NonNull TextView footerText,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull ScrollView scrollView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cardView = cardView;
    this.detailView = detailView;
    this.footerText = footerText;
    this.imageView = imageView;
    this.layout = layout;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false goes to the inflater and the view is added afterward, so a true attachToParent with a
   * null parent throws at addView.
   */
  @NonNull
  public static FragmentStandingOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_standing_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup so the failure path can name the view.
   */
  @NonNull
  public static FragmentStandingOrderSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.summary_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.summary_buttons;
      OperativeSummaryButtons buttons = (OperativeSummaryButtons) ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = ViewIds.summary_card;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out. id keeps summary_card, which has already
      // passed its check.
      ScrollView scrollView = (ScrollView) rootView;

      id = ViewIds.summary_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.summary_detail;
      SummaryDetailView detailView = (SummaryDetailView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // Checked after the detail view and before the footer. If both summary_layout and
      // summary_footer are missing, the message names summary_layout.
      id = ViewIds.summary_layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.summary_footer;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Constructor order differs from lookup order. footerText and titleView share a type, so
      // swapping them compiles without error and binds the wrong views.
      return new FragmentStandingOrderSummaryBinding((ScrollView) rootView, buttons, cardView,
          detailView, footerText, imageView, layout, scrollView, titleView);
    }
    // Example: with summary_card absent, the title and buttons pass and id holds
    // ViewIds.summary_card. The message names that id, and the image and later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
