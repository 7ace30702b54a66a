/*
 * Binds two text views that the layout adds directly into a supplied parent, and keeps that parent
 * as the root. inflate rejects null, inflates into parent, then bind finds both views in order and
 * throws, naming the first absent id.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasListItemDoubleLineTextsBinding implements ViewBinding {
  private final View rootView;

  public final TextView textOne;

  public final TextView textTwo;

  public static VasListItemDoubleLineTextsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent and returns parent, so the lookups below
    // run over parent's children.
    inflater.inflate(LayoutIds2.vasListItemDoubleLineTexts, parent);
    return bind(parent);
  }

  public static VasListItemDoubleLineTextsBinding bind(View rootView) {
    // If doubleLineTextOne is missing, the second lookup is skipped and id still names
    // doubleLineTextOne in the exception message.
    int id = WidgetIds.doubleLineTextOne;
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);

    if (textOne != null) {
      id = WidgetIds.doubleLineTextTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (textTwo != null) {
        return new VasListItemDoubleLineTextsBinding(rootView, textOne, textTwo);
      }
    }

    String name = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  private VasListItemDoubleLineTextsBinding(View rootView, TextView textOne,
      TextView textTwo) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
