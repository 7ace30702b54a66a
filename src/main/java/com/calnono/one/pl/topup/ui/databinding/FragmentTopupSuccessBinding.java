/*
 * Holds typed references to the views of the top-up success screen, whose root is a
 * NestedScrollView. Either inflate overload loads the layout and hands the root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only when all of
 * them are found; otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final and set once in the private constructor, so an instance can only be obtained
 * through inflate or bind.
 */
package com.calnono.one.pl.topup.ui.databinding;

import resources.TopupIds;
import resources.TopupLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentTopupSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SummaryDetailView summaryDetail;

  @NonNull
  public final OperativeSummaryButtons summaryButtons;

  @NonNull
  public final HorizontalOptionsButtonList optionsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  private FragmentTopupSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull SummaryDetailView summaryDetail,
      @NonNull OperativeSummaryButtons summaryButtons,
      @NonNull HorizontalOptionsButtonList optionsList, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.layout = layout;
    this.summaryDetail = summaryDetail;
    this.summaryButtons = summaryButtons;
    this.optionsList = optionsList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params.
    // Attaching is done separately below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(TopupLayouts.fragmentTopupSuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = TopupIds.successLayout;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The id is assigned before each lookup, so a break leaves it holding the id of the view
      // that failed.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = TopupIds.successSummaryDetail;
      SummaryDetailView summaryDetail = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetail == null) {
        break missingId;
      }

      id = TopupIds.successSummaryButtons;
      OperativeSummaryButtons summaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (summaryButtons == null) {
        break missingId;
      }

      id = TopupIds.successOptionsList;
      HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The scroll view is not looked up: the root itself is cast. A root of any other type throws
      // ClassCastException here, before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = TopupIds.successTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = TopupIds.successIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = TopupIds.successMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentTopupSuccessBinding((NestedScrollView) rootView, layout, summaryDetail,
          summaryButtons, optionsList, scrollView, titleText, iconImage, messageText);
    }
    // Example: if successLayout is found but successSummaryDetail is not, id still holds
    // successSummaryDetail. getResourceName turns it into the package:type/entry form that ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
