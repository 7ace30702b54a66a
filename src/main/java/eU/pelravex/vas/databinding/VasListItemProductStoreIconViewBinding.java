/*
 * Wraps the store icon list item, whose layout is a single DynamicImageView, in a ViewBinding.
 * Both inflate overloads pass the inflated view to bind, which rejects a null root and casts it;
 * no child lookup happens.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemProductStoreIconViewBinding implements ViewBinding {
  @NonNull
  private final DynamicImageView rootView;

  @NonNull
  public final DynamicImageView iconImage;

  private VasListItemProductStoreIconViewBinding(@NonNull DynamicImageView rootView,
      @NonNull DynamicImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public DynamicImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductStoreIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductStoreIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.productStoreIconView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductStoreIconViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the icon, so iconImage and getRoot() return the same DynamicImageView;
    // any other root type fails with ClassCastException.
    DynamicImageView iconImage = (DynamicImageView) rootView;

    return new VasListItemProductStoreIconViewBinding((DynamicImageView) rootView, iconImage);
  }
}
