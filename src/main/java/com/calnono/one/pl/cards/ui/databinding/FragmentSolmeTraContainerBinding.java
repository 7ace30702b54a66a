/*
 * Binds a container layout whose LinearLayout root holds a FrameLayout and a OneTopBar. inflate
 * creates the layout and optionally attaches it to a parent, then bind finds both children by id
 * and throws, naming the missing id, if either is absent.
 */
package com.calnono.one.pl.cards.ui.databinding;

import app.resources.layouts.ColorResources;
import app.resources.layouts.LayoutResources;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentSolmeTraContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final OneTopBar topBar;

  private FragmentSolmeTraContainerBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout containerLayout, @NonNull OneTopBar topBar) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSolmeTraContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is built without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolmeTraContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches through addView instead; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(LayoutResources.layoutItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolmeTraContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break out of the block, the exception
    // can name the view that was missing.
    int id;
    missingId: {
      // The container is looked up under ColorResources.colorPrimary and the top bar under
      // ColorResources.colorSecondary; if the container is missing, the top bar is never looked
      // up.
      id = ColorResources.colorPrimary;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ColorResources.colorSecondary;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to LinearLayout here, so a root
      // of another type fails with a ClassCastException.
      return new FragmentSolmeTraContainerBinding((LinearLayout) rootView, containerLayout,
          topBar);
    }
    // Converts the failed id to its resource name for the message and throws, so no binding is
    // created with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
