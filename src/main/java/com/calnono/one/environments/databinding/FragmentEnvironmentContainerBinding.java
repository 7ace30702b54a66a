/*
 * Binds the environment container fragment layout, a FrameLayout root holding a title, a content
 * area and a footer. inflate creates the views and bind looks up the three children by id. A
 * missing child stops bind with an exception naming its id, so a built binding never holds a null
 * field.
 */
package com.calnono.one.environments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.ids2.ResourceIds;
import res.ids2.ViewIds;

public final class FragmentEnvironmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerText;

  private FragmentEnvironmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand if asked, so bind always gets the
    // layout root and not the parent.
    View root = inflater.inflate(ResourceIds.fragmentEnvironmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentContainerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and id always holds the id currently being searched for. The
    // first miss ends the block, and later views are not looked up at all.
    missingId: {
      // The titleText field comes from the id containerTitleText.
      id = ViewIds.containerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Only reached when all three children were found. The root must be a FrameLayout, or the
      // cast throws.
      return new FragmentEnvironmentContainerBinding((FrameLayout) rootView, titleText,
          contentLayout, footerText);
    }
    // The message names the first id that was not found, taken from id as it was left at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
