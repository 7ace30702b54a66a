/*
 * Gives typed access to the notification consent item layout: a ConstraintLayout root holding a
 * title text, a SwitchCompat toggle and a description text. Callers get a binding from an inflate
 * overload, which creates the views and calls bind, or by calling bind on an existing root. bind
 * looks the children up in order (title, toggle, description) and throws a NullPointerException
 * naming the first id it cannot find, so the three fields are never null once built.
 */
package com.calnono.one.pl.personalarea.ui.databinding;

import resourceids3.LayoutIds;
import ui.resources.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemNotificationConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final AppCompatTextView description;

  private ItemNotificationConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull SwitchCompat toggle,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.title = title;
    this.toggle = toggle;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit that
    // parent; attaching only when asked avoids adding the view twice to a container that adds it
    // itself
    View root = inflater.inflate(LayoutIds.itemNotificationConsent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id on the missing view; if only
    // description is absent, the message names the description id
    missingId: {
      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException
      return new ItemNotificationConsentBinding((ConstraintLayout) rootView, title, toggle,
          description);
    }
    // getResourceName maps the numeric id to its resource name so the error says which view is
    // missing
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
