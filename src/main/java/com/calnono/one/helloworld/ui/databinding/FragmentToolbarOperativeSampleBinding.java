/*
 * Wraps a layout whose root is a ScrollView and exposes twelve of its descendant views as public
 * final fields: four debouncing buttons, four generic text inputs, one summary-buttons widget and
 * three switches. Callers either inflate the layout with one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each view by a ViewIds
 * constant before building the object. The constructor is private, so every instance comes from
 * bind and every field holds a view that was actually found.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;

public final class FragmentToolbarOperativeSampleBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached through getRoot. bind casts the given root to ScrollView,
   * so this field never holds another type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DebouncingButton firstButton;

  @NonNull
  public final DebouncingButton secondButton;

  @NonNull
  public final DebouncingButton thirdButton;

  @NonNull
  public final GenericEditText firstInput;

  @NonNull
  public final GenericEditText secondInput;

  @NonNull
  public final OperativeSummaryButtons toolbarOperativeSummary;

  @NonNull
  public final GenericEditText thirdInput;

  @NonNull
  public final GenericEditText fourthInput;

  @NonNull
  public final DebouncingButton fourthButton;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final SwitchCompat fourthSwitch0;

  @NonNull
  public final SwitchCompat fourthSwitch1;

  private FragmentToolbarOperativeSampleBinding(@NonNull ScrollView rootView,
      @NonNull DebouncingButton firstButton, @NonNull DebouncingButton secondButton,
      @NonNull DebouncingButton thirdButton, @NonNull GenericEditText firstInput,
      @NonNull GenericEditText secondInput, @NonNull OperativeSummaryButtons toolbarOperativeSummary,
      @NonNull GenericEditText thirdInput, @NonNull GenericEditText fourthInput,
      @NonNull DebouncingButton fourthButton, @NonNull SwitchCompat fourthSwitch,
      @NonNull SwitchCompat fourthSwitch0, @NonNull SwitchCompat fourthSwitch1) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.toolbarOperativeSummary = toolbarOperativeSummary;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fourthButton = fourthButton;
    this.fourthSwitch = fourthSwitch;
    this.fourthSwitch0 = fourthSwitch0;
    this.fourthSwitch1 = fourthSwitch1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater does not turn the
   * root's layout_ attributes into layout params.
   */
  @NonNull
  public static FragmentToolbarOperativeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarOperativeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit parent without adding the view yet. With attachToRoot true, inflate would return
    // parent instead of the layout's root, and bind would search the wrong view.
    View root = inflater.inflate(ResourceIds.fragment_toolbar_operative_sample, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. A missing view therefore throws while the root may already be a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, including one inflated elsewhere. It does not
   * inflate anything itself.
   */
  @NonNull
  public static FragmentToolbarOperativeSampleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup leave with one break. Because id always holds the
    // last id tried, the error below names the first absent view. Example: if the three buttons
    // are found but the first input is not, id is toolbar_operative_first_input when the break
    // fires.
    missingId: {
      id = ViewIds.toolbar_operative_first_button;
      // findChildViewById returns null rather than throwing when no descendant has the id. The
      // result is cast to the declared type on assignment, so a view of another class under that
      // id throws ClassCastException.
      DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_second_button;
      DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_third_button;
      DebouncingButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_first_input;
      GenericEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_second_input;
      GenericEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_summary;
      OperativeSummaryButtons toolbarOperativeSummary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOperativeSummary == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_third_input;
      GenericEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_fourth_input;
      GenericEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_fourth_button;
      DebouncingButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_fourth_switch;
      SwitchCompat fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_fourth_switch_0;
      SwitchCompat fourthSwitch0 = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch0 == null) {
        break missingId;
      }

      id = ViewIds.toolbar_operative_fourth_switch_1;
      SwitchCompat fourthSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView's
      // root is not a ScrollView.
      return new FragmentToolbarOperativeSampleBinding((ScrollView) rootView, firstButton,
          secondButton, thirdButton, firstInput, secondInput, toolbarOperativeSummary, thirdInput,
          fourthInput, fourthButton, fourthSwitch, fourthSwitch0, fourthSwitch1);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
