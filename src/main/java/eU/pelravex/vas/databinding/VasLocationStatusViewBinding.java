/*
 * Binds the locationStatusView layout: a LinearLayout root holding an ImageView, a title TextView
 * and a subtitle TextView, all required. bind looks up the image, title and subtitle in that order
 * and throws NullPointerException naming the first missing ID. The container field is the root
 * itself, so getRoot and container return the same LinearLayout. Both inflate overloads inflate
 * unattached, optionally add the root to the parent, and call bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasLocationStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private VasLocationStatusViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout container, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLocationStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLocationStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.locationStatusView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLocationStatusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With the image and title both missing, only WidgetIds.statusImage is reported, because the
      // first failure breaks out.
      ImageView imageView = ViewBindings.findChildViewById(rootView, WidgetIds.statusImage);
      if (imageView == null) {
        id = WidgetIds.statusImage;
        break missingId;
      }
      // container needs no lookup because it is the root. The cast runs after the image check, so
      // if the image view is absent that is reported first, even when the root is of the wrong
      // type.
      LinearLayout container = (LinearLayout) rootView;
      TextView titleView = ViewBindings.findChildViewById(rootView, WidgetIds.statusTitle);
      if (titleView == null) {
        id = WidgetIds.statusTitle;
        break missingId;
      }
      TextView subtitleView = ViewBindings.findChildViewById(rootView, WidgetIds.statusSubtitle);
      if (subtitleView == null) {
        id = WidgetIds.statusSubtitle;
        break missingId;
      }
      return new VasLocationStatusViewBinding((LinearLayout) rootView, imageView, container, titleView,
          subtitleView);
    }
    // Converts the recorded int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
