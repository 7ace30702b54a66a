/*
 * Binds the view_search_faq_need_help_item layout: a ConstraintLayout root, also exposed as view,
 * with a title and a description MarkedTextView, two ImageViews and a divider View, all required.
 * The inflate overloads build the tree and pass it to bind. bind casts the root, resolves the five
 * children in order and throws at the first one not found, naming its id. The binding holds final
 * references, so it stays tied to the tree given to bind.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.MarkedTextView;

public final class ViewSearchFaqNeedHelpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name, because bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final MarkedTextView titleText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final MarkedTextView descriptionText;

  @NonNull
  public final View dividerView;

  private ViewSearchFaqNeedHelpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout view, @NonNull MarkedTextView titleText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull MarkedTextView descriptionText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.view = view;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFaqNeedHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFaqNeedHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_search_faq_need_help_item, parent, false);
    // The flag only decides whether addView runs, and a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFaqNeedHelpItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = ResourceIds.need_help_title_text;
      MarkedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Example: the title is found and the first icon is missing, so id is need_help_first_icon
      // when the break runs, and the second icon, description and divider are never searched.
      id = ResourceIds.need_help_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.need_help_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.need_help_description_text;
      MarkedTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.need_help_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ViewSearchFaqNeedHelpItemBinding((ConstraintLayout) rootView, view, titleText,
          firstIcon, secondIcon, descriptionText, dividerView);
    }
    // id names the child whose lookup returned null, because each lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
