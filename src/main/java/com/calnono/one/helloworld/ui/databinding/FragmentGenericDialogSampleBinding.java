/*
 * Binds a scrollable dialog sample layout to final typed fields: a button, a check box, six text
 * fields, two radio buttons, a radio group and three switches. inflate builds the view tree and
 * hands its root to bind. bind looks up the fourteen children in a fixed order and throws on the
 * first that is missing; otherwise it calls the private constructor once with all of them. Every
 * field is final, and getRoot returns the ScrollView that was bound.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentGenericDialogSampleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  /**
   * Fourteen child views plus the root arrive by position. editText through editText5 share a
   * type, as do switch1 through switch3, so a swapped argument in bind would still compile and
   * bind the wrong view.
   */
  private FragmentGenericDialogSampleBinding(@NonNull ScrollView rootView,
      @NonNull DebouncingButton button, @NonNull CheckBox checkBox, @NonNull EditText editText,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4, @NonNull EditText editText5, @NonNull AppCompatRadioButton radioButton,
      @NonNull AppCompatRadioButton radioButton1, @NonNull RadioGroup radioGroup,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2, @NonNull SwitchCompat switch3) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.editText = editText;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.radioButton = radioButton;
    this.radioButton1 = radioButton1;
    this.radioGroup = radioGroup;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericDialogSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root has no container-supplied layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDialogSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The root is added with
    // addView afterwards, which needs a non-null parent in that case.
    View root = inflater.inflate(ResourceIds.fragmentGenericDialogSample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDialogSampleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    // The ViewIds constants here are also used by FragmentGenericDialogCustomSampleBinding.
    // Lookups search only under rootView, so each binding finds the views of the root it is given.
    missingId: {
      id = ViewIds.sampleButton;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.sampleCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Field suffixes run one behind the id numbers: editText takes sampleEditText1, and so on up
      // to editText5, which takes sampleEditText6.
      id = ViewIds.sampleEditText1;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText2;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText3;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText4;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText5;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText6;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = ViewIds.sampleRadioButton1;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.sampleRadioButton2;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = ViewIds.sampleRadioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.sampleSwitch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = ViewIds.sampleSwitch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      // sampleSwitch3 is the last lookup; if it alone is missing, thirteen views have been found
      // and are dropped before the throw.
      id = ViewIds.sampleSwitch3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      // Casting after the lookups means a wrong root type surfaces as ClassCastException only when
      // every child id was found.
      return new FragmentGenericDialogSampleBinding((ScrollView) rootView, button, checkBox,
          editText, editText1, editText2, editText3, editText4, editText5, radioButton, radioButton1,
          radioGroup, switch1, switch2, switch3);
    }
    // id is whatever the failing step set. getResourceName resolves it against rootView's
    // resources, so the message carries the readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
