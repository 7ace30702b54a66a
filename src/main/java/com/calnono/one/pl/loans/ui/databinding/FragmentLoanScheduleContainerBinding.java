package com.calnono.one.pl.loans.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.Ids;
import resourceids.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

/**
 * ViewBinding class for layout {@code fragment_loan_schedule_container}.
 *
 * <p>This class provides a type-safe way to access views in the layout.
 */
public final class FragmentLoanScheduleContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so it is always the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final OneTopBar topBar;

  private FragmentLoanScheduleContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout frame,
      @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentLoanScheduleContainerBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentLoanScheduleContainerBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentLoanScheduleContainerBinding} and attach it to the
   * given parent.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to attach the new view to.
   * @param attachToParent If true, the view is attached to the parent.
   * @return A new FragmentLoanScheduleContainerBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below so the
    // returned view is the layout root.
    View rootView = inflater.inflate(Layouts.containerLayout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Bind a View to a new instance of {@link FragmentLoanScheduleContainerBinding}.
   *
   * @param rootView The view to bind.
   * @return A new FragmentLoanScheduleContainerBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleContainerBinding bind(@NonNull View rootView) {
    int viewId;
    // Lookups stop at the first null result; viewId then holds that view's id for the message
    // below.
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException and
      // never reaches the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      viewId = Ids.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, viewId);
      if (frame == null) {
        break missingId;
      }

      viewId = Ids.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, viewId);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentLoanScheduleContainerBinding((LinearLayout) rootView, contentLayout, frame,
          topBar);
    }
    // viewId is the id of the first lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
