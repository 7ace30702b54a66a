/*
 * Binds a tiles menu fragment whose root is a state-saving scroll view holding a tiles view. bind
 * looks up the tiles view by id below the root and throws NullPointerException with its resource
 * name when it is absent. Otherwise the private constructor stores both views, and getRoot returns
 * the scroll view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasTilesMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final SaveStateScrollView root;

  @NonNull
  public final TilesView tilesView;

  @NonNull
  public static VasTilesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTilesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. An attachToParent of true
    // relies on addView and a non-null parent.
    View root = inflater.inflate(LayoutIds2.vas_tiles_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTilesMenuFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      id = WidgetIds.tiles_view;
      TilesView tilesView = ViewBindings.findChildViewById(rootView, id);
      if (tilesView == null) {
        break missingId;
      }

      // The root cast happens only after the tiles view was found, so a wrong root type surfaces
      // as ClassCastException, not as a missing-id error.
      return new VasTilesMenuFragmentBinding((SaveStateScrollView) rootView, tilesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasTilesMenuFragmentBinding(@NonNull SaveStateScrollView root,
      @NonNull TilesView tilesView) {
    this.root = root;
    this.tilesView = tilesView;
  }

  @Override
  @NonNull
  public SaveStateScrollView getRoot() {
    return root;
  }
}
