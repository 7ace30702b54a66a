/*
 * Binds the menuTile layout: a ConstraintLayout root containing an ImageView under
 * WidgetIds.tileImage and a TextView under WidgetIds.tileText. bind finds the image, then the
 * text, and builds the binding when both exist. Otherwise it throws NullPointerException naming
 * the first missing ID. Both inflate overloads inflate unattached, optionally add the root to the
 * parent, and call bind.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VasMenuTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private VasMenuTileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasMenuTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasMenuTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.menuTile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasMenuTileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the success path. Each failed lookup stores its ID and breaks out,
    // so with both views missing only tileImage is reported.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, WidgetIds.tileImage);
      if (imageView == null) {
        id = WidgetIds.tileImage;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, WidgetIds.tileText);
      if (textView == null) {
        id = WidgetIds.tileText;
        break missingId;
      }
      // The root cast happens only after both lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new VasMenuTileBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
