/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. inflate requires
 * a non-null parent, inflates into it, and then binds that parent, so getRoot returns the parent
 * itself, typed only as View. bind wraps the header child in its own ViewHeaderMonthPickerBinding
 * and keeps the RecyclerView as found.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewMonthPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A nested binding created by ViewHeaderMonthPickerBinding.bind on the header child, so that
   * binding's own lookups also run during this bind.
   */
  @NonNull
  public final ViewHeaderMonthPickerBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewMonthPickerBinding(@NonNull View rootView,
      @NonNull ViewHeaderMonthPickerBinding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent is both the inflate target and the root handed to bind.
    // Without it, a null would fail later and less clearly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent and returns
    // parent. The return value is therefore unused, and parent is what gets bound.
    inflater.inflate(LayoutIds.viewMonthPicker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMonthPickerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.monthPickerHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the list lookup. Any failure inside the header binding surfaces even when the
      // list is also missing.
      ViewHeaderMonthPickerBinding headerBinding = ViewHeaderMonthPickerBinding.bind(header);

      id = ResourceIds.monthPickerList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewMonthPickerBinding(rootView, headerBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
