/*
 * Binds a layout that is inflated straight into a caller's container and holds a NumericEditText
 * and a SeekBar. Unlike most bindings, it has one inflate method, which needs a non-null parent.
 * That method attaches the inflated views and then binds the parent itself, so getRoot returns
 * that parent. bind looks up the edit text, then the seek bar, and throws a NullPointerException
 * naming the first id it does not find.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.input.NumericEditText;

public final class SeekbarNumericEditTextBinding implements ViewBinding {
  /**
   * Plain View, since bind receives the caller's container and does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NumericEditText numericEditText;

  @NonNull
  public final SeekBar seekBar;

  private SeekbarNumericEditTextBinding(@NonNull View rootView,
      @NonNull NumericEditText numericEditText, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.numericEditText = numericEditText;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarNumericEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when both views are absent only numericEditText is named in the
      // exception.
      id = ResourceIds.numericEditText;
      NumericEditText numericEditText = ViewBindings.findChildViewById(rootView, id);
      if (numericEditText == null) {
        break missingId;
      }

      id = ResourceIds.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new SeekbarNumericEditTextBinding(rootView, numericEditText, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeekbarNumericEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      // A null parent is rejected before inflation, because the views need a container to be added
      // to.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent because parent is non-null.
    inflater.inflate(LayoutIds.layoutSeekbarNumericEditText, parent);
    // Binds the parent, so lookups search all of its descendants, including views that were
    // already in it before this inflation.
    return bind(parent);
  }
}
