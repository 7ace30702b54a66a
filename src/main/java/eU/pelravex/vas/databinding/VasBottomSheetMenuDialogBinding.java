/*
 * Binds the bottom sheet menu dialog layout: a RelativeLayout root holding an icon, a menu
 * container, title and subtitle texts and a RecyclerView list. inflate creates the hierarchy from
 * its layout resource and passes the root to bind. bind searches the root's descendants for each
 * child by id in a fixed order. It returns a binding only when all five children are found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class VasBottomSheetMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public static VasBottomSheetMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasBottomSheetMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToRoot is false so the view
    // is added below only if the caller asks.
    View root = inflater.inflate(LayoutIds2.bottomSheetMenuDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasBottomSheetMenuDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout menuContainer, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull RecyclerView list) {
    this.root = root;
    this.icon = icon;
    this.menuContainer = menuContainer;
    this.title = title;
    this.subtitle = subtitle;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasBottomSheetMenuDialogBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // Lookups run in field order (icon, container, title, subtitle, list) and stop at the first
      // miss. If menuTitle and menuList are both absent, the block is left with id equal to
      // WidgetIds.menuTitle, so the message names that view and the list is never searched.
      id = WidgetIds.menuIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = WidgetIds.menuContainer;
      LinearLayout menuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = WidgetIds.menuTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = WidgetIds.menuSubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = WidgetIds.menuList;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root must be a RelativeLayout,
      // and each earlier cast raises ClassCastException if a found view has another type.
      return new VasBottomSheetMenuDialogBinding((RelativeLayout) rootView, icon, menuContainer, title,
          subtitle, list);
    }
    // The resource name rather than the raw integer goes into the message, so a missing view is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
