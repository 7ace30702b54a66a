/*
 * Wraps an FAQ list item whose ConstraintLayout root holds a divider, an icon, and title and
 * description MarkedTextViews. inflate creates it from the layout detached, optionally adds it to
 * a parent, and hands it to bind. bind finds the four children by ID and throws a
 * NullPointerException naming the first missing one.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.text.MarkedTextView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneQuateTraFaqListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MarkedTextView descriptionText;

  @NonNull
  public final MarkedTextView titleText;

  private ViewOneQuateTraFaqListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView icon, @NonNull MarkedTextView descriptionText,
      @NonNull MarkedTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneQuateTraFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneQuateTraFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; addView below attaches it, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_one_footer_help_faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneQuateTraFaqListItemBinding bind(@NonNull View rootView) {
    // Lookups go divider, icon, title, description; the exception names the first of these absent
    // from rootView.
    int id;
    missingId: {
      id = ViewIds.faq_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.faq_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.faq_title_text;
      MarkedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.faq_description_text;
      MarkedTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Description precedes title in the constructor's arguments although title is looked up
      // first. Both are MarkedTextView, so swapping them would still compile and would bind each
      // field to the other's view.
      return new ViewOneQuateTraFaqListItemBinding((ConstraintLayout) rootView, divider, icon,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
