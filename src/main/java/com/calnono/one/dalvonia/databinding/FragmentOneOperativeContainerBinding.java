/*
 * Binds a three-part container layout with a LinearLayout root and a frame, progress bar and top
 * bar below it. inflate creates the layout detached, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the frameLayout, progressBar and toolbar ids in that order and
 * constructs the binding only when all three are present. A missing id ends in a
 * NullPointerException that names its resource.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.flame.components.view.v2.progressbar.FlameProgressBarView;
import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;
import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentOneOperativeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The progressBar id must hold a FlameProgressBarView here. The generic lookup casts on
   * assignment, so another type under that id throws ClassCastException in bind.
   */
  @NonNull
  public final FlameProgressBarView progressBar;

  /**
   * Likewise, the view under id toolbar must be a OneTopBar.
   */
  @NonNull
  public final OneTopBar toolbar;

  private FragmentOneOperativeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FlameProgressBarView progressBar,
      @NonNull OneTopBar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneOperativeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneOperativeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the layout's own root the return value. Any attaching happens next, and
    // with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(DalvoniaLayoutIds.fragmentOneOperativeContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneOperativeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the lookup that returned null.
    missingId: {
      id = DalvoniaViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DalvoniaViewIds.progressBar;
      FlameProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = DalvoniaViewIds.toolbar;
      OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes only after every child is found.
      return new FragmentOneOperativeContainerBinding((LinearLayout) rootView, frameLayout,
          progressBar, toolbar);
    }
    // The failed id becomes a qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
