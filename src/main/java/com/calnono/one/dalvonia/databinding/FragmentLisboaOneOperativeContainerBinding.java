/*
 * Gives typed access to an operative container layout made of a frame, a progress bar and a
 * toolbar under a LinearLayout root. inflate creates the layout detached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the three descendants in order and constructs
 * the binding only if all are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;
import com.calnono.one.presentation.view.stepbar.CustomProgressBar;
import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class FragmentLisboaOneOperativeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final GenericToolbar toolbar;

  private FragmentLisboaOneOperativeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CustomProgressBar progressBar,
      @NonNull GenericToolbar toolbar) {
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
  public static FragmentLisboaOneOperativeContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLisboaOneOperativeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here so the returned view is the layout root. The root is added to
    // parent afterwards, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(DalvoniaLayoutIds.fragmentLisboaOneOperativeContainer, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLisboaOneOperativeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a lookup returns null the break carries that id to the
    // throw below.
    missingId: {
      id = DalvoniaViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DalvoniaViewIds.progressBar;
      // The found view is cast to CustomProgressBar on assignment. A different view type under
      // this id fails with ClassCastException rather than the missing-view exception.
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = DalvoniaViewIds.toolbar;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed. A root of
      // another type fails at this point.
      return new FragmentLisboaOneOperativeContainerBinding((LinearLayout) rootView, frameLayout,
          progressBar, toolbar);
    }
    // getResourceName produces the qualified name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
