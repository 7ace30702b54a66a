/*
 * Exposes an input edit text, a label text view, an input layout and a button from a layout that
 * is inflated directly into a required parent. bind searches that parent in the order
 * inputEditText, textViewLabel, textInputLayout, button. The first id not found ends binding with
 * a NullPointerException naming it, so a returned binding has all four views.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;
import com.calnono.one.presentation.view.input.base.OneAppTextInputLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

/**
 * Fields are final and public, so callers read the views directly; none of them can be null once a
 * binding is built.
 */
public final class ViewMaskEditTextBinding implements ViewBinding {
  private final View rootView;

  public final Button button;

  public final OneAppTextInputEditText inputEditText;

  public final OneAppTextInputLayout inputLayout;

  public final TextView textView;

  /**
   * Private; bind supplies the arguments in its lookup order, which differs from the field order.
   */
  private ViewMaskEditTextBinding(View rootView, OneAppTextInputEditText inputEditText,
      TextView textView, OneAppTextInputLayout inputLayout,
      Button button) {
    this.rootView = rootView;
    this.button = button;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added straight into it and the parent is
   * then bound as the root.
   */
  public static ViewMaskEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_mask_edit_text, parent);
    return bind(parent);
  }

  public static ViewMaskEditTextBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id is set before its lookup, so if both the edit text and the button are missing, only
    // inputEditText is reported, since it is checked first.
    missingId: {
      id = Ids.inputEditText;
      OneAppTextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = Ids.textViewLabel;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = Ids.textInputLayout;
      OneAppTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = Ids.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only once all four lookups returned a view.
      return new ViewMaskEditTextBinding(rootView, inputEditText, textView, inputLayout, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
