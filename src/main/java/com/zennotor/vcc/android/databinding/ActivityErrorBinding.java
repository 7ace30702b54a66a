/*
 * Binds the error activity layout to typed fields: two linear layout groups, a close button, the
 * error text and the root panel. inflate inflates the layout without attaching and hands the view
 * to bind, which finds four children by id and fails on the first absent one. The root is cast to
 * TopBottomPanelLayout and kept both as rootView and as activityErrorMainLayout.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TopBottomPanelLayout;
import com.zennotor.vcc.android.view.TypefaceButton;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class ActivityErrorBinding implements ViewBinding {
  private final TopBottomPanelLayout rootView;

  public final LinearLayout activityErrorButtonsGroup;

  public final LinearLayout activityErrorHeaderGroup;

  /**
   * The root view itself, obtained by a cast rather than by id.
   */
  public final TopBottomPanelLayout activityErrorMainLayout;

  public final TypefaceButton closeButton;

  public final TypefaceTextView errorText;

  /**
   * Private so that only bind creates instances, after checking every child is present.
   */
  private ActivityErrorBinding(TopBottomPanelLayout rootView,
      LinearLayout activityErrorButtonsGroup,
      LinearLayout activityErrorHeaderGroup,
      TopBottomPanelLayout activityErrorMainLayout, TypefaceButton closeButton,
      TypefaceTextView errorText) {
    this.rootView = rootView;
    this.activityErrorButtonsGroup = activityErrorButtonsGroup;
    this.activityErrorHeaderGroup = activityErrorHeaderGroup;
    this.activityErrorMainLayout = activityErrorMainLayout;
    this.closeButton = closeButton;
    this.errorText = errorText;
  }

  @Override
  public TopBottomPanelLayout getRoot() {
    return rootView;
  }

  public static ActivityErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching happens by hand
    // below, and a true flag with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(LayoutIds.activityError, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a TopBottomPanelLayout holding all four child ids, or this throws.
   */
  public static ActivityErrorBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = ViewIds.activityErrorButtonsGroup;
      LinearLayout activityErrorButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityErrorButtonsGroup == null) {
        break missingId;
      }

      id = ViewIds.activityErrorHeaderGroup;
      LinearLayout activityErrorHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityErrorHeaderGroup == null) {
        break missingId;
      }

      // Cast after the two group lookups, so a missing group is reported before a wrong root type.
      TopBottomPanelLayout activityErrorMainLayout = (TopBottomPanelLayout) rootView;

      id = ViewIds.closeButton;
      TypefaceButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TypefaceTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new ActivityErrorBinding((TopBottomPanelLayout) rootView,
          activityErrorButtonsGroup, activityErrorHeaderGroup, activityErrorMainLayout,
          closeButton, errorText);
    }
    // id still holds the lookup that failed, so the message names that view, for example the close
    // button's resource entry when closeButton was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
