/*
 * Binds the view_lisboa_toolbar_cardboarding_activate_card layout, a LinearLayout root holding a
 * toolbar and a title text. inflate creates the root unattached, adds it to parent when asked and
 * then calls bind. bind finds both children and throws with the resource name of the first one
 * that is missing. The fields are filled from ids named cardboardingToolbar and
 * cardboardingTitleText, not from ids that match the field names.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaToolbarCardboardingActivateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ViewLisboaToolbarCardboardingActivateCardBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaToolbarCardboardingActivateCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaToolbarCardboardingActivateCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here.
    View root = inflater.inflate(LayoutIds.view_lisboa_toolbar_cardboarding_activate_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaToolbarCardboardingActivateCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the toolbar is found but the title is not, id is left at Ids.cardboardingTitleText when
    // the break runs; if the toolbar is missing, the title is never searched.
    missingId: {
      id = Ids.cardboardingToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.cardboardingTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both lookups and then throws ClassCastException
      // at this cast.
      return new ViewLisboaToolbarCardboardingActivateCardBinding((LinearLayout) rootView, toolbar,
          titleText);
    }
    // The stored id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
