/*
 * Binds the registration container layout: a ConstraintLayout root holding one FrameLayout found
 * under fragment_container. Both inflate overloads end in bind. bind constructs the binding only
 * if that FrameLayout exists and otherwise throws naming the id.
 */
package com.calnono.one.pl.valsarex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.resources.StringIds;
import app.ui.resources.ViewIds;

public final class RegistrationContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public static RegistrationContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(StringIds.registration_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationContainerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The payment container binding looks up the same fragment_container id. Each binding
      // searches only below its own root view, so the shared id does not clash.
      id = ViewIds.fragment_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Constructed only after the lookup succeeded.
      return new RegistrationContainerFragmentBinding((ConstraintLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RegistrationContainerFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameContainer) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
