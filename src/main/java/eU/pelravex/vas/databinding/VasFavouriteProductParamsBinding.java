/*
 * Binds a product-parameters layout made of a LinearLayout root with a Button, an inner
 * LinearLayout and a SaveStateScrollView. bind resolves them in the order button, layout,
 * scrollView and builds the binding only if all three are present; otherwise it reports the first
 * id that was not found.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasFavouriteProductParamsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button button;

  public final LinearLayout layout;

  public final SaveStateScrollView scrollView;

  private VasFavouriteProductParamsBinding(LinearLayout rootView, Button button,
      LinearLayout layout, SaveStateScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasFavouriteProductParamsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasFavouriteProductParamsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the returned root stays detached, and the caller decides when to
    // add it.
    View root = inflater.inflate(LayoutIds2.vas_favourite_product_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasFavouriteProductParamsBinding bind(View rootView) {
    int id;
    missingId: {
      id = WidgetIds.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = WidgetIds.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = WidgetIds.scrollView;
      // The scroll view is cast to the app's own SaveStateScrollView type, so a plain ScrollView
      // carrying this id would fail the cast.
      SaveStateScrollView scrollView = (SaveStateScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new VasFavouriteProductParamsBinding((LinearLayout) rootView, button, layout, scrollView);
    }
    // Resolving the name can itself throw Resources.NotFoundException if the id is unknown to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
