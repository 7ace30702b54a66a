/*
 * Binds the locationFragment layout: a RelativeLayout root with a Button under
 * WidgetIds.actionButton and a FrameLayout under WidgetIds.container. bind checks the button first
 * and then the container. It returns the binding only when both exist and otherwise throws
 * NullPointerException naming the first missing ID. Both inflate overloads inflate unattached,
 * optionally add the root to the parent, then call bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class VasLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout container;

  private VasLocationFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.locationFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLocationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assignment casts the found view to Button, so a view with this ID but of another class
      // throws ClassCastException before the null check.
      Button button = ViewBindings.findChildViewById(rootView, WidgetIds.actionButton);
      if (button == null) {
        id = WidgetIds.actionButton;
        break missingId;
      }
      // If both views are absent, the button's ID is the one reported, since the first failed
      // lookup breaks out before this line runs.
      FrameLayout container = ViewBindings.findChildViewById(rootView, WidgetIds.container);
      if (container == null) {
        id = WidgetIds.container;
        break missingId;
      }
      return new VasLocationFragmentBinding((RelativeLayout) rootView, button, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
