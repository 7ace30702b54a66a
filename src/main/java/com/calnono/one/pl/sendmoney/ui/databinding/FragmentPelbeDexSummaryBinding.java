/*
 * Connects an inflated summary layout, rooted in a NestedScrollView, to typed fields. These cover
 * an options list, a details layout, a summary detail view, action buttons, a message, an icon and
 * a title. The inflate overloads inflate the layout and hand the root to bind, the only caller of
 * the private constructor. bind looks up seven children by ID in order and throws an exception
 * naming the first missing one's resource. The eighth field, scrollView, is the root itself.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import SG.ViewIds;
import SG.LayoutIds;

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

public final class FragmentPelbeDexSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalOptionsButtonList optionsList;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final SummaryDetailView summaryDetail;

  @NonNull
  public final OperativeSummaryButtons actionButtons;

  /**
   * Same object as rootView, so getRoot and this field give the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView summaryTitleText;

  private FragmentPelbeDexSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalOptionsButtonList optionsList, @NonNull ConstraintLayout detailsLayout,
      @NonNull SummaryDetailView summaryDetail, @NonNull OperativeSummaryButtons actionButtons,
      @NonNull NestedScrollView scrollView, @NonNull TextView messageText,
      @NonNull ImageView iconImage, @NonNull TextView summaryTitleText) {
    this.rootView = rootView;
    this.optionsList = optionsList;
    this.detailsLayout = detailsLayout;
    this.summaryDetail = summaryDetail;
    this.actionButtons = actionButtons;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.summaryTitleText = summaryTitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelbeDexSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelbeDexSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is a separate addView when
    // attachToParent is true, and that step throws a NullPointerException with a null parent.
    View root = inflater.inflate(LayoutIds.summaryLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelbeDexSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = ViewIds.optionsList;
      HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ViewIds.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryDetail;
      SummaryDetailView summaryDetail = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetail == null) {
        break missingId;
      }

      id = ViewIds.actionButtons;
      OperativeSummaryButtons actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below the view
      // it is given and would never return the root. This cast runs before the last three lookups,
      // so a root that is not a NestedScrollView fails here even if messageText is missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The icon uses ViewIds.summaryIconImage, not an ID named after the field.
      id = ViewIds.summaryIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.summaryTitleText;
      TextView summaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitleText == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the object already held in scrollView.
      return new FragmentPelbeDexSummaryBinding((NestedScrollView) rootView, optionsList,
          detailsLayout, summaryDetail, actionButtons, scrollView, messageText, iconImage,
          summaryTitleText);
    }
    // Reached only by a break, with id holding the first missing view's ID. For example, id is
    // ViewIds.messageText if the first four lookups succeeded and messageText failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
