/*
 * Binds a LinearLayout-rooted layout that holds a summary-buttons widget and a text view. The
 * inflate overloads create the tree and pass it to bind. bind looks up both views in order and
 * throws, naming the first missing id, before any object is built.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.OperativeSummaryButtons;

public final class FragmentTooltipContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OperativeSummaryButtons toolbarOperativeSummary;

  @NonNull
  public final TextView textView;

  /**
   * Reached only from bind, once both children are found.
   */
  private FragmentTooltipContentBinding(@NonNull LinearLayout rootView,
      @NonNull OperativeSummaryButtons toolbarOperativeSummary, @NonNull TextView textView) {
    this.rootView = rootView;
    this.toolbarOperativeSummary = toolbarOperativeSummary;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTooltipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTooltipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching, when asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(ResourceIds.fragment_tooltip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTooltipContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The block is left by break on the first null lookup, with id naming that view, for example
    // tooltip_content_text when only the summary exists.
    missingId: {
      id = ViewIds.tooltip_content_summary;
      // The field toolbarOperativeSummary is filled from the tooltip_content_summary id.
      OperativeSummaryButtons toolbarOperativeSummary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOperativeSummary == null) {
        break missingId;
      }

      id = ViewIds.tooltip_content_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTooltipContentBinding((LinearLayout) rootView, toolbarOperativeSummary, textView);
    }
    // Turns the leftover id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
