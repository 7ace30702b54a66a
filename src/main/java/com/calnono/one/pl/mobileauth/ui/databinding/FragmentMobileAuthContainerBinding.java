/*
 * Binds the layout MobileAuthLayoutIds.fragmentMobileAuthContainerLayout, a LinearLayout holding a
 * FrameLayout and a GenericToolbar. inflate() inflates it detached, optionally adds it to the
 * parent, then calls bind(). bind() looks up each child in turn and throws NullPointerException
 * with the resource name of the first one missing. The root is cast and the binding built only
 * when every lookup succeeds.
 */
package com.calnono.one.pl.mobileauth.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.pl.mobileauth.ui.MobileAuthLayoutIds;
import com.calnono.one.pl.mobileauth.ui.MobileAuthViewIds;
import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class FragmentMobileAuthContainerBinding implements ViewBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericToolbar toolbar;

  private FragmentMobileAuthContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull GenericToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMobileAuthContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAuthContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the attach happens below. If
    // attachToParent is true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(MobileAuthLayoutIds.fragmentMobileAuthContainerLayout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAuthContainerBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = MobileAuthViewIds.containerFrame;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookup order decides which ID gets reported. If both views are absent, the exception names
      // containerFrame, because the toolbar check is never reached.
      id = MobileAuthViewIds.toolbar;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      return new FragmentMobileAuthContainerBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
