package com.calnono.one.pl.loans.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.Ids;
import resourceids.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ViewBinding class for layout {@code item_loan_schedule_info}.
 *
 * <p>This class provides a type-safe way to access views in the layout.
 */
public final class ItemLoanScheduleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView titleText;

  private ItemLoanScheduleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.infoIcon = infoIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link ItemLoanScheduleInfoBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new ItemLoanScheduleInfoBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link ItemLoanScheduleInfoBinding} and attach it to the given parent.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to attach the new view to.
   * @param attachToParent If true, the view is attached to the parent.
   * @return A new ItemLoanScheduleInfoBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params; addView
    // attaches it when asked.
    View rootView = inflater.inflate(Layouts.infoItemLayout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Bind a View to a new instance of {@link ItemLoanScheduleInfoBinding}.
   *
   * @param rootView The view to bind.
   * @return A new ItemLoanScheduleInfoBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleInfoBinding bind(@NonNull View rootView) {
    int viewId;
    // Lookups stop at the first null, leaving viewId set to that view's id for the message.
    missingId: {
      viewId = Ids.infoTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
      if (titleText == null) {
        break missingId;
      }

      // A cast, not a lookup, between the two lookups: a root of another type throws
      // ClassCastException and the missing-view message is skipped.
      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      viewId = Ids.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (infoIcon == null) {
        break missingId;
      }

      return new ItemLoanScheduleInfoBinding((ConstraintLayout) rootView, titleText, infoLayout,
          infoIcon);
    }
    // viewId is the id of the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
