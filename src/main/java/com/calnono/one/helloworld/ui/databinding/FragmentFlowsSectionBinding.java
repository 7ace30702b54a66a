/*
 * Maps a layout with a ConstraintLayout root to typed references for fifteen views: a
 * DebouncingButton, two SwitchCompat toggles, three GenericEditText inputs and nine TextView
 * labels. inflate creates the views from the layout resource and passes the root to bind. bind
 * resolves the fifteen children in a fixed order that interleaves the types. It builds the binding
 * only when every one is present; the first missing id ends the search and is reported in a
 * NullPointerException. All fields are final and refer to the views found during that single bind
 * call.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;

public final class FragmentFlowsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton actionButton;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final GenericEditText firstInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final GenericEditText secondInput;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final GenericEditText thirdInput;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  /**
   * The parameter order must match the argument order used in bind. Because many parameters share
   * the TextView type, swapping two labels would still compile yet bind the wrong view to each
   * field.
   */
  private FragmentFlowsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton actionButton, @NonNull SwitchCompat firstSwitch,
      @NonNull GenericEditText firstInput, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull GenericEditText secondInput,
      @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull SwitchCompat secondSwitch, @NonNull GenericEditText thirdInput,
      @NonNull TextView eighthLabel, @NonNull TextView ninthLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstSwitch = firstSwitch;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.secondInput = secondInput;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.secondSwitch = secondSwitch;
    this.thirdInput = thirdInput;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root whose XML layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout root itself is returned. Attaching happens
    // afterwards through addView, so a true flag with a null parent throws NullPointerException at
    // that call.
    View root = inflater.inflate(ResourceIds.fragment_flows_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowsSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is overwritten, so when a break exits this block, id is the id that
    // was not found. Lookups run from the action button down to ninthLabel. For example, if
    // everything through secondInput resolves and flows_sixth_label does not, the throw reports
    // flows_sixth_label, and the six ids after it are never searched.
    missingId: {
      id = ViewIds.flows_action_button;
      // The result is cast to DebouncingButton by this assignment. A view of another class with
      // the same id throws ClassCastException here instead of being reported as missing.
      DebouncingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.flows_first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.flows_first_input;
      // GenericEditText has its own id lookup, like each other child; a plain EditText under
      // flows_first_input would fail the cast at this assignment.
      GenericEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.flows_first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_second_input;
      GenericEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.flows_sixth_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_seventh_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = ViewIds.flows_third_input;
      GenericEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.flows_eighth_label;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = ViewIds.flows_ninth_label;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      // Every one of the fifteen lookups has succeeded by this point. The root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentFlowsSectionBinding((ConstraintLayout) rootView, actionButton, firstSwitch,
          firstInput, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, secondInput,
          sixthLabel, seventhLabel, secondSwitch, thirdInput, eighthLabel, ninthLabel);
    }
    // getResourceName converts the failing numeric id into its package:type/name form for the
    // exception message. An id unknown to these resources makes that call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
