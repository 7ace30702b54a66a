/*
 * Binds the vasProductClickableIcon layout, whose root is a DynamicImageView exposed both through
 * getRoot and as the icon field.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasProductClickableIconBinding implements ViewBinding {
  private final DynamicImageView rootView;

  public final DynamicImageView icon;

  public static VasProductClickableIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasProductClickableIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasProductClickableIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root raises a NullPointerException naming rootView before the cast. Otherwise the root
   * is cast once for icon and again for rootView, both yielding the same object, and a mismatched
   * type fails with ClassCastException.
   */
  public static VasProductClickableIconBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DynamicImageView icon = (DynamicImageView) rootView;

    return new VasProductClickableIconBinding((DynamicImageView) rootView, icon);
  }

  private VasProductClickableIconBinding(DynamicImageView rootView,
      DynamicImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  public DynamicImageView getRoot() {
    return rootView;
  }
}
