/*
 * Gives typed access to the transfer summary layout, whose root is a NestedScrollView. Under it
 * sit a horizontal options list, a ConstraintLayout, a summary detail view, a set of summary
 * buttons, an image and two text views. inflate builds the tree detached, attaches it on request,
 * and calls bind. bind finds seven children by id and also exposes the root a second time as
 * scrollView. It throws on the first missing child, naming its resource.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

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

import app.resources10.LayoutIds;
import app.resources10.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the fragmentCyveRenSummary views. The root here is a
 * NestedScrollView, not a ConstraintLayout.
 */
public final class FragmentCyveRenSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same root view for scrollView, so both fields refer to one
   * object.
   */
  private final NestedScrollView root;

  public final HorizontalOptionsButtonList optionsList;

  /**
   * Found by id as a descendant here. In the confirmation binding, by contrast, the field of this
   * name is the root itself.
   */
  public final ConstraintLayout contentLayout;

  public final SummaryDetailView summaryDetails;

  public final OperativeSummaryButtons actionButtons;

  /**
   * Not looked up by id: bind assigns the root view, so this equals getRoot.
   */
  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView descriptionText;

  private FragmentCyveRenSummaryBinding(NestedScrollView root,
      HorizontalOptionsButtonList optionsList, ConstraintLayout contentLayout,
      SummaryDetailView summaryDetails, OperativeSummaryButtons actionButtons,
      NestedScrollView scrollView, TextView titleText, ImageView iconImage,
      TextView descriptionText) {
    this.root = root;
    this.optionsList = optionsList;
    this.contentLayout = contentLayout;
    this.summaryDetails = summaryDetails;
    this.actionButtons = actionButtons;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCyveRenSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyveRenSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the NestedScrollView root rather than the
    // parent. The attach happens separately.
    View root = inflater.inflate(LayoutIds.fragmentCyveRenSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyveRenSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that was missing.
    missingId: {
      id = ViewIds.summaryOptionsList;
      HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ViewIds.summaryContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryDetailView;
      SummaryDetailView summaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetails == null) {
        break missingId;
      }

      id = ViewIds.summaryActionButtons;
      OperativeSummaryButtons actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      // The root is cast here, after the first four lookups. A root that is not a NestedScrollView
      // throws ClassCastException at this point, but only once those four children have been
      // found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.summaryTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.summaryIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.summaryDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast again for the root field, so root and scrollView hold the same reference.
      return new FragmentCyveRenSummaryBinding((NestedScrollView) rootView, optionsList,
          contentLayout, summaryDetails, actionButtons, scrollView, titleText, iconImage,
          descriptionText);
    }
    // Builds the exception message from the resource name of the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
