/*
 * Binds a ConstraintLayout-rooted layout with one text view. The inflate overloads create the tree
 * and hand it to bind. bind fetches the single text view by id and either builds the holder or
 * throws with that id's resource name.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutCustomDialogSampleBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView0;

  /**
   * Private; only bind calls it, after the text view was found.
   */
  private LayoutCustomDialogSampleBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView0) {
    this.rootView = rootView;
    this.textView0 = textView0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogSampleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogSampleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back for bind. Attaching is done by hand
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(ResourceIds.layout_custom_dialog_sample_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogSampleBodyBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labelled block the larger bindings use.
    int id = ViewIds.custom_dialog_sample_text;
    TextView textView0 = ViewBindings.findChildViewById(rootView, id);
    if (textView0 == null) {
      // The message carries the resource name of custom_dialog_sample_text, the only id this bind
      // checks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after the text view
    // check has passed.
    return new LayoutCustomDialogSampleBodyBinding((ConstraintLayout) rootView, textView0);
  }
}
