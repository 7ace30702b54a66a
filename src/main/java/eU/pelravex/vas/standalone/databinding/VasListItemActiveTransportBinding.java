/*
 * Binds a list-item layout whose LinearLayout root holds an icon and a nested block of buttons.
 * inflate creates the view tree and hands it to bind. bind casts the root, finds the buttons
 * container and wraps it in its own binding, then finds the icon. Any missing view stops binding
 * with an error that names its resource ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class VasListItemActiveTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final VasListItemActiveTransportButtonsViewBinding buttonsBinding;

  @NonNull
  public final ImageView iconImage;

  private VasListItemActiveTransportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull VasListItemActiveTransportButtonsViewBinding buttonsBinding,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.buttonsBinding = buttonsBinding;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemActiveTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemActiveTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView, so callers that attach must
    // pass the parent.
    View root = inflater.inflate(DrawableIds.vasListItemActiveTransport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemActiveTransportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // contentLayout is the root itself under a second name. Because this cast runs before any
      // lookup, a root of the wrong type throws ClassCastException instead of the missing-view
      // error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = StringIds.activeTransportButtons;
      View buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a container found here can still fail inside it,
      // and that error names the missing button ID instead of activeTransportButtons.
      VasListItemActiveTransportButtonsViewBinding buttonsBinding = VasListItemActiveTransportButtonsViewBinding.bind(buttonsView);

      id = StringIds.activeTransportIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new VasListItemActiveTransportBinding((LinearLayout) rootView, contentLayout,
          buttonsBinding, iconImage);
    }
    // This is reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
