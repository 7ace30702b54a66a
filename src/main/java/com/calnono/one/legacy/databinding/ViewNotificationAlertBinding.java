/*
 * Binds a single AlertView that the layout adds into a caller's parent. inflate inflates into that
 * parent and then binds the parent, so the binding's root is the parent, typed only as View. bind
 * accepts any view and succeeds only when it finds the alert child beneath it.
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

import com.calnono.flame.components.view.alert.AlertView;

public final class ViewNotificationAlertBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlertView alert;

  private ViewNotificationAlertBinding(@NonNull View rootView, @NonNull AlertView alert) {
    this.rootView = rootView;
    this.alert = alert;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the
    // bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.viewNotificationAlert, parent);
    // Binding parent matches what the attaching inflate returns, so the result does not need to be
    // kept.
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationAlertBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.notificationAlert;
      // This is the only lookup, so the exception can only ever name this one id.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      return new ViewNotificationAlertBinding(rootView, alert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
