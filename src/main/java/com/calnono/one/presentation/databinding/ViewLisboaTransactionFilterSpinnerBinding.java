/*
 * Binds a layout whose root is an ImageLabelLayout containing one required label child. inflate
 * creates the view detached and adds it to the parent only when asked. bind casts the root,
 * exposes it both as the root and as layout, and looks up the label by id, throwing a
 * NullPointerException that names spinnerLabel if the label is absent.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnono.one.presentation.view.image.ImageLabelLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaTransactionFilterSpinnerBinding implements ViewBinding {
  private final ImageLabelLayout rootView;

  public final ImageLabelLayout layout;

  public final TextView labelView;

  private ViewLisboaTransactionFilterSpinnerBinding(ImageLabelLayout rootView,
      ImageLabelLayout layout, TextView labelView) {
    this.rootView = rootView;
    this.layout = layout;
    this.labelView = labelView;
  }

  @Override
  public ImageLabelLayout getRoot() {
    return rootView;
  }

  public static ViewLisboaTransactionFilterSpinnerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and addView adds the view afterwards only when
   * attachToParent is true, so parent may be null only when attachToParent is false.
   */
  public static ViewLisboaTransactionFilterSpinnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_lisboa_transaction_filter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLisboaTransactionFilterSpinnerBinding bind(View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before the label is searched.
    ImageLabelLayout layout = (ImageLabelLayout) rootView;

    // Leaves the block with id set to the view that is missing.
    int id;
    missingId: {
      id = Ids.spinnerLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // layout and the root are the same ImageLabelLayout object, stored under two names.
      return new ViewLisboaTransactionFilterSpinnerBinding((ImageLabelLayout) rootView, layout,
          labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
