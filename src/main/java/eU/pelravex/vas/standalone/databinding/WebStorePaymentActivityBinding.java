/*
 * View binding for the web store payment layout, which exposes only its FrameLayout root. bind
 * needs no child lookups, so it checks for null and casts. inflate builds the root and adds it to
 * the parent when asked.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WebStorePaymentActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  private WebStorePaymentActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebStorePaymentActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebStorePaymentActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent requires it to be
    // non-null.
    View root = inflater.inflate(LayoutIds.web_store_payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebStorePaymentActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a FrameLayout for this cast to succeed.
    return new WebStorePaymentActivityBinding((FrameLayout) rootView);
  }
}
