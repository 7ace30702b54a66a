/*
 * Binds the suggested-events list item layout. inflate builds the views from the layout resource
 * and passes the root to bind. bind finds four required children by ID in a fixed order and wraps
 * them together with the root, which must be a LinearLayout. No field here is the root itself;
 * each is a separate child. A missing child raises a NullPointerException carrying that child's
 * resource name.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import eu.pelravex.vas.ui.widget.TooSmallReportingTextView;

public final class VasSuggestedEventsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PercentRelativeLayout percentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TooSmallReportingTextView reportingText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static VasSuggestedEventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSuggestedEventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_suggested_events_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSuggestedEventsListItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.percent_layout;
      PercentRelativeLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      // The title field is looked up under events_title_text. Renaming that ID in the layout means
      // changing this line, not just the field.
      id = ViewIds.events_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.reporting_text;
      // The lookup's generic return type is inferred from this variable. A view of another class
      // under reporting_text therefore fails here with a ClassCastException rather than giving
      // null.
      TooSmallReportingTextView reportingText = ViewBindings.findChildViewById(rootView, id);
      if (reportingText == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A wrong root type therefore surfaces as
      // a ClassCastException only when all four IDs exist.
      return new VasSuggestedEventsListItemBinding((LinearLayout) rootView, percentLayout,
          titleText, reportingText, recyclerView);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasSuggestedEventsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PercentRelativeLayout percentLayout, @NonNull TextView titleText,
      @NonNull TooSmallReportingTextView reportingText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.percentLayout = percentLayout;
    this.titleText = titleText;
    this.reportingText = reportingText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
