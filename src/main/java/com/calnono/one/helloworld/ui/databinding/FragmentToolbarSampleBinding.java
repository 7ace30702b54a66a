/*
 * Holds typed references to eleven views inside a ScrollView-rooted layout: three generic edit
 * texts, one tab component and seven switches. The two inflate overloads create the view tree, and
 * both delegate to bind. bind resolves each view by a ViewIds constant in a fixed order and builds
 * the object only once all of them exist. Otherwise it throws, naming the first id it could not
 * find. Instances are read-only holders; no state changes after construction.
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

import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.tab.CustomTabComponent;

public final class FragmentToolbarSampleBinding implements ViewBinding {
  /**
   * Always the ScrollView passed to bind and cast there, and returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GenericEditText firstEditText;

  @NonNull
  public final GenericEditText secondEditText;

  @NonNull
  public final GenericEditText thirdEditText;

  @NonNull
  public final CustomTabComponent toolbarSampleTabItems;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final SwitchCompat fifthSwitch;

  @NonNull
  public final SwitchCompat sixthSwitch;

  @NonNull
  public final SwitchCompat seventhSwitch;

  /**
   * Private, so an instance exists only after bind has found all eleven views.
   */
  private FragmentToolbarSampleBinding(@NonNull ScrollView rootView,
      @NonNull GenericEditText firstEditText, @NonNull GenericEditText secondEditText,
      @NonNull GenericEditText thirdEditText, @NonNull CustomTabComponent toolbarSampleTabItems,
      @NonNull SwitchCompat firstSwitch, @NonNull SwitchCompat secondSwitch,
      @NonNull SwitchCompat thirdSwitch, @NonNull SwitchCompat fourthSwitch,
      @NonNull SwitchCompat fifthSwitch, @NonNull SwitchCompat sixthSwitch,
      @NonNull SwitchCompat seventhSwitch) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.toolbarSampleTabItems = toolbarSampleTabItems;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
    this.seventhSwitch = seventhSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false. The
    // root then gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given, so inflate returns the layout's own
    // root for bind. The parent is still used to build fitting layout params.
    View root = inflater.inflate(ResourceIds.fragment_toolbar_sample, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated by other code, for example a fragment's existing view, as long as it
   * comes from this layout.
   */
  @NonNull
  public static FragmentToolbarSampleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Lookups run in field order, and id is overwritten before each one. When a lookup fails, the
    // break leaves the block with id still set to the failing view's id, and the code after the
    // block turns it into an error.
    missingId: {
      id = ViewIds.toolbar_sample_first_edit_text;
      GenericEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_second_edit_text;
      GenericEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_third_edit_text;
      GenericEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_tab_items;
      // The tab component is fetched like the edit texts. A view under toolbar_sample_tab_items
      // that is not a CustomTabComponent throws ClassCastException on this assignment rather than
      // returning null.
      CustomTabComponent toolbarSampleTabItems = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSampleTabItems == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_third_switch;
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_fourth_switch;
      SwitchCompat fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_fifth_switch;
      SwitchCompat fifthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fifthSwitch == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_sixth_switch;
      SwitchCompat sixthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sixthSwitch == null) {
        break missingId;
      }

      id = ViewIds.toolbar_sample_seventh_switch;
      SwitchCompat seventhSwitch = ViewBindings.findChildViewById(rootView, id);
      if (seventhSwitch == null) {
        break missingId;
      }

      // Only reached with all eleven references non-null. Casting rootView to ScrollView fails
      // with ClassCastException for a root of any other type.
      return new FragmentToolbarSampleBinding((ScrollView) rootView, firstEditText,
          secondEditText, thirdEditText, toolbarSampleTabItems, firstSwitch, secondSwitch,
          thirdSwitch, fourthSwitch, fifthSwitch, sixthSwitch, seventhSwitch);
    }
    // The id left over from the failed lookup is turned into its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
