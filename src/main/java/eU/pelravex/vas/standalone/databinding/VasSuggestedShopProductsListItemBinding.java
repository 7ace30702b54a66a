/*
 * Binds the suggested shop products list item layout, a LinearLayout root with one required
 * RecyclerView child. inflate builds the views from the resource and calls bind. bind finds the
 * list by ID and returns the binding, or throws a NullPointerException naming the ID when the list
 * is absent. The list is reached through productsList and the whole item through getRoot.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class VasSuggestedShopProductsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the recycler_view ID, not an ID named after this field.
   */
  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public static VasSuggestedShopProductsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSuggestedShopProductsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_suggested_shop_products_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSuggestedShopProductsListItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // Renaming recycler_view in the layout breaks this lookup even though the field name would
      // still match.
      id = ViewIds.recycler_view;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after the lookup, so a missing list is reported before
      // a wrong root type.
      return new VasSuggestedShopProductsListItemBinding((LinearLayout) rootView, productsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasSuggestedShopProductsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productsList) {
    this.rootView = rootView;
    this.productsList = productsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
