/*
 * Binds a ticket category list item: a LinearLayout root containing one title text. inflate builds
 * the tree unattached, adds it to the parent when asked, then calls bind, which needs only the
 * title to be present.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasListItemBuyTicketCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private VasListItemBuyTicketCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemBuyTicketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemBuyTicketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vasListItemBuyTicketCategory, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers that attach must
    // pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemBuyTicketCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // With a single lookup, ticketCategoryTitle is the only ID an error can name.
      id = StringIds.ticketCategoryTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a wrong root type that still holds the title throws
      // ClassCastException instead of the missing-view error.
      return new VasListItemBuyTicketCategoryBinding((LinearLayout) rootView, titleText);
    }
    // This point is reached only through the break above, so the message always names the title's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
