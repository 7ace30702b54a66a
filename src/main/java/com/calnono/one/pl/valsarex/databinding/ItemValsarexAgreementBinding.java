/*
 * Binds a list item layout made of a ConstraintLayout root and one FlameCheckboxView. inflate
 * creates the view and passes it to bind. bind either wraps the root and checkbox or throws naming
 * the missing checkbox id.
 */
package com.calnono.one.pl.valsarex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckboxView;

import app.ui.resources.StringIds;
import app.ui.resources.ViewIds;

public final class ItemValsarexAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FlameCheckboxView agreementCheckbox;

  @NonNull
  public static ItemValsarexAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValsarexAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(StringIds.item_valsarex_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValsarexAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure message always names agreement_checkbox.
      id = ViewIds.agreement_checkbox;
      FlameCheckboxView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemValsarexAgreementBinding((ConstraintLayout) rootView, agreementCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemValsarexAgreementBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FlameCheckboxView agreementCheckbox) {
    // Both references are kept for the life of the binding; the root is reachable only through
    // getRoot.
    this.rootLayout = rootLayout;
    this.agreementCheckbox = agreementCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
