/*
 * Binds the payee summary fragment layout, whose root is a ScrollView holding a title, summary
 * buttons, an image, a SummaryDetailView and a footer text. Both inflate overloads funnel into
 * bind. bind checks the required children in a fixed order and throws a NullPointerException
 * naming the first missing id. The root is exposed twice, through getRoot and the scrollView
 * field, as the same object.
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

import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentPayeeSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OperativeSummaryButtons buttons;

  @NonNull
  public final SummaryDetailView detailView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageView;

  /**
   * Same instance as rootView. bind takes it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  private FragmentPayeeSummaryBinding(@NonNull ScrollView rootView,
      @NonNull OperativeSummaryButtons buttons, @NonNull SummaryDetailView detailView,
      @NonNull TextView footerText, @NonNull ImageView imageView, @NonNull ScrollView scrollView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.detailView = detailView;
    this.footerText = footerText;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayeeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView call,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPayeeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_payee_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is title, buttons, image, detail, footer, and it differs from the
   * constructor's parameter order. Only the lookup order decides which id an error reports.
   */
  @NonNull
  public static FragmentPayeeSummaryBinding bind(@NonNull View rootView) {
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

      // Taking the root needs no id, so id still holds summary_buttons here and the missing-view
      // check is unaffected.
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

      id = ViewIds.summary_footer;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. footerText and titleView
      // share a type, so swapping them would still compile and silently bind the wrong views.
      return new FragmentPayeeSummaryBinding((ScrollView) rootView, buttons, detailView, footerText,
          imageView, scrollView, titleView);
    }
    // Example: with only summary_footer absent, the first four lookups pass and id is left at
    // ViewIds.summary_footer. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
