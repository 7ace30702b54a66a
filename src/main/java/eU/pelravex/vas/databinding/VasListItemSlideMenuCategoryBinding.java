/*
 * Binds the slide menu category list item layout to typed fields: a LinearLayout root with a
 * category text, a category image, an AdapterLinearLayout for the category's items and an inner
 * LinearLayout. Both inflate overloads end in bind, which looks the four children up by id in that
 * order. It stops at the first missing one with a NullPointerException naming its id. Unlike the
 * root-aliased contentLayout of the manipulator binding, this contentLayout is a separate child
 * found by id.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;

public final class VasListItemSlideMenuCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView categoryImage;

  /**
   * Typed as the toolkit's AdapterLinearLayout; assigning the generic lookup result to that type
   * in bind means a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final AdapterLinearLayout categoryItemsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  private VasListItemSlideMenuCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryText, @NonNull ImageView categoryImage,
      @NonNull AdapterLinearLayout categoryItemsLayout, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.categoryImage = categoryImage;
    this.categoryItemsLayout = categoryItemsLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemSlideMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemSlideMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.slideMenuCategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemSlideMenuCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = WidgetIds.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = WidgetIds.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = WidgetIds.categoryItemsLayout;
      AdapterLinearLayout categoryItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemsLayout == null) {
        break missingId;
      }

      // The field named contentLayout is found by WidgetIds.categoryContentLayout, not by an id
      // matching the field name.
      id = WidgetIds.categoryContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new VasListItemSlideMenuCategoryBinding((LinearLayout) rootView, categoryText,
          categoryImage, categoryItemsLayout, contentLayout);
    }
    // id holds the id of the failed lookup, for example WidgetIds.categoryItemsLayout when text
    // and image are found but the items layout is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
