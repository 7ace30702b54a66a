/*
 * Binds the town-selection screen: a LinearLayout root holding a search box, a single-line list
 * item, a titled list area and a RecyclerView. inflate builds the tree and delegates to bind. bind
 * looks the children up one by one and hands the single-line item view to its own nested binding.
 * It then builds the instance through the private constructor. The first lookup that fails stops
 * bind at once and reports that view's resource name. So every public field of a returned binding
 * refers to a view that was actually found.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import eu.pelravex.vas.databinding.VasListItemSingleLineBinding;

public final class VasEventTownSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentLayout is not looked up; bind fills it with the root view cast to LinearLayout, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding for the single-line list item included in this layout, not a plain View.
   */
  @NonNull
  public final VasListItemSingleLineBinding itemBinding;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static VasEventTownSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventTownSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here, and the explicit addView below does the attaching, so a
    // true flag with a null parent fails there.
    View root = inflater.inflate(LayoutIds.vasEventTownSelectionFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventTownSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing one is reported. For example, if
      // both the search layout and the list title were absent, the message would name the search
      // layout alone.
      id = ViewIds.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root of another type throws
      // ClassCastException even if a later child is also missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.singleLineItem;
      // Only the included view is fetched here; the next line delegates binding of its inner
      // children to the nested binding's bind.
      View itemBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemBinding == null) {
        break missingId;
      }
      VasListItemSingleLineBinding binding_itemBinding = VasListItemSingleLineBinding.bind(itemBinding);

      id = ViewIds.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // titleText is filled from the listTitle id, not a generic title id.
      id = ViewIds.listTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Constructor arguments follow a different order from the field declarations and are matched
      // by position, so changing either list means checking every argument against the
      // assignments.
      return new VasEventTownSelectionFragmentBinding((LinearLayout) rootView, searchLayout,
          searchInput, contentLayout, binding_itemBinding, listLayout, titleText, recyclerView);
    }
    // Reached only through a break; id then holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventTownSelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout searchLayout, @NonNull EditText searchInput,
      @NonNull LinearLayout contentLayout, @NonNull VasListItemSingleLineBinding itemBinding,
      @NonNull LinearLayout listLayout, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.itemBinding = itemBinding;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
