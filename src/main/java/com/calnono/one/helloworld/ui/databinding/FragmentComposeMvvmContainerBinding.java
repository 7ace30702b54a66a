/*
 * Maps a layout with a LinearLayout root to typed references for its two FragmentContainerView
 * children. Both inflate overloads inflate the layout resource and pass the root to bind. bind
 * looks up each container by id and constructs the binding only if both are present. Otherwise it
 * throws a NullPointerException naming the first missing id. Callers use getRoot as the view to
 * display and the two fields as places to put fragments.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentComposeMvvmContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView firstContainer;

  @NonNull
  public final FragmentContainerView secondContainer;

  private FragmentComposeMvvmContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView firstContainer,
      @NonNull FragmentContainerView secondContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeMvvmContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeMvvmContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand just below, so a caller passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(ResourceIds.fragment_compose_mvvm_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeMvvmContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // holding the id that was not found. For example, with the first container present and the
    // second absent, the throw names compose_mvvm_second_container.
    missingId: {
      id = ViewIds.compose_mvvm_first_container;
      FragmentContainerView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.compose_mvvm_second_container;
      FragmentContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentComposeMvvmContainerBinding((LinearLayout) rootView, firstContainer,
          secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
