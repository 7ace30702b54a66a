/*
 * Binds the transport tickets main layout: a LinearLayout root, also exposed as contentLayout,
 * holding a RecyclerView for the tickets and a FixedSwipeRefreshLayout. Both inflate methods end
 * in bind. bind resolves the list and then the refresh layout by id. It throws with the resource
 * name of the first one missing.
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

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasTransportTicketsMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView ticketsList;

  @NonNull
  public final FixedSwipeRefreshLayout refreshLayout;

  private VasTransportTicketsMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView ticketsList,
      @NonNull FixedSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ticketsList = ticketsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTransportTicketsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTransportTicketsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, if requested.
    View root = inflater.inflate(LayoutIds.vas_transport_tickets_main_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTransportTicketsMainActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // contentLayout is the root itself, not a child found by id, so it equals getRoot() and can
      // never trigger the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The list is looked up before the refresh layout, so if both are missing the message names
      // tickets_list.
      id = ViewIds.tickets_list;
      RecyclerView ticketsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsList == null) {
        break missingId;
      }

      id = ViewIds.tickets_refresh_layout;
      FixedSwipeRefreshLayout refreshLayout = (FixedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast to LinearLayout both here and
      // above.
      return new VasTransportTicketsMainActivityBinding((LinearLayout) rootView, contentLayout,
          ticketsList, refreshLayout);
    }
    // id holds the id that failed; getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
