/*
 * Wraps a total-price layout whose root is a single LabeledTripleText, exposed both as the root
 * and as totalText. inflate creates the view without attaching, adds it to parent when asked, and
 * binds it. bind only checks for null and casts.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.text.LabeledTripleText;

public final class VasOrderConfirmationTotalPriceBinding implements ViewBinding {
  @NonNull
  private final LabeledTripleText rootView;

  @NonNull
  public final LabeledTripleText totalText;

  private VasOrderConfirmationTotalPriceBinding(@NonNull LabeledTripleText rootView,
      @NonNull LabeledTripleText totalText) {
    this.rootView = rootView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LabeledTripleText getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderConfirmationTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderConfirmationTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters when present. addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds2.vasOrderConfirmationTotalPrice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderConfirmationTotalPriceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and totalText are the same object. A root of another type throws ClassCastException
    // here.
    LabeledTripleText totalText = (LabeledTripleText) rootView;

    return new VasOrderConfirmationTotalPriceBinding((LabeledTripleText) rootView, totalText);
  }
}
