/*
 * Wraps the park-on-time layout so callers reach each child view through a typed field instead of
 * doing their own lookups. The inflate methods create the tree from
 * LayoutIds.vas_park_on_time_fragment and pass it to bind. Callers that already hold the tree can
 * call bind directly. bind looks up each child by its ViewIds constant in a fixed order and hands
 * the selector-button subtree to VasSelectorButtonBinding. It builds an instance only after every
 * lookup has succeeded, and the first absent view ends the search with an exception that names its
 * resource.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import eu.pelravex.vas.ui.widget.spinner.SelectionView;

public final class VasParkOnTimeFragmentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind fills it with the very view it was given, cast to
   * LinearLayout.
   */
  private final LinearLayout rootLayout;

  public final TextView text1;

  public final FrameLayout frameLayout1;

  public final LinearLayout layout1;

  public final View separatorView;

  /**
   * Typed as the custom SelectionView, so whatever sits at park_on_time_selection_view must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  public final SelectionView selectionView;

  public final TextView text2;

  public final LinearLayout layout2;

  public final Spinner spinner;

  public final LinearLayout layout3;

  public final TextView text3;

  public final TextView text4;

  public final ProgressBar progressBar;

  public final TextView text5;

  public final LinearLayout layout4;

  public final LinearLayout layout5;

  /**
   * Holds a nested binding rather than a view, so the selector button's own children are reached
   * through this object's fields.
   */
  public final VasSelectorButtonBinding selectorButton;

  public final TextView text6;

  /**
   * Private, so every instance comes from bind after each reference has passed its null check; the
   * arguments arrive in the order bind looked them up.
   */
  private VasParkOnTimeFragmentBinding(LinearLayout rootLayout, TextView text1,
      FrameLayout frameLayout1, LinearLayout layout1, View separatorView,
      SelectionView selectionView, TextView text2, LinearLayout layout2, Spinner spinner,
      LinearLayout layout3, TextView text3, TextView text4, ProgressBar progressBar,
      TextView text5, LinearLayout layout4, LinearLayout layout5,
      VasSelectorButtonBinding selectorButton, TextView text6) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.frameLayout1 = frameLayout1;
    this.layout1 = layout1;
    this.separatorView = separatorView;
    this.selectionView = selectionView;
    this.text2 = text2;
    this.layout2 = layout2;
    this.spinner = spinner;
    this.layout3 = layout3;
    this.text3 = text3;
    this.text4 = text4;
    this.progressBar = progressBar;
    this.text5 = text5;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.selectorButton = selectorButton;
    this.text6 = text6;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has no container to build layout params from; use the
   * three-argument form when the root will sit in a known ViewGroup.
   */
  public static VasParkOnTimeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasParkOnTimeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while leaving attachment to the next step; if attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.vas_park_on_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first absent child stops the walk, and the views after it are never looked up.
   */
  public static VasParkOnTimeFragmentBinding bind(View rootView) {
    // Declared outside the labelled block so its last value survives the break; for example, if
    // the spinner is absent, id still holds ViewIds.park_on_time_spinner when the message is
    // built.
    int id;

    // Any missing child view breaks out to the exception below.
    missingId: {
      id = ViewIds.park_on_time_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_frame_layout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_selection_view;
      SelectionView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = ViewIds.park_on_time_selector_button;
      // Only the included root is found here; VasSelectorButtonBinding.bind resolves its children,
      // and it runs before text6 is checked, so any failure inside that subtree is raised first.
      View selectorButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (selectorButtonRoot == null) {
        break missingId;
      }
      VasSelectorButtonBinding selectorButton = VasSelectorButtonBinding.bind(selectorButtonRoot);

      id = ViewIds.park_on_time_text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new VasParkOnTimeFragmentBinding((LinearLayout) rootView, text1, frameLayout1, layout1, separatorView, selectionView, text2, layout2, spinner, layout3, text3, text4, progressBar, text5, layout4, layout5, selectorButton, text6);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
