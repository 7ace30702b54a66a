/*
 * Binds the initializing_create_session_view layout directly into a caller-supplied parent, which
 * then serves as the binding's root; its only required child is a progress wheel.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;

public final class InitializingCreateSessionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressWheel progress;

  private InitializingCreateSessionViewBinding(@NonNull View rootView,
      @NonNull ProgressWheel progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload because the layout is always attached to parent, hence the
   * explicit null check despite the annotation.
   */
  @NonNull
  public static InitializingCreateSessionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, and bind then searches parent, so
    // getRoot returns parent rather than a view created from the layout.
    inflater.inflate(LayoutIds.initializing_create_session_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InitializingCreateSessionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.progress;
      ProgressWheel progress = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new InitializingCreateSessionViewBinding(rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
