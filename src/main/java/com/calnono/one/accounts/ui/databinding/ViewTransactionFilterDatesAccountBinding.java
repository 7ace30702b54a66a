/*
 * Binds the transaction filter dates view of an account screen under a ConstraintLayout root. The
 * view holds start and end date inputs with their text input layouts and image labels, a calendar
 * icon, a tab component and an error text. inflate passes the new root to bind, which finds each
 * child by id, uses the root itself as the container layout and throws a NullPointerException
 * naming the first id it cannot find. Lookup order and constructor parameter order match, which
 * keeps additions easy to line up.
 */
package com.calnono.one.accounts.ui.databinding;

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

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewTransactionFilterDatesAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView calendarIcon;

  /**
   * The same object as the root held in rootLayout; bind fills it from rootView, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageLabelLayout endDateLabel;

  @NonNull
  public final TextInputLayout endDateLayout;

  @NonNull
  public final EditText endDateInput;

  @NonNull
  public final ImageLabelLayout startDateLabel;

  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final EditText startDateInput;

  @NonNull
  public final CustomTabComponent tabComponent;

  @NonNull
  public static ViewTransactionFilterDatesAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionFilterDatesAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ConstraintLayout root; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(LayoutIds.viewTransactionFilterDatesAccount, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so only bind can build the holder; its parameters follow the same order as the
   * lookups in bind.
   */
  private ViewTransactionFilterDatesAccountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText startDateInput, @NonNull TextInputLayout startDateLayout,
      @NonNull EditText endDateInput, @NonNull TextInputLayout endDateLayout,
      @NonNull ImageView calendarIcon, @NonNull ImageLabelLayout startDateLabel,
      @NonNull ImageLabelLayout endDateLabel, @NonNull ConstraintLayout containerLayout,
      @NonNull CustomTabComponent tabComponent, @NonNull TextView errorTextView) {
    this.rootLayout = rootLayout;
    this.startDateInput = startDateInput;
    this.startDateLayout = startDateLayout;
    this.endDateInput = endDateInput;
    this.endDateLayout = endDateLayout;
    this.calendarIcon = calendarIcon;
    this.startDateLabel = startDateLabel;
    this.endDateLabel = endDateLabel;
    this.containerLayout = containerLayout;
    this.tabComponent = tabComponent;
    this.errorTextView = errorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that containerLayout references.
    return rootLayout;
  }

  @NonNull
  public static ViewTransactionFilterDatesAccountBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = ViewIds.startDateInput;
      EditText startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = ViewIds.startDateLayout;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = ViewIds.endDateInput;
      EditText endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = ViewIds.endDateLayout;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = ViewIds.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = ViewIds.startDateLabel;
      ImageLabelLayout startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = ViewIds.endDateLabel;
      ImageLabelLayout endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds endDateLabel's id. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, after seven lookups have passed
      // and before the tab component is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // id is reassigned before the check, so a missing tab component is reported as tabComponent,
      // not endDateLabel.
      id = ViewIds.tabComponent;
      CustomTabComponent tabComponent = ViewBindings.findChildViewById(rootView, id);
      if (tabComponent == null) {
        break missingId;
      }

      id = ViewIds.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // Casting the root again for rootLayout gives the same object as containerLayout, so getRoot
      // and containerLayout point to one view.
      return new ViewTransactionFilterDatesAccountBinding((ConstraintLayout) rootView,
          startDateInput, startDateLayout, endDateInput, endDateLayout, calendarIcon, startDateLabel,
          endDateLabel, containerLayout, tabComponent, errorTextView);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
