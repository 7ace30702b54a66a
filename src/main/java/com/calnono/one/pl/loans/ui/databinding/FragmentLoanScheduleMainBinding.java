package com.calnono.one.pl.loans.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.Ids;
import resourceids.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding class for layout {@code fragment_loan_schedule_main}.
 *
 * <p>This class provides a type-safe way to access views in the layout.
 */
public final class FragmentLoanScheduleMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLoanScheduleMainBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentLoanScheduleMainBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentLoanScheduleMainBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentLoanScheduleMainBinding} and attach it to the given
   * parent.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to attach the new view to.
   * @param attachToParent If true, the view is attached to the parent.
   * @return A new FragmentLoanScheduleMainBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment, when requested, happens through
    // addView so the layout root is what gets bound.
    View rootView = inflater.inflate(Layouts.mainLayout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Bind a View to a new instance of {@link FragmentLoanScheduleMainBinding}.
   *
   * @param rootView The view to bind.
   * @return A new FragmentLoanScheduleMainBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleMainBinding bind(@NonNull View rootView) {
    int viewId;
    // header is looked up before recyclerView; if both are missing, only header's id is reported.
    missingId: {
      viewId = Ids.header;
      TextView header = ViewBindings.findChildViewById(rootView, viewId);
      if (header == null) {
        break missingId;
      }

      viewId = Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new FragmentLoanScheduleMainBinding((LinearLayout) rootView, header, recyclerView);
    }
    // viewId holds the id of the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
