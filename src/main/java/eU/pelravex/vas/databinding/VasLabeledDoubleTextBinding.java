/*
 * Binds four text views that are added directly into a caller-supplied parent rather than under a
 * root of their own. inflate requires a parent, inflates the layout into it and binds against that
 * parent, so getRoot returns the parent. bind checks the four ids in order and throws on the first
 * one missing.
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

public final class VasLabeledDoubleTextBinding implements ViewBinding {
  private final View rootView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public static VasLabeledDoubleTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // which is why bind then searches parent itself.
    inflater.inflate(LayoutIds2.vasLabeledDoubleText, parent);
    return bind(parent);
  }

  public static VasLabeledDoubleTextBinding bind(View rootView) {
    // id tracks the current lookup. For example, if One and Two are found but Three is not, the
    // error names labeledDoubleTextThree and textFour is never looked up.
    int id = WidgetIds.labeledDoubleTextOne;
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);

    if (textOne != null) {
      id = WidgetIds.labeledDoubleTextTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (textTwo != null) {
        id = WidgetIds.labeledDoubleTextThree;
        TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);

        if (textThree != null) {
          id = WidgetIds.labeledDoubleTextFour;
          TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);

          if (textFour != null) {
            return new VasLabeledDoubleTextBinding(rootView, textOne, textTwo, textThree, textFour);
          }
        }
      }
    }

    String name = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  private VasLabeledDoubleTextBinding(View rootView, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
