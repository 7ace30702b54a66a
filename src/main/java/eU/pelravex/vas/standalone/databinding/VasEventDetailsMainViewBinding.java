/*
 * Binds the event details main view: a LinearLayout root with five TextViews and a details
 * LinearLayout. inflate inflates the layout unattached, adds it to the parent when asked and calls
 * bind. bind searches title, subtitle, date, time, address and details in that order. It throws
 * for the first one missing, naming it through its resource name.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasEventDetailsMainViewBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView address;

  public final TextView date;

  public final LinearLayout details;

  /**
   * Set to the root itself by bind rather than found by id, so header and getRoot return one view.
   */
  public final LinearLayout header;

  public final TextView subtitle;

  public final TextView time;

  public final TextView title;

  /**
   * Arguments follow the field order, address through title, which differs from the lookup order
   * in bind; callers must match positions, not names.
   */
  private VasEventDetailsMainViewBinding(LinearLayout rootView, TextView address, TextView date,
      LinearLayout details, LinearLayout header, TextView subtitle, TextView time, TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.details = details;
    this.header = header;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasEventDetailsMainViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventDetailsMainViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vas_event_details_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventDetailsMainViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = StringIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = StringIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = StringIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = StringIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = StringIds.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The root is cast before details is searched, so a root that is not a LinearLayout fails
      // with ClassCastException once the five text views are found.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = StringIds.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      return new VasEventDetailsMainViewBinding(rootView2, address, date, details, rootView2,
          subtitle, time, title);
    }
    // For example, with title and subtitle present but date missing, id holds StringIds.date and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
