/*
 * Wraps a billing-address layout whose root is a LinearLayout and exposes no child views, only the
 * root. Inflation happens without attaching, an optional addView follows, and bind checks the root
 * for null before casting it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasOrderBillingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VasOrderBillingAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attachment is left to the addView that
    // follows, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.vasOrderBillingAddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderBillingAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Since nothing is looked up by ID, bind can fail only on a null root or on a root that is not
    // a LinearLayout.
    return new VasOrderBillingAddressBinding((LinearLayout) rootView);
  }
}
