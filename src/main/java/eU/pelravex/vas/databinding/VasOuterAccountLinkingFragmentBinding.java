/*
 * Binds the vasOuterAccountLinkingFragment layout under a RelativeLayout root: bind resolves a
 * container, two buttons, the buttons' LinearLayout and a SaveStateScrollView by id, in that
 * order. It builds the binding only when all five are present. The first absent view ends the
 * search, and the thrown NullPointerException names its resource.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasOuterAccountLinkingFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout container;

  public final Button positiveButton;

  public final Button negativeButton;

  /**
   * Looked up separately from positiveButton and negativeButton; the binding does not check that
   * the two buttons sit inside this layout.
   */
  public final LinearLayout buttons;

  public final SaveStateScrollView scrollView;

  public static VasOuterAccountLinkingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasOuterAccountLinkingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasOuterAccountLinkingFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasOuterAccountLinkingFragmentBinding bind(View rootView) {
    int id;
    // Five lookups share the one id variable. Example: with container and positiveButton present
    // but WidgetIds.viewL missing, the break leaves id equal to viewL, so neither itemY0 nor
    // itemD3 is ever checked.
    missingId: {
      id = WidgetIds.itemO;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = WidgetIds.itemQ;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = WidgetIds.viewL;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = WidgetIds.itemY0;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = WidgetIds.itemD3;
      SaveStateScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new VasOuterAccountLinkingFragmentBinding((RelativeLayout) rootView, container,
          positiveButton, negativeButton, buttons, scrollView);
    }
    // getResourceName turns the int id into its package:type/entry form for the message; it needs
    // the id to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasOuterAccountLinkingFragmentBinding(RelativeLayout rootView,
      LinearLayout container, Button positiveButton,
      Button negativeButton, LinearLayout buttons,
      SaveStateScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.buttons = buttons;
    this.scrollView = scrollView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
