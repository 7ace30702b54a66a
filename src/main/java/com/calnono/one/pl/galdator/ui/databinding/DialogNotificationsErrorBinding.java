package com.calnono.one.pl.galdator.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.GaldaTorLayoutIds;
import galdator.GaldaTorViewIds;

/**
 * Holds the views of the layout GaldaTorLayoutIds.appName. The root must be a
 * ConstraintLayout, or bind() throws ClassCastException.
 */
public final class DialogNotificationsErrorBinding implements ViewBinding {

  @NonNull
  public final TextView errorText;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogNotificationsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @NonNull
  public static DialogNotificationsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is whatever GaldaTorLayoutIds.appName holds at call time.
    View root = inflater.inflate(GaldaTorLayoutIds.appName, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsErrorBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with id set to that view's ID.
    int id;
    missingId: {
      // errorText is found under GaldaTorViewIds.titleView, so a missing view is
      // reported by that ID's name, not by the field name.
      id = GaldaTorViewIds.titleView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new DialogNotificationsErrorBinding((ConstraintLayout) rootView, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
