/*
 * Binds layout LayoutIds.fragmentSelveRiaSettlementPeriods to ten public view fields plus a
 * ConstraintLayout root. The fields are a DebouncingButton, two GenericEditText fields, two
 * ArrowButton views, three text views, a divider and a content layout. Control goes from inflate
 * to bind and then to the private constructor. bind fetches the children in a fixed order and
 * turns the first missing one into a NullPointerException that carries the resource name. All
 * fields are final, so a binding reflects exactly the views found when bind ran.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.ui.view.button.ArrowButton;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;

public final class FragmentSelveRiaSettlementPeriodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton debouncingButton;

  @NonNull
  public final GenericEditText genericEditText;

  /**
   * arrowButton and secondArrowButton share a type and differ only in the ids they come from,
   * ViewIds.arrowButton and ViewIds.secondArrowButton.
   */
  @NonNull
  public final ArrowButton arrowButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ArrowButton secondArrowButton;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final GenericEditText secondGenericEditText;

  /**
   * Private; the ten child parameters are matched by position to the order of lookups in bind.
   */
  private FragmentSelveRiaSettlementPeriodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton debouncingButton, @NonNull GenericEditText genericEditText,
      @NonNull ArrowButton arrowButton, @NonNull TextView textView,
      @NonNull ArrowButton secondArrowButton, @NonNull TextView secondTextView,
      @NonNull View divider, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView thirdTextView, @NonNull GenericEditText secondGenericEditText) {
    this.rootView = rootView;
    this.debouncingButton = debouncingButton;
    this.genericEditText = genericEditText;
    this.arrowButton = arrowButton;
    this.textView = textView;
    this.secondArrowButton = secondArrowButton;
    this.secondTextView = secondTextView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.thirdTextView = thirdTextView;
    this.secondGenericEditText = secondGenericEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelveRiaSettlementPeriodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters during inflation. Attaching happens through addView
   * only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static FragmentSelveRiaSettlementPeriodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind expects
    // to receive.
    View root = inflater.inflate(LayoutIds.fragmentSelveRiaSettlementPeriods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it contains all ten ids below and has a
   * ConstraintLayout root.
   */
  @NonNull
  public static FragmentSelveRiaSettlementPeriodsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is set before each search and left untouched on a break, so the exception names the exact
    // child that was missing; with no divider, for example, it reports ViewIds.divider.
    missingId: {
      id = ViewIds.debouncingButton;
      DebouncingButton debouncingButton = ViewBindings.findChildViewById(rootView, id);
      if (debouncingButton == null) {
        break missingId;
      }

      id = ViewIds.genericEditText;
      GenericEditText genericEditText = ViewBindings.findChildViewById(rootView, id);
      if (genericEditText == null) {
        break missingId;
      }

      // The generic lookup assigns into an ArrowButton, so a view with this id of another class
      // fails with ClassCastException rather than taking the missing-id path.
      id = ViewIds.arrowButton;
      ArrowButton arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.secondArrowButton;
      ArrowButton secondArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (secondArrowButton == null) {
        break missingId;
      }

      id = ViewIds.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Lookups are scoped to rootView, so reusing ViewIds.divider in other layouts does not clash
      // with this one.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.secondGenericEditText;
      GenericEditText secondGenericEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondGenericEditText == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; casting the root to ConstraintLayout is the
      // last step that can still fail.
      return new FragmentSelveRiaSettlementPeriodsBinding((ConstraintLayout) rootView,
          debouncingButton, genericEditText, arrowButton, textView, secondArrowButton,
          secondTextView, divider, contentLayout, thirdTextView, secondGenericEditText);
    }
    // Only the first absent view is named, because the block is left at the first failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
