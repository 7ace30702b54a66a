/*
 * Binds a LinearLayout that holds an empty-state text view and a search Button. The empty view is
 * looked up under the platform id android.R.id.empty and wrapped in its own
 * VasEmptyTextViewBinding, so callers reach the text through emptyText.emptyText; the button is
 * exposed directly.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public final class VasEmptyTextWithSearchRootButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final VasEmptyTextViewBinding emptyText;

  public final Button searchButton;

  private VasEmptyTextWithSearchRootButtonBinding(LinearLayout rootView,
      VasEmptyTextViewBinding emptyText, Button searchButton) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.searchButton = searchButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasEmptyTextWithSearchRootButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEmptyTextWithSearchRootButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vas_empty_text_with_search_root_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEmptyTextWithSearchRootButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // The nested bind runs before the button lookup, so a layout whose empty child is not a
      // TextView fails with ClassCastException even if the button is also missing.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      VasEmptyTextViewBinding binding_empty = VasEmptyTextViewBinding.bind(empty);

      id = WidgetIds.searchButton;
      Button searchButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new VasEmptyTextWithSearchRootButtonBinding((LinearLayout) rootView, binding_empty, searchButton);
    }
    // Reached only through break, with id holding whichever of the two ids failed, checked empty
    // first and then searchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
