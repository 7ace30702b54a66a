/*
 * Binds two text views that are inflated straight into a given parent, which also serves as the
 * binding's root. bind finds each id in order and throws, naming the first one absent.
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

public final class VasLabeledTripleTextBinding implements ViewBinding {
  private final View rootView;

  public final TextView textOne;

  public final TextView textTwo;

  public static VasLabeledTripleTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflating into parent needs a real container, so null is rejected before LayoutInflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds2.vasLabeledTripleText, parent);
    return bind(parent);
  }

  public static VasLabeledTripleTextBinding bind(View rootView) {
    // If labeledTripleTextOne is missing, id still holds it when the name is looked up. If only
    // Two is missing, id has already moved on to Two.
    int id = WidgetIds.labeledTripleTextOne;
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);

    if (textOne != null) {
      id = WidgetIds.labeledTripleTextTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (textTwo != null) {
        return new VasLabeledTripleTextBinding(rootView, textOne, textTwo);
      }
    }

    String name = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  private VasLabeledTripleTextBinding(View rootView, TextView textOne,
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
