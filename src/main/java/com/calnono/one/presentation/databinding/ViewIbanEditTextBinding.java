/*
 * Holds typed references to the five views of the view_iban_edit_text layout so callers can reach
 * them without repeated lookups. inflate adds the layout's views straight into the given parent
 * and then binds that parent, so the parent itself becomes the root that getRoot returns. bind
 * looks each view up by id in a fixed order and builds the holder only when all five are found;
 * otherwise it throws, naming the first id that was missing.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;
import com.calnono.one.presentation.view.input.base.OneAppTextInputLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewIbanEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final OneAppTextInputEditText ibanEditText;

  @NonNull
  public final TextView ibanHint;

  @NonNull
  public final OneAppTextInputLayout inputLayout;

  @NonNull
  public final TextView ibanError;

  /**
   * Private, so instances only come from bind, after every lookup has returned a non-null view.
   */
  private ViewIbanEditTextBinding(@NonNull View rootView, @NonNull RelativeLayout container,
      @NonNull OneAppTextInputEditText ibanEditText, @NonNull TextView ibanHint,
      @NonNull OneAppTextInputLayout inputLayout, @NonNull TextView ibanError) {
    this.rootView = rootView;
    this.container = container;
    this.ibanEditText = ibanEditText;
    this.ibanHint = ibanHint;
    this.inputLayout = inputLayout;
    this.ibanError = ibanError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIbanEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, if container and ibanEditText exist but ibanHint does not, the
    // exception names Ids.ibanHint, and inputLayout and ibanError are never looked up.
    missingId: {
      id = Ids.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.ibanEditText;
      OneAppTextInputEditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanEditText == null) {
        break missingId;
      }

      id = Ids.ibanHint;
      TextView ibanHint = ViewBindings.findChildViewById(rootView, id);
      if (ibanHint == null) {
        break missingId;
      }

      id = Ids.inputLayout;
      OneAppTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = Ids.ibanError;
      TextView ibanError = ViewBindings.findChildViewById(rootView, id);
      if (ibanError == null) {
        break missingId;
      }

      return new ViewIbanEditTextBinding(rootView, container, ibanEditText, ibanHint, inputLayout,
          ibanError);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewIbanEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at run time, so a null parent is rejected here with a named
    // exception before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no separate addView is needed.
    inflater.inflate(LayoutIds.view_iban_edit_text, parent);
    // Binding the parent makes the caller's container the root held by the binding.
    return bind(parent);
  }
}
