/*
 * Binds a layout that is inflated straight into a caller's parent instead of getting its own root,
 * and exposes its two text views. inflate adds the layout's views to the parent and then runs bind
 * on that parent, so the parent itself serves as the binding's root. bind looks up each text view
 * and fails fast, naming the first one it cannot find.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasItemNameWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  private VasItemNameWithDescriptionBinding(@NonNull View rootView, @NonNull TextView descriptionText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasItemNameWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search the parent's children.
    inflater.inflate(DrawableIds.vasItemNameWithDescription, parent);
    // getRoot therefore returns the caller's parent, not a view created by this layout.
    return bind(parent);
  }

  @NonNull
  public static VasItemNameWithDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    // Lookups run in order, and the first null jumps past the return. For example, if the
    // description text is found but the name text is not, id still holds itemNameText when the
    // block exits, so the error names that view.
    missingId: {
      id = StringIds.itemDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = StringIds.itemNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new VasItemNameWithDescriptionBinding(rootView, descriptionText, nameText);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
