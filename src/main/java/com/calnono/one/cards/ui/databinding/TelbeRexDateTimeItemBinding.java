/*
 * Binds a row layout with a LinearLayoutCompat root and three text views found under the ids
 * firstText, secondText and thirdText. inflate loads the row unattached, adds it to a parent when
 * asked, and calls bind. bind looks up the three ids in that order and either builds the binding
 * or throws a NullPointerException naming the first absent id.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class TelbeRexDateTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from IdIds.firstText; the same pattern applies to the second and third fields, so field
   * names and ids differ by the View suffix.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  private TelbeRexDateTimeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TelbeRexDateTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbeRexDateTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row its layout parameters without adding
    // it; addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.transaction_detail_date_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbeRexDateTimeItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the view that is missing.
    int id;
    missingId: {
      // With both firstText and thirdText missing, the block exits here and the error names
      // firstText.
      id = IdIds.firstText;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = IdIds.secondText;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = IdIds.thirdText;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all three
      // lookups succeed.
      return new TelbeRexDateTimeItemBinding((LinearLayoutCompat) rootView,
          firstTextView, secondTextView, thirdTextView);
    }
    // id still holds the failed lookup, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
