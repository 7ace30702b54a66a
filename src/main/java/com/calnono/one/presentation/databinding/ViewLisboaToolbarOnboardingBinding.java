/*
 * Holds typed references to the title, subtitle and toolbar of the view_lisboa_toolbar_onboarding
 * layout. inflate adds the layout's views directly into the given parent and binds that parent, so
 * the caller's container is the root. bind looks up the three children in order under the
 * onboarding ids and throws with the first missing id's resource name; the root is never cast.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaToolbarOnboardingBinding implements ViewBinding {
  /**
   * A plain View because it is the container passed in, not a view built by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  private ViewLisboaToolbarOnboardingBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaToolbarOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no addView is needed.
    inflater.inflate(LayoutIds.view_lisboa_toolbar_onboarding, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLisboaToolbarOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before searching. For example, if titleText is found but
    // subtitleText is not, the message names Ids.onboardingSubtitleText and the toolbar is never
    // looked up.
    missingId: {
      id = Ids.onboardingTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.onboardingSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.onboardingToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewLisboaToolbarOnboardingBinding(rootView, titleText, subtitleText, toolbar);
    }
    // Only reached by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
