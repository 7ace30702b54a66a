/*
 * Gives typed access to the container layout, whose `LinearLayout` root holds a toolbar, a
 * separator under it, and a `FrameLayout` for content. `inflate` creates the tree and `bind` finds
 * the three required children by id; a missing one makes `bind` throw a `NullPointerException`
 * naming its resource.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id `containerContent`.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as the app's `GenericToolbar`, so the view with id `toolbar` in the layout must be that
   * class or `bind` fails with a `ClassCastException`.
   */
  @NonNull
  public final GenericToolbar toolbar;

  @NonNull
  public final View toolbarSeparator;

  private FragmentBlikContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull GenericToolbar toolbar,
      @NonNull View toolbarSeparator) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.toolbarSeparator = toolbarSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, if asked for, happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentBlikContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The content frame is checked first, then the toolbar, then the separator. The first one
    // absent ends the block, with `id` naming it.
    missingId: {
      id = ViewIds.containerContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarSeparator;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a `LinearLayout`; any other class throws
      // a `ClassCastException` here.
      return new FragmentBlikContainerBinding((LinearLayout) rootView, flContent, toolbar,
          toolbarSeparator);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
