/*
 * Binds an event-type layout that pairs an icon with a name label inside a LinearLayout root.
 * inflate builds the tree and calls bind. bind casts the root, which doubles as the container,
 * then finds the icon and the name text in that order. It constructs the binding only when both
 * are present. The first absent view causes an exception carrying that view's resource name.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasEventTypeWithNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast to LinearLayout; no separate lookup fills it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public static VasEventTypeWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventTypeWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation; the optional addView below does that and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.vasEventTypeWithName, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventTypeWithNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException regardless of which children exist.
      LinearLayout container = (LinearLayout) rootView;

      // The icon is checked first. If both icon and name are missing, the error names
      // eventTypeIcon.
      id = ViewIds.eventTypeIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // id is overwritten only once the icon was found, so a failure here reports eventTypeName.
      id = ViewIds.eventTypeName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new VasEventTypeWithNameBinding((LinearLayout) rootView, container, icon, nameText);
    }
    // The label missingId and this local variable share a name without conflict, since Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventTypeWithNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
