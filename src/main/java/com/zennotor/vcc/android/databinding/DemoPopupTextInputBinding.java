/*
 * Wraps the demo_popup_text_input layout, a TextInputLayout root holding one edit text. inflate
 * builds the view and bind finds the edit text by id. bind throws if the edit text is absent, so
 * inputText is never null on a returned binding.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;

public final class DemoPopupTextInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public static DemoPopupTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPopupTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.demo_popup_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  private DemoPopupTextInputBinding(@NonNull TextInputLayout rootView,
      @NonNull AppCompatEditText inputText) {
    this.rootView = rootView;
    this.inputText = inputText;
  }

  @NonNull
  public static DemoPopupTextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break from this block always means input_text was not found.
      id = ViewIds.input_text;
      AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root is cast to TextInputLayout only after the child lookup succeeds, so a wrong root
      // type is reported as ClassCastException rather than as a missing view.
      return new DemoPopupTextInputBinding((TextInputLayout) rootView, inputText);
    }
    // id here is always input_text, the only value assigned before a break can happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
