/*
 * Binds a month-picker header made of two image buttons and a month label, inside a
 * ConstraintLayout root. inflate builds the tree from LayoutIds.view_header_month_picker and
 * passes the root to bind. bind checks the three children in the order previous, next, month text,
 * and then returns an immutable holder. If any child is missing, bind throws with that child's
 * resource name instead.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewHeaderMonthPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an ImageView, not a Button. Click handling has to be attached by the caller.
   */
  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView monthText;

  private ViewHeaderMonthPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previousButton, @NonNull ImageView nextButton,
      @NonNull TextView monthText) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params. The addView below
    // then attaches the view only when asked, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_header_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderMonthPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both buttons are absent, the error names month_previous_button, because that lookup
      // runs first.
      id = ResourceIds.month_previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ResourceIds.month_next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.month_text;
      // The view with this id must be a TextView or a subclass of it, or the assignment throws
      // ClassCastException.
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // All three children have passed their checks by this point. Only the cast to
      // ConstraintLayout can still fail.
      return new ViewHeaderMonthPickerBinding((ConstraintLayout) rootView, previousButton,
          nextButton, monthText);
    }
    // The id is turned into its resource name, so the NullPointerException message names the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
