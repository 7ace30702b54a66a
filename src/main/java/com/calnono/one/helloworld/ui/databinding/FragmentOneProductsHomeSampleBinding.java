/*
 * Wraps a layout whose root is itself a OneProductHomeView, so the one public field and getRoot
 * refer to the same view and bind needs no child lookup by id.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnono.one.components.view.producthome.OneProductHomeView;

public final class FragmentOneProductsHomeSampleBinding implements ViewBinding {
  private final OneProductHomeView rootView;

  public final OneProductHomeView productHomeView;

  private FragmentOneProductsHomeSampleBinding(OneProductHomeView rootView,
      OneProductHomeView productHomeView) {
    this.rootView = rootView;
    this.productHomeView = productHomeView;
  }

  @Override
  public OneProductHomeView getRoot() {
    return rootView;
  }

  public static FragmentOneProductsHomeSampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOneProductsHomeSampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.fragmentOneProductsHomeSample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOneProductsHomeSampleBinding bind(View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException(
          "rootView");
    };
    // The root is cast rather than searched, so a root of any other type fails with
    // ClassCastException; both constructor arguments are then the same object.
    OneProductHomeView productHomeView = (OneProductHomeView) rootView;
    return new FragmentOneProductsHomeSampleBinding((OneProductHomeView) rootView, productHomeView);
  }
}
