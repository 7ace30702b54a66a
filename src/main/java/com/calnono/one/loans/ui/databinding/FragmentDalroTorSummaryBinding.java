/*
 * Gives typed access to the title, icon, description, summary detail view and two button lists of
 * a summary layout whose root is a ScrollView. inflate creates the tree and hands its root to
 * bind, which resolves each child by ID in order and throws a NullPointerException naming the
 * first one missing. No nested bindings are involved here, so every field is a view found directly
 * under the root.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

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

/**
 * Binding for the fragment_partial_amortization_summary layout.
 */
public final class FragmentDalroTorSummaryBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so the root of this layout must be one; getRoot returns it unchanged.
   */
  private final ScrollView root;

  public final TextView titleText;

  public final OperativeSummaryButtons operativeButtons;

  public final HorizontalOptionsButtonList optionsList;

  public final ImageView icon;

  public final SummaryDetailView summary;

  public final TextView descriptionText;

  /**
   * No parent, so no attaching and no parent-based layout parameters; the caller places the root
   * itself.
   */
  public static FragmentDalroTorSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. Inflation never attaches by itself, so bind
   * always gets the layout root rather than parent.
   */
  public static FragmentDalroTorSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_partial_amortization_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDalroTorSummaryBinding(ScrollView root, TextView titleText,
      OperativeSummaryButtons operativeButtons, HorizontalOptionsButtonList optionsList,
      ImageView icon, SummaryDetailView summary, TextView descriptionText) {
    this.root = root;
    this.titleText = titleText;
    this.operativeButtons = operativeButtons;
    this.optionsList = optionsList;
    this.icon = icon;
    this.summary = summary;
    this.descriptionText = descriptionText;
  }

  /**
   * Lookup order is title, operative buttons, options list, icon, detail, description. If the icon
   * and description are both missing, the exception names only the icon's resource because the
   * checks stop there.
   */
  public static FragmentDalroTorSummaryBinding bind(View rootView) {
    int id = ViewIds.summaryTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.operativeButtons;
    // These casts assume the custom view classes are what the layout declares at these IDs; a
    // mismatch throws ClassCastException before the null check.
    OperativeSummaryButtons operativeButtons = (OperativeSummaryButtons) ViewBindings.findChildViewById(rootView, id);
    if (operativeButtons == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.optionsList;
    HorizontalOptionsButtonList optionsList = (HorizontalOptionsButtonList) ViewBindings.findChildViewById(rootView, id);
    if (optionsList == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.summaryIcon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.summaryDetail;
    SummaryDetailView summary = (SummaryDetailView) ViewBindings.findChildViewById(rootView, id);
    if (summary == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.summaryDescription;
    TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    // A non-ScrollView root throws ClassCastException here, after all six children were found.
    return new FragmentDalroTorSummaryBinding((ScrollView) rootView, titleText,
        operativeButtons, optionsList, icon, summary, descriptionText);
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
