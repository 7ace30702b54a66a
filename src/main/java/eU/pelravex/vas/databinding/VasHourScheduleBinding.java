/*
 * Binds a RelativeLayout that contains a button, a Schedule widget and a text view, all required.
 * Inflation builds the layout and delegates to bind. bind checks the children in the fixed order
 * button, schedule, text and stops at the first one not found.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.vas.deliverytime.schedule.Schedule;

public final class VasHourScheduleBinding implements ViewBinding {
  private final RelativeLayout root;

  public final Button button;

  public final Schedule schedule;

  public final TextView text;

  public static VasHourScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHourScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params here. addView below
    // attaches the view when asked, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds2.vasHourSchedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHourScheduleBinding bind(View rootView) {
    // Each step overwrites id before its lookup, so the throw below reports the first absent view.
    // With button and schedule present but text missing, the message ends with scheduleText's
    // resource name.
    int id = WidgetIds.button;
    Button button = (Button) ViewBindings.findChildViewById(rootView, id);

    if (button != null) {
      id = WidgetIds.schedule;
      Schedule schedule = (Schedule) ViewBindings.findChildViewById(rootView, id);

      if (schedule != null) {
        id = WidgetIds.scheduleText;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);

        if (text != null) {
          return new VasHourScheduleBinding((RelativeLayout) rootView, button, schedule, text);
        }
      }
    }

    String name = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  private VasHourScheduleBinding(RelativeLayout rootView, Button button,
      Schedule schedule, TextView text) {
    this.root = rootView;
    this.button = button;
    this.schedule = schedule;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
