/*
 * Binds a toolbar layout made of an ImageViewClickable and a MutableAutoSizeTextView and exposes
 * both as final fields. inflate adds the layout's views straight into the given parent and then
 * binds that parent. The parent becomes rootView, and the two children are found among its
 * descendants.
 */
package com.calnono.one.kids.onboarding.ui.databinding;

import kidsresources.KidsOnboardingIds;
import kidsresources.KidsOnboardingLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

public final class ViewOnboardingToolbarBinding implements ViewBinding {

  private final View rootView;

  public final ImageViewClickable imageButton;

  public final MutableAutoSizeTextView title;

  private ViewOnboardingToolbarBinding(View rootView,
      ImageViewClickable imageButton, MutableAutoSizeTextView title) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewOnboardingToolbarBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = KidsOnboardingIds.imageButton;
      ImageViewClickable imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = KidsOnboardingIds.title;
      MutableAutoSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewOnboardingToolbarBinding(rootView, imageButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewOnboardingToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout's views are inflated directly into it, and the
    // parent is the view that then gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches, so the returned view is not kept and
    // bind searches the parent, which now holds the new views.
    inflater.inflate(KidsOnboardingLayouts.viewOnboardingToolbar, parent);
    return bind(parent);
  }
}
