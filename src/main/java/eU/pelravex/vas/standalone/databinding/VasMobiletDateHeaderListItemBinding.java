/*
 * Binds the date header list item: a FrameLayout root with one TextView for the date. The inflate
 * overloads inflate the view detached, attach it on request, and then call bind. bind looks up
 * date_text and either builds the binding or throws, naming that ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class VasMobiletDateHeaderListItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView dateText;

  public static VasMobiletDateHeaderListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMobiletDateHeaderListItemBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent supplies layout params without the view being added. A
    // true flag requires a non-null parent for the addView below.
    View root = inflater.inflate(LayoutIds.vas_mobilet_date_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasMobiletDateHeaderListItemBinding(FrameLayout rootView, TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VasMobiletDateHeaderListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when date_text was found. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new VasMobiletDateHeaderListItemBinding((FrameLayout) rootView, dateText);
    }
    // Only one lookup can fail, so the message always names date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
