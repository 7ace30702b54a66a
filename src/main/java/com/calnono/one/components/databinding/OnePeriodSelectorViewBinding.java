/*
 * Binds a period selector made of a previous button, a label and a next button, inflated straight
 * into a caller's parent. inflate attaches the layout to the parent and binds the parent. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one missing.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnono.flame.components.view.button.IconActionButtonView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OnePeriodSelectorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconActionButtonView previousButton;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final IconActionButtonView nextButton;

  private OnePeriodSelectorViewBinding(@NonNull View rootView,
      @NonNull IconActionButtonView previousButton, @NonNull TextView periodLabel,
      @NonNull IconActionButtonView nextButton) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.periodLabel = periodLabel;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePeriodSelectorViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // If previousButton is missing, periodLabel and nextButton are never looked up, and the error
    // names only the previous-button id.
    missingId: {
      id = ViewIds.period_previous_button;
      IconActionButtonView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ViewIds.period_label;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = ViewIds.period_next_button;
      IconActionButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // All three views were found, so the binding is built with the caller-supplied rootView as
      // its root.
      return new OnePeriodSelectorViewBinding(rootView, previousButton, periodLabel, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OnePeriodSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the views are added to parent and the binding is built on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.one_period_selector_view, parent);
    return bind(parent);
  }
}
