/*
 * Binds the vasPostcodePl layout: a LinearLayout root holding a label TextView and two EditText
 * fields, postcodeInput and cityInput. bind finds them in that order and throws on the first one
 * absent, naming its resource.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasPostcodePlBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  /**
   * Declared as EditText, so the view under WidgetIds.itemJ1 must be an EditText or a subclass;
   * any other widget type fails when bind assigns it.
   */
  public final EditText postcodeInput;

  public final EditText cityInput;

  public static VasPostcodePlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasPostcodePlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasPostcodePl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasPostcodePlBinding bind(View rootView) {
    int id;
    missingId: {
      id = WidgetIds.viewJ;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = WidgetIds.itemJ1;
      EditText postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      id = WidgetIds.viewW2;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so none of the public fields is
      // ever null on a built binding.
      return new VasPostcodePlBinding((LinearLayout) rootView, label, postcodeInput, cityInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasPostcodePlBinding(LinearLayout rootView, TextView label,
      EditText postcodeInput, EditText cityInput) {
    this.rootView = rootView;
    this.label = label;
    this.postcodeInput = postcodeInput;
    this.cityInput = cityInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
