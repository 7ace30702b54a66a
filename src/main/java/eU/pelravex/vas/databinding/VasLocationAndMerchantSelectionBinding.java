/*
 * Binds the locationAndMerchantSelection layout: a LinearLayout root holding a RelativeLayout, a
 * title TextView, a ListView, a status TextView and an AutoCompleteTextView search field, all
 * required. bind finds them in that order and either builds the binding or throws
 * NullPointerException naming the first ID not found. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and call bind.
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
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VasLocationAndMerchantSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this private constructor, passing views in lookup order (layout, title, list,
   * status, search), which differs from the field order.
   */
  private VasLocationAndMerchantSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView titleView,
      @NonNull ListView listView, @NonNull TextView statusView,
      @NonNull AutoCompleteTextView searchInput) {
    this.rootView = rootView;
    this.layout = layout;
    this.searchInput = searchInput;
    this.listView = listView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLocationAndMerchantSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLocationAndMerchantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.locationAndMerchantSelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLocationAndMerchantSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, WidgetIds.selectionLayout);
      if (layout == null) {
        id = WidgetIds.selectionLayout;
        break missingId;
      }
      TextView titleView = ViewBindings.findChildViewById(rootView, WidgetIds.selectionTitle);
      if (titleView == null) {
        id = WidgetIds.selectionTitle;
        break missingId;
      }
      // The list is located by the platform ID android.R.id.list rather than an app widget ID, so
      // the layout must give its ListView that framework ID.
      ListView listView = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (listView == null) {
        id = android.R.id.list;
        break missingId;
      }
      TextView statusView = ViewBindings.findChildViewById(rootView, WidgetIds.selectionStatus);
      if (statusView == null) {
        id = WidgetIds.selectionStatus;
        break missingId;
      }
      // searchInput is checked last, so a layout missing both the status and search views reports
      // only WidgetIds.selectionStatus.
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, WidgetIds.searchInput);
      if (searchInput == null) {
        id = WidgetIds.searchInput;
        break missingId;
      }
      // Reached only when all five lookups returned non-null; the root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new VasLocationAndMerchantSelectionBinding((LinearLayout) rootView, layout, titleView,
          listView, statusView, searchInput);
    }
    // getResourceName resolves platform and app IDs alike, so a missing list is reported under the
    // android package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
