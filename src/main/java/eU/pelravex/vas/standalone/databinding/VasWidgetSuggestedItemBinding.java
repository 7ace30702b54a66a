/*
 * View binding for the suggested item layout, a FrameLayout root holding two text views and a
 * linear container. inflate creates the root without attaching it, adds it to the parent only when
 * asked, and then bind finds the three children and reports the first one missing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasWidgetSuggestedItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final LinearLayout layout;

  private VasWidgetSuggestedItemBinding(FrameLayout rootView, TextView firstText,
      TextView secondText, LinearLayout layout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.layout = layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VasWidgetSuggestedItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  public static VasWidgetSuggestedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below when requested.
    View root = inflater.inflate(LayoutIds.vas_widget_suggested_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasWidgetSuggestedItemBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.suggestedItemFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.suggestedItemSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.suggestedItemContainer;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layout == null) {
        break missingId;
      }

      // The cast relies on the layout root being a FrameLayout, matching getRoot's type.
      return new VasWidgetSuggestedItemBinding((FrameLayout) view, firstText, secondText, layout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
