/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusDecision to a LinearLayout root
 * holding a progress bar and two text views. bind looks up loadingProgressbar, messageTxt and
 * titleTxt in that order below the root, and throws a NullPointerException naming the first id
 * with no match.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class VasTaxiOrderStatusDecisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView titleTxt;

  /**
   * messageTxt and titleTxt are both TextViews, so the caller must keep them in this order;
   * swapping them would compile and show text in the wrong view.
   */
  private VasTaxiOrderStatusDecisionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgressbar, @NonNull TextView messageTxt,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.messageTxt = messageTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiOrderStatusDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusDecision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusDecisionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Control reaches the code after this block only through a break, with id naming the view that
    // was missing; if all three were absent, the message names loadingProgressbar.
    missingId: {
      id = ViewIds.loadingProgressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = ViewIds.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // titleTxt is filled from the id decisionTitleTxt, not from an id named like the field.
      id = ViewIds.decisionTitleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new VasTaxiOrderStatusDecisionBinding((LinearLayout) rootView, loadingProgressbar,
          messageTxt, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
