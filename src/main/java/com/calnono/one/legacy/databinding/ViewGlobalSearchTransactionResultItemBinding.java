/*
 * Holds typed references to the views of a transaction search-result row whose root is a
 * ConstraintLayout. inflate builds the tree from
 * LayoutIds.view_global_search_transaction_result_item and passes the root to bind. bind finds
 * seven required children in a fixed order and stops at the first one that is absent. The holder's
 * fields are final, so one instance stays tied to one view tree for its whole life.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.MarkedTextView;

public final class ViewGlobalSearchTransactionResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MarkedTextView descriptionText;

  @NonNull
  public final MarkedTextView amountText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView timeText;

  /**
   * This is the same object as rootView. bind fills it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ViewGlobalSearchTransactionResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView dateText,
      @NonNull MarkedTextView descriptionText, @NonNull MarkedTextView amountText,
      @NonNull ImageView icon, @NonNull TextView categoryText, @NonNull TextView timeText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.amountText = amountText;
    this.icon = icon;
    this.categoryText = categoryText;
    this.timeText = timeText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalSearchTransactionResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalSearchTransactionResultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout params while the root is
    // still returned. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_global_search_transaction_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalSearchTransactionResultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order written, so when several views are missing the error names
      // the first one in that order. For example, if both transaction_date_text and
      // transaction_time_text are absent, only transaction_date_text is reported.
      id = ResourceIds.transaction_container;
      // findChildViewById returns a generic type, so the check happens at this assignment. A view
      // with this id but a different class throws ClassCastException rather than being treated as
      // missing.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.transaction_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.transaction_description_text;
      // The view with this id must be a MarkedTextView or a subclass of it. A plain TextView fails
      // the cast at this assignment.
      MarkedTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.transaction_amount_text;
      MarkedTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.transaction_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.transaction_category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = ResourceIds.transaction_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. It sits after the child lookups, so a
      // non-ConstraintLayout root surfaces here only once every required child has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root is passed twice, as rootView and as contentLayout, so both fields point to the
      // same view.
      return new ViewGlobalSearchTransactionResultItemBinding((ConstraintLayout) rootView, container,
          dateText, descriptionText, amountText, icon, categoryText, timeText, contentLayout);
    }
    // Reached only through a break, and by then id holds the resource id of the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
