/*
 * Binds the view_lisboa_periodic_transfer layout, a LinearLayout root with two parallel groups of
 * a spinner, an input layout, an edit text and an image label, followed by a check box. inflate
 * makes the root without attaching it, optionally adds it to parent, then calls bind. bind looks
 * up the nine children in a fixed order, first group, second group, then the check box, and throws
 * on the first one that is missing. The root is cast to LinearLayout only once all nine are found.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.image.ImageLabelLayout;
import com.calnono.one.presentation.view.spinner.CustomSpinner;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaPeriodicTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of four views making up the first group; the second group repeats the same four types
   * under the second ids.
   */
  @NonNull
  public final CustomSpinner firstSpinner;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final ImageLabelLayout firstImageLabel;

  @NonNull
  public final CustomSpinner secondSpinner;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageLabelLayout secondImageLabel;

  /**
   * Looked up last, so it is reported as missing only when all eight group views were found.
   */
  @NonNull
  public final CheckBox repeatCheckBox;

  /**
   * Private, so a holder exists only after bind has found all nine views; every field is final and
   * set once here.
   */
  private ViewLisboaPeriodicTransferBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSpinner firstSpinner, @NonNull TextInputLayout firstInputLayout,
      @NonNull EditText firstEditText, @NonNull ImageLabelLayout firstImageLabel,
      @NonNull CustomSpinner secondSpinner, @NonNull TextInputLayout secondInputLayout,
      @NonNull EditText secondEditText, @NonNull ImageLabelLayout secondImageLabel,
      @NonNull CheckBox repeatCheckBox) {
    this.rootView = rootView;
    this.firstSpinner = firstSpinner;
    this.firstInputLayout = firstInputLayout;
    this.firstEditText = firstEditText;
    this.firstImageLabel = firstImageLabel;
    this.secondSpinner = secondSpinner;
    this.secondInputLayout = secondInputLayout;
    this.secondEditText = secondEditText;
    this.secondImageLabel = secondImageLabel;
    this.repeatCheckBox = repeatCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaPeriodicTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a root with no container layout params that is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaPeriodicTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; whether to attach is
    // decided by the flag below.
    View root = inflater.inflate(LayoutIds.view_lisboa_periodic_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaPeriodicTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a break reports exactly the failed step. For
    // example, if the whole first group and secondSpinner are found but secondInputLayout is
    // missing, id is Ids.secondInputLayout, and secondEditText, secondImageLabel and
    // repeatCheckBox are never looked up.
    missingId: {
      id = Ids.firstSpinner;
      CustomSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = Ids.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = Ids.firstEditText;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = Ids.firstImageLabel;
      ImageLabelLayout firstImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstImageLabel == null) {
        break missingId;
      }

      id = Ids.secondSpinner;
      CustomSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = Ids.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = Ids.secondEditText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = Ids.secondImageLabel;
      ImageLabelLayout secondImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondImageLabel == null) {
        break missingId;
      }

      id = Ids.repeatCheckBox;
      CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheckBox == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another type clears all nine lookups
      // and then throws ClassCastException.
      return new ViewLisboaPeriodicTransferBinding((LinearLayout) rootView, firstSpinner,
          firstInputLayout, firstEditText, firstImageLabel, secondSpinner, secondInputLayout,
          secondEditText, secondImageLabel, repeatCheckBox);
    }
    // Only reachable through a break; the id is converted to its resource name so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
