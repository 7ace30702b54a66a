/*
 * Binds the Lisboa operative container layout: a RelativeLayout root with two FrameLayout slots
 * and a CustomProgressBar. inflate loads the layout and passes its root to bind. bind finds the
 * three children in order and builds the binding, or throws NullPointerException naming the first
 * id that finds no view.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calnono.one.presentation.view.stepbar.CustomProgressBar;

public final class FragmentLisboaOperativeContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under operative_first_container. Both frames share a type, so only the order of
   * constructor arguments keeps first and second apart.
   */
  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  /**
   * Found under operative_progress_bar. It is looked up last, so it is reported only when both
   * frames were found.
   */
  @NonNull
  public final CustomProgressBar progressBar;

  private FragmentLisboaOperativeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer,
      @NonNull CustomProgressBar progressBar) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLisboaOperativeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLisboaOperativeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, since
    // addView is called on it next.
    View root = inflater.inflate(LayoutIds.fragment_lisboa_operative_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLisboaOperativeContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view is reported by name.
    int id;
    // Any null lookup breaks out here. With id set just before each lookup, a missing second frame
    // is reported as operative_second_container.
    missingId: {
      id = ResourceIds.operative_first_container;
      FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.operative_second_container;
      FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ResourceIds.operative_progress_bar;
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // three children were already found.
      return new FragmentLisboaOperativeContainerBinding((RelativeLayout) rootView, firstContainer,
          secondContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
