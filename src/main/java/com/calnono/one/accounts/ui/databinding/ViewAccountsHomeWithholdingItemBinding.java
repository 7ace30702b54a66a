/*
 * Binds a row layout: a ConstraintLayout root holding a nested ConstraintLayout container, an
 * ImageView and four TextViews. inflate creates the tree and hands the root to bind. bind resolves
 * the six children in declaration order and builds the binding through the private constructor. If
 * a child is absent, it stops at the first one and throws with its resource name.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeWithholdingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from the root; the lookups in bind find views whether they
   * sit inside it or directly under the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView amountText;

  /**
   * Four TextView parameters sit next to each other, so their order in the call from bind is the
   * only thing keeping each field on the right view.
   */
  private ViewAccountsHomeWithholdingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView iconView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView amountText) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeWithholdingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeWithholdingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null or a real container; only the true case
    // dereferences it.
    View root = inflater.inflate(LayoutIds.view_accounts_home_withholding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeWithholdingItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookup order is container, icon, first, second and third text, then amount. For example,
      // with the icon and the amount both absent, the break at the icon fires first and only
      // ViewIds.withholdingIcon is reported.
      id = ViewIds.withholdingContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.withholdingIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.withholdingFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.withholdingSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.withholdingThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.withholdingAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // All six children are non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ViewAccountsHomeWithholdingItemBinding((ConstraintLayout) rootView, container,
          iconView, firstText, secondText, thirdText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
