/*
 * Binds the locationStreet layout: a LinearLayout root holding one LabeledInputText and two
 * LabeledInputAutoCompleteText children, each required. Either inflate overload leads to bind.
 * bind looks the three children up in a fixed order and either builds the binding or throws
 * NullPointerException naming the first ID it failed to find.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.ui.widget.autocompleteedit.LabeledInputAutoCompleteText;

public final class VasLocaitonStreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabeledInputAutoCompleteText autoCompleteInput;

  @NonNull
  public final LabeledInputAutoCompleteText secondAutoCompleteInput;

  @NonNull
  public final LabeledInputText textInput;

  /**
   * Only bind calls this private constructor, passing textInput first to match its lookup order,
   * though the fields are declared in another order.
   */
  private VasLocaitonStreetBinding(@NonNull LinearLayout rootView,
      @NonNull LabeledInputText textInput,
      @NonNull LabeledInputAutoCompleteText autoCompleteInput,
      @NonNull LabeledInputAutoCompleteText secondAutoCompleteInput) {
    this.rootView = rootView;
    this.autoCompleteInput = autoCompleteInput;
    this.secondAutoCompleteInput = secondAutoCompleteInput;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLocaitonStreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLocaitonStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.locationStreet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLocaitonStreetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run textInput, then autoCompleteInput, then secondAutoCompleteInput. If both
    // auto-complete children are absent, only WidgetIds.autoCompleteInput is reported, because the
    // first failure breaks out.
    missingId: {
      // The result is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of reaching the null check.
      LabeledInputText textInput = ViewBindings.findChildViewById(rootView, WidgetIds.textInput);
      if (textInput == null) {
        id = WidgetIds.textInput;
        break missingId;
      }
      LabeledInputAutoCompleteText autoCompleteInput =
          ViewBindings.findChildViewById(rootView, WidgetIds.autoCompleteInput);
      if (autoCompleteInput == null) {
        id = WidgetIds.autoCompleteInput;
        break missingId;
      }
      LabeledInputAutoCompleteText secondAutoCompleteInput =
          ViewBindings.findChildViewById(rootView, WidgetIds.secondAutoCompleteInput);
      if (secondAutoCompleteInput == null) {
        id = WidgetIds.secondAutoCompleteInput;
        break missingId;
      }
      return new VasLocaitonStreetBinding((LinearLayout) rootView, textInput, autoCompleteInput,
          secondAutoCompleteInput);
    }
    // Converts the recorded int ID to its package:type/entry name so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
