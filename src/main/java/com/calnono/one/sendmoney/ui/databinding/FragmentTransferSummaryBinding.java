/*
 * Binds the transfer summary layout, rooted in a ScrollView, to six typed child fields. inflate
 * creates the view tree and optionally attaches it to a parent. bind looks up the title, buttons,
 * options list, icon, summary detail and label in that order, stopping at the first one that is
 * absent and throwing with its resource name. No nested bindings are involved; each field holds
 * the view itself.
 */
package com.calnono.one.sendmoney.ui.databinding;

import BP.LayoutIds;
import BP.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentTransferSummaryBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView title;

  public final OperativeSummaryButtons buttons;

  public final HorizontalOptionsButtonList optionsList;

  public final ImageView icon;

  public final SummaryDetailView summaryDetail;

  public final TextView label;

  /**
   * Private, so instances come only from bind, with every field set.
   */
  private FragmentTransferSummaryBinding(ScrollView rootView, TextView title,
      OperativeSummaryButtons buttons, HorizontalOptionsButtonList optionsList,
      ImageView icon, SummaryDetailView summaryDetail, TextView label) {
    this.rootView = rootView;
    this.title = title;
    this.buttons = buttons;
    this.optionsList = optionsList;
    this.icon = icon;
    this.summaryDetail = summaryDetail;
    this.label = label;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentTransferSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTransferSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. The root is added explicitly
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentTransferSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransferSummaryBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup. If the icon and label were both missing, the message
      // would name summaryIcon, since it is checked first.
      id = ViewIds.summaryTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.summaryButtons;
      OperativeSummaryButtons buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = ViewIds.summaryOptionsList;
      HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ViewIds.summaryIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.transferSummaryDetail;
      SummaryDetailView summaryDetail = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetail == null) {
        break missingId;
      }

      id = ViewIds.summaryLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root ScrollView is cast rather than
      // looked up. Another root type throws a ClassCastException here.
      return new FragmentTransferSummaryBinding((ScrollView) rootView, title, buttons, optionsList,
          icon, summaryDetail, label);
    }
    // Runs only after a break. getResourceName turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
