/*
 * Binds a favourite-ticket list item made of a LinearLayout root with a check box and an icon.
 * inflate creates the tree and passes it to bind. bind looks up the check box before the icon and
 * reports the first missing ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class VasListItemFavoruiteTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  private VasListItemFavoruiteTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemFavoruiteTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemFavoruiteTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView, so callers that attach must
    // pass the parent.
    View root = inflater.inflate(DrawableIds.vasListItemFavoruiteTicket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemFavoruiteTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // The result is typed as CheckBox, so a view with this ID of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      id = StringIds.favouriteTicketCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Reached only when the check box exists, so a missing icon is reported only if the check
      // box was found.
      id = StringIds.favouriteTicketIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Both child views exist at this point; only the root cast can still fail.
      return new VasListItemFavoruiteTicketBinding((LinearLayout) rootView, checkBox, iconImage);
    }
    // id holds favouriteTicketCheckBox or favouriteTicketIcon, whichever lookup came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
