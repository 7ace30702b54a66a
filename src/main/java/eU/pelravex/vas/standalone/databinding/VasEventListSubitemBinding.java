/*
 * Binds the subitem layout after inflating it into a caller-supplied parent, then binds the parent
 * itself, so getRoot returns that parent. bind finds four descendants, two TextViews, an ImageView
 * and a LinearLayout. It throws naming the first one missing.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasEventListSubitemBinding implements ViewBinding {

  /**
   * Typed as plain View because the root is whatever parent was passed to inflate, not a view
   * created by this layout.
   */
  private final View rootView;

  public final LinearLayout container;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  private VasEventListSubitemBinding(View rootView, TextView title, TextView subtitle,
      ImageView icon, LinearLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.container = container;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VasEventListSubitemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is required and checked before inflating, so a null parent fails with a message
    // naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The layout is inflated straight into the parent, so the parent is what gets bound
    inflater.inflate(DrawableIds.vas_event_list_subitem, parent);
    return bind(parent);
  }

  public static VasEventListSubitemBinding bind(View rootView) {
    int id;
    missingId: {
      // The title field takes the view found under StringIds.subtitle, and subtitle takes the one
      // under StringIds.address. Lookups run title, subtitle, icon, container, and the first null
      // one is named in the exception.
      id = StringIds.subtitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = StringIds.address;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = StringIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = StringIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View holding these four descendants can be
      // bound.
      return new VasEventListSubitemBinding(rootView, title, subtitle, icon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
