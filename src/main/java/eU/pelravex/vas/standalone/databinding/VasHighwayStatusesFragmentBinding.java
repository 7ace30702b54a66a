/*
 * Binds the DrawableIds.vasHighwayStatusesFragment layout, whose LinearLayout root also fills the
 * contentLayout field, to a RecyclerView and a Button below it. inflate creates the views and
 * passes the root to bind. bind casts the root once, looks up both children, and builds the holder
 * only if neither is null. Otherwise it throws NullPointerException naming the missing ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class VasHighwayStatusesFragmentBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView listView;

  public final Button actionButton;

  public static VasHighwayStatusesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHighwayStatusesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent for layout params only; addView attaches the root when attachToParent
    // is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(DrawableIds.vasHighwayStatusesFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHighwayStatusesFragmentBinding bind(View rootView) {
    // The root view itself also serves as the content layout.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a child check can report anything.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = StringIds.statusesList;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = StringIds.statusesActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The same rootView object is passed as both rootLayout and contentLayout.
      return new VasHighwayStatusesFragmentBinding((LinearLayout) rootView, contentLayout, listView,
          actionButton);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasHighwayStatusesFragmentBinding(LinearLayout rootLayout, LinearLayout contentLayout,
      RecyclerView listView, Button actionButton) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
