/*
 * Binds a small event-type layout made of a FrameLayout root holding one icon image. inflate
 * creates the tree and bind wires it. bind first casts the root, which also serves as the
 * container field. It then looks up the icon by id and returns a binding with both references
 * filled. A missing icon ends bind with an exception naming the id.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasEventTypeSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private root; bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public static VasEventTypeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventTypeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.vasEventTypeSimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventTypeSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout throws ClassCastException before the
      // icon lookup is attempted.
      FrameLayout container = (FrameLayout) rootView;

      // The icon id is eventTypeIcon, the same id the named event-type layout uses for its icon.
      id = ViewIds.eventTypeIcon;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new VasEventTypeSimpleBinding((FrameLayout) rootView, container, image);
    }
    // Runs only when the icon lookup broke out of the block above, with id still set to
    // eventTypeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventTypeSimpleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
