/*
 * Binds a ConstraintLayout date-filter layout with start and end date inputs, their text input
 * layouts and label views, a tab component, an icon and a title, exposing them as final non-null
 * fields. The inflate overloads inflate the layout and pass the tree to bind, which finds nine
 * children by id in a fixed order, casts the root for the layout field and throws naming the first
 * missing child. Each date has three related fields, an EditText, a TextInputLayout and an
 * ImageLabelLayout, all bound separately.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.image.ImageLabelLayout;
import com.calnono.one.presentation.view.tab.CustomTabComponent;

public final class ViewTransactionFilterDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id, not taken from endDateLayout, so the binding does not depend on how the
   * input sits inside that layout.
   */
  @NonNull
  public final EditText endDateInput;

  @NonNull
  public final EditText startDateInput;

  @NonNull
  public final ImageView icon;

  /**
   * Material component from the Android material library, found by id like the rest.
   */
  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final ImageLabelLayout startLabel;

  @NonNull
  public final ImageLabelLayout endLabel;

  @NonNull
  public final TextInputLayout endDateLayout;

  /**
   * The root cast to ConstraintLayout, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomTabComponent tabs;

  @NonNull
  public final TextView titleText;

  private ViewTransactionFilterDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText endDateInput, @NonNull EditText startDateInput, @NonNull ImageView icon,
      @NonNull TextInputLayout startDateLayout, @NonNull ImageLabelLayout startLabel,
      @NonNull ImageLabelLayout endLabel, @NonNull TextInputLayout endDateLayout,
      @NonNull ConstraintLayout layout, @NonNull CustomTabComponent tabs,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.endDateInput = endDateInput;
    this.startDateInput = startDateInput;
    this.icon = icon;
    this.startDateLayout = startDateLayout;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.endDateLayout = endDateLayout;
    this.layout = layout;
    this.tabs = tabs;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionFilterDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionFilterDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is always this layout; the parent, when
    // given, only provides layout params until addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_transaction_filter_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionFilterDatesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is overwritten before every lookup, so the exit reports only the first miss; with
    // endDateLayout and titleText both absent, endDateLayout is named.
    missingId: {
      id = ViewIds.filter_end_date_input;
      // findChildViewById is generic, so assigning to EditText inserts a cast; a view with this id
      // of another class throws ClassCastException instead of breaking out.
      EditText endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = ViewIds.filter_end_date_layout;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = ViewIds.filter_start_date_input;
      EditText startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = ViewIds.filter_start_date_layout;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = ViewIds.filter_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.filter_start_label;
      ImageLabelLayout startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = ViewIds.filter_end_label;
      ImageLabelLayout endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      // The root cast comes after seven lookups and before the last two, so a root of another type
      // throws ClassCastException only when those seven children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.filter_tabs;
      // Declared type drives the cast, so the view with this id must be a CustomTabComponent or
      // assignment throws ClassCastException.
      CustomTabComponent tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.filter_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; arguments follow the constructor order, and
      // swapping the same-typed start and end fields would still compile but bind the wrong views.
      return new ViewTransactionFilterDatesBinding((ConstraintLayout) rootView, endDateInput,
          startDateInput, icon, startDateLayout, startLabel, endLabel, endDateLayout, layout, tabs,
          titleText);
    }
    // Resolved only on failure, turning the numeric id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
