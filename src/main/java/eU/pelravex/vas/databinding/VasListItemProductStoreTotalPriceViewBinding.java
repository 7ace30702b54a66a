/*
 * Wraps the store total price list item, whose layout is a single TextView, in a ViewBinding. Both
 * inflate overloads inflate the layout and pass the result to bind, which checks for null and
 * casts the root.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemProductStoreTotalPriceViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView totalPriceText;

  private VasListItemProductStoreTotalPriceViewBinding(@NonNull TextView rootView,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductStoreTotalPriceViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductStoreTotalPriceViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds2.productStoreTotalPriceView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductStoreTotalPriceViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root TextView is the price text, so totalPriceText and getRoot() always
    // refer to the same view.
    TextView totalPriceText = (TextView) rootView;

    return new VasListItemProductStoreTotalPriceViewBinding((TextView) rootView, totalPriceText);
  }
}
