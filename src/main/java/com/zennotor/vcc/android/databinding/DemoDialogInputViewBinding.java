/*
 * Wraps a layout made of a single TypefaceEditText, which callers get as the typed root; inflate
 * creates it and bind checks it for null and casts it.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceEditText;

public final class DemoDialogInputViewBinding implements ViewBinding {
  @NonNull
  private final TypefaceEditText rootView;

  private DemoDialogInputViewBinding(@NonNull TypefaceEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefaceEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDialogInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDialogInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is passed; the view is added to it only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.demoDialogInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDialogInputViewBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check getRoot could return null despite its
    // @NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new DemoDialogInputViewBinding((TypefaceEditText) rootView);
  }
}
