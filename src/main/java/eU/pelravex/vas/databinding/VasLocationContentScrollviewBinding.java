/*
 * Binds the locationContentScrollview layout, whose root is a SaveStateScrollView holding a
 * LinearLayout found by WidgetIds.contentLayout. Both inflate overloads hand the root, unattached
 * or attached by hand, to bind. bind returns the binding when the child is present and otherwise
 * throws NullPointerException naming the missing ID.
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
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasLocationContentScrollviewBinding implements ViewBinding {
  @NonNull
  private final SaveStateScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private VasLocationContentScrollviewBinding(@NonNull SaveStateScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public SaveStateScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLocationContentScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLocationContentScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.locationContentScrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLocationContentScrollviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks out of the block, skipping the return so that the code
    // after it can build the error message.
    missingId: {
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, WidgetIds.contentLayout);
      if (contentLayout == null) {
        id = WidgetIds.contentLayout;
        break missingId;
      }
      // The root is cast to SaveStateScrollView only after the child is found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-ID error.
      return new VasLocationContentScrollviewBinding((SaveStateScrollView) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
