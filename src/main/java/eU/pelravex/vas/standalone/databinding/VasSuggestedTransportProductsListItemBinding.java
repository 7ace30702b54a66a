/*
 * Binds the suggested transport products list item layout, a LinearLayout root with one required
 * FixedSizeViewPager child. inflate builds the views from the resource and passes the root to
 * bind. bind finds the pager by ID and wraps it with the root. A missing pager ends bind with a
 * NullPointerException naming the ID, and a root of another type fails the cast.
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

import com.dorrebex.android.toolkit.viewpager.FixedSizeViewPager;

public final class VasSuggestedTransportProductsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child kept by this binding; callers reach the rest of the item through getRoot.
   */
  @NonNull
  public final FixedSizeViewPager viewPager;

  @NonNull
  public static VasSuggestedTransportProductsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSuggestedTransportProductsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // attaching it. Attaching, when asked for, happens next.
    View root = inflater.inflate(LayoutIds.vas_suggested_transport_products_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSuggestedTransportProductsListItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // The only lookup, so a break always means view_pager was absent.
      id = ViewIds.view_pager;
      FixedSizeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once the pager has been found.
      return new VasSuggestedTransportProductsListItemBinding((LinearLayout) rootView, viewPager);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasSuggestedTransportProductsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FixedSizeViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
