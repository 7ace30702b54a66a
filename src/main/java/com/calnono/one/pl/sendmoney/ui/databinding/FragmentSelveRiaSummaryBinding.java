/*
 * Binds layout LayoutIds.fragmentSelveRiaSummary, whose root is a NestedScrollView, to a content
 * layout, a SummaryDetailView, an OperativeSummaryButtons view, two text views and an image. The
 * root is also exposed through the public scrollView field. Both inflate overloads end in bind,
 * which looks up the six children in order and throws a NullPointerException naming the first
 * missing id. Unlike the other bindings in this package, getRoot returns a NestedScrollView.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentSelveRiaSummaryBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot exposes it under its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SummaryDetailView summaryDetailView;

  @NonNull
  public final OperativeSummaryButtons operativeSummaryButtons;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and rootView refer to the
   * same instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  private FragmentSelveRiaSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SummaryDetailView summaryDetailView,
      @NonNull OperativeSummaryButtons operativeSummaryButtons,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.summaryDetailView = summaryDetailView;
    this.operativeSummaryButtons = operativeSummaryButtons;
    this.scrollView = scrollView;
    this.textView = textView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelveRiaSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent by addView after inflation, so parent
   * must not be null then; otherwise parent only shapes layout parameters.
   */
  @NonNull
  public static FragmentSelveRiaSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentSelveRiaSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelveRiaSummaryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id records the lookup in progress, so a break reports the child that failed; a missing
    // image, for example, leaves id at ViewIds.imageView.
    missingId: {
      id = ViewIds.summaryContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryDetailView;
      SummaryDetailView summaryDetailView = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetailView == null) {
        break missingId;
      }

      id = ViewIds.operativeSummaryButtons;
      OperativeSummaryButtons operativeSummaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (operativeSummaryButtons == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step cannot break out and leaves id
      // unchanged. A non-NestedScrollView root fails here with ClassCastException before the
      // remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups resume after the root cast; from here a failure reports summaryTextView, imageView
      // or summarySecondTextView.
      id = ViewIds.summaryTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.summarySecondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; the earlier cast already guarantees
      // this succeeds.
      return new FragmentSelveRiaSummaryBinding((NestedScrollView) rootView, contentLayout,
          summaryDetailView, operativeSummaryButtons, scrollView, textView, imageView,
          secondTextView);
    }
    // Turns the id left by the failing lookup into its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
