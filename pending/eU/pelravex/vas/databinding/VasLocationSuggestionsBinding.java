/*
 * Inflates the locationSuggestions layout, whose root must itself be a LabeledHintSpinner, and
 * wraps it in a binding whose spinner field and getRoot both return that same view. The
 * one-argument inflate delegates to the three-argument form. That form always inflates without
 * attaching, adds the view to the parent itself only when asked, and then hands the view to bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;

public final class VasLocationSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LabeledHintSpinner rootView;

  @NonNull
  public final LabeledHintSpinner spinner;

  private VasLocationSuggestionsBinding(@NonNull LabeledHintSpinner rootView,
      @NonNull LabeledHintSpinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LabeledHintSpinner getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLocationSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLocationSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.locationSuggestions, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLocationSuggestionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException; no child lookup is made.
    LabeledHintSpinner spinner = (LabeledHintSpinner) rootView;

    return new VasLocationSuggestionsBinding((LabeledHintSpinner) rootView, spinner);
  }
}
