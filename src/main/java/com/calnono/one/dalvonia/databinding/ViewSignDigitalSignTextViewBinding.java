/*
 * Wraps a layout whose root is itself a TextView. bind does no child lookups and stores the same
 * view as both rootView and textView. inflate creates the layout detached, optionally adds it to a
 * parent, and passes the root to bind.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;

public final class ViewSignDigitalSignTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ViewSignDigitalSignTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignDigitalSignTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignDigitalSignTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself rather than the parent; attaching then needs a
    // non-null parent.
    View root = inflater.inflate(DalvoniaLayoutIds.viewSignDigitalSignTextView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignDigitalSignTextViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and build a binding holding
    // nulls; this turns it into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. textView and getRoot() are the same
    // object.
    TextView textView = (TextView) rootView;

    return new ViewSignDigitalSignTextViewBinding((TextView) rootView, textView);
  }
}
