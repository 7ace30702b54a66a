/*
 * Gives typed access to the views of the notifications settings container layout: a LinearLayout
 * root holding a FrameLayout container and a OneTopBar. Both inflate overloads end in bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves the container first and then
 * the top bar, and throws as soon as one is not found, so a built binding holds non-null children.
 * The root is cast to LinearLayout, so a layout whose root has another type fails with
 * ClassCastException.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentNotificationsSettingsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OneTopBar topBar;

  private FragmentNotificationsSettingsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params against,
    // so the params declared on the root in XML are dropped
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; adding the view here instead means a true
    // attachToParent needs a non-null parent, or addView throws NullPointerException
    View root = inflater.inflate(LayoutIds.fragmentNotificationsSettingsContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with id still naming the view that was
    // absent, so a single error path can report it
    missingId: {
      id = ViewIds.notificationsContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.notificationsTopBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentNotificationsSettingsContainerBinding((LinearLayout) rootView, container,
          topBar);
    }
    // getResourceName turns the numeric id into a readable resource name for the message
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
