/*
 * Inflates or wraps a scrollable dialog sample layout and exposes its button, check box, four text
 * fields, two radio buttons, radio group and two switches as final typed fields. Both inflate
 * overloads end in bind. bind finds each child by id under the root and, only when all are
 * present, passes them to the private constructor. Callers then reach the views through the public
 * fields and the root through getRoot, without looking anything up again.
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

public final class FragmentGenericDialogCustomSampleBinding implements ViewBinding {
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
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  /**
   * Private, so an instance exists only once bind has found every child. Arguments must keep the
   * order bind passes them in, since several share a type.
   */
  private FragmentGenericDialogCustomSampleBinding(@NonNull ScrollView rootView,
      @NonNull DebouncingButton button, @NonNull CheckBox checkBox, @NonNull EditText editText,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatRadioButton radioButton1,
      @NonNull RadioGroup radioGroup, @NonNull SwitchCompat switch1,
      @NonNull SwitchCompat switch2) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.editText = editText;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.radioButton = radioButton;
    this.radioButton1 = radioButton1;
    this.radioGroup = radioGroup;
    this.switch1 = switch1;
    this.switch2 = switch2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericDialogCustomSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDialogCustomSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root here. Attaching happens by hand
    // below, and when attachToParent is true parent must be non-null for addView.
    View root = inflater.inflate(ResourceIds.fragmentGenericDialogCustomSample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDialogCustomSampleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    // For example, if only the check box is absent, the button lookup succeeds, id is left as
    // ViewIds.sampleCheckBox, and the break skips the return and lands on the throw below.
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

      // Field and id numbers differ: editText takes sampleEditText2, editText1 takes
      // sampleEditText3, editText2 takes sampleEditText4 and editText3 takes sampleEditText6.
      id = ViewIds.sampleEditText2;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText3;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText4;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ViewIds.sampleEditText6;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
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

      // The cast comes after all lookups, so a missing child is reported first; a root that is not
      // a ScrollView then fails with ClassCastException.
      return new FragmentGenericDialogCustomSampleBinding((ScrollView) rootView, button, checkBox,
          editText, editText1, editText2, editText3, radioButton, radioButton1, radioGroup,
          switch1, switch2);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
