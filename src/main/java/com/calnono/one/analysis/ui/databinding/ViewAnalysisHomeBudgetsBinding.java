/*
 * Binds the budgets section of the analysis home screen, a LinearLayout root, to nineteen typed
 * child views. inflate builds the tree from the layout resource and passes its root to bind, which
 * looks each child up by id in a fixed order and throws NullPointerException naming the first
 * absent one, so a binding is only produced when every child exists. AnalysisHomeFragmentBinding
 * calls bind on its budgets view, so any failure here surfaces while binding that screen.
 */
package com.calnono.one.analysis.ui.databinding;

import resourceids2.ResourceIds;
import resourceids2.ResourceIdsExtra;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewAnalysisHomeBudgetsBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; only getRoot exposes it.
   */
  private final LinearLayout rootView;

  /**
   * Fields are declared in a different order from the constructor parameters; the constructor and
   * bind share one order, which is the order the ids are checked.
   */
  public final HorizontalScrollView budgetsScroll;

  /**
   * budgetIcon sits between the first and second budget views in the lookup order, so it is
   * checked right after firstBudgetPercent.
   */
  public final ImageView budgetIcon;

  /**
   * The first and third budgets each expose a card, container, title, progress bar and amount,
   * limit and percent texts; the second exposes only its card, container and title.
   */
  public final ConstraintLayout firstBudgetContainer;

  public final TextView firstBudgetAmount;

  public final CardView firstBudgetCard;

  public final TextView firstBudgetLimit;

  public final ProgressBar firstBudgetProgress;

  public final TextView firstBudgetTitle;

  public final CardView secondBudgetCard;

  public final ConstraintLayout secondBudgetContainer;

  public final TextView secondBudgetTitle;

  public final ConstraintLayout thirdBudgetContainer;

  public final CardView thirdBudgetCard;

  public final TextView firstBudgetPercent;

  public final ProgressBar thirdBudgetProgress;

  public final TextView thirdBudgetAmount;

  public final TextView thirdBudgetLimit;

  public final TextView thirdBudgetPercent;

  public final TextView thirdBudgetTitle;

  /**
   * Takes nineteen child views plus the root; swapping two arguments of the same type, such as two
   * TextViews, would compile but wire fields to the wrong views.
   */
  private ViewAnalysisHomeBudgetsBinding(LinearLayout rootView,
      HorizontalScrollView budgetsScroll, CardView firstBudgetCard,
      CardView secondBudgetCard, TextView firstBudgetTitle,
      ConstraintLayout firstBudgetContainer, ProgressBar firstBudgetProgress,
      TextView firstBudgetAmount, TextView firstBudgetLimit,
      TextView firstBudgetPercent, ImageView budgetIcon,
      ConstraintLayout secondBudgetContainer, TextView secondBudgetTitle,
      CardView thirdBudgetCard, TextView thirdBudgetTitle,
      ConstraintLayout thirdBudgetContainer, ProgressBar thirdBudgetProgress,
      TextView thirdBudgetAmount, TextView thirdBudgetLimit,
      TextView thirdBudgetPercent) {
    this.rootView = rootView;
    this.budgetsScroll = budgetsScroll;
    this.firstBudgetCard = firstBudgetCard;
    this.secondBudgetCard = secondBudgetCard;
    this.firstBudgetTitle = firstBudgetTitle;
    this.firstBudgetContainer = firstBudgetContainer;
    this.firstBudgetProgress = firstBudgetProgress;
    this.firstBudgetAmount = firstBudgetAmount;
    this.firstBudgetLimit = firstBudgetLimit;
    this.firstBudgetPercent = firstBudgetPercent;
    this.budgetIcon = budgetIcon;
    this.secondBudgetContainer = secondBudgetContainer;
    this.secondBudgetTitle = secondBudgetTitle;
    this.thirdBudgetCard = thirdBudgetCard;
    this.thirdBudgetTitle = thirdBudgetTitle;
    this.thirdBudgetContainer = thirdBudgetContainer;
    this.thirdBudgetProgress = thirdBudgetProgress;
    this.thirdBudgetAmount = thirdBudgetAmount;
    this.thirdBudgetLimit = thirdBudgetLimit;
    this.thirdBudgetPercent = thirdBudgetPercent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and never attaches.
   */
  public static ViewAnalysisHomeBudgetsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAnalysisHomeBudgetsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when requested; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIdsExtra.view_analysis_home_budgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nineteen lookups; each one sets id before it looks up the view, so after a break id names
   * exactly the view that was absent.
   */
  public static ViewAnalysisHomeBudgetsBinding bind(View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.budgetsScroll;
      // Each lookup's target type is inferred from the variable, so a view with the right id but
      // the wrong class throws ClassCastException at the assignment instead of breaking out.
      HorizontalScrollView budgetsScroll = ViewBindings.findChildViewById(rootView, id);
      if (budgetsScroll == null) {
        break missingId;
      }

      id = ResourceIds.firstBudgetCard;
      CardView firstBudgetCard = ViewBindings.findChildViewById(rootView, id);
      if (firstBudgetCard == null) {
        break missingId;
      }

      id = ResourceIds.secondBudgetCard;
      CardView secondBudgetCard = ViewBindings.findChildViewById(rootView, id);
      if (secondBudgetCard == null) {
        break missingId;
      }

      id = ResourceIds.firstBudgetTitle;
      TextView firstBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstBudgetTitle == null) {
        break missingId;
      }

      id = ResourceIds.firstBudgetContainer;
      ConstraintLayout firstBudgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstBudgetContainer == null) {
        break missingId;
      }

      // Progress bars are looked up like any other view; nothing here sets their values.
      id = ResourceIds.firstBudgetProgress;
      ProgressBar firstBudgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstBudgetProgress == null) {
        break missingId;
      }

      id = ResourceIds.firstBudgetAmount;
      TextView firstBudgetAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstBudgetAmount == null) {
        break missingId;
      }

      id = ResourceIds.firstBudgetLimit;
      TextView firstBudgetLimit = ViewBindings.findChildViewById(rootView, id);
      if (firstBudgetLimit == null) {
        break missingId;
      }

      id = ResourceIds.firstBudgetPercent;
      TextView firstBudgetPercent = ViewBindings.findChildViewById(rootView, id);
      if (firstBudgetPercent == null) {
        break missingId;
      }

      id = ResourceIds.budgetIcon;
      ImageView budgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (budgetIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondBudgetContainer;
      ConstraintLayout secondBudgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondBudgetContainer == null) {
        break missingId;
      }

      id = ResourceIds.secondBudgetTitle;
      TextView secondBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondBudgetTitle == null) {
        break missingId;
      }

      // Third budget views are checked after the second budget's title, so a missing third card is
      // reported only when all earlier views exist.
      id = ResourceIds.thirdBudgetCard;
      CardView thirdBudgetCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdBudgetCard == null) {
        break missingId;
      }

      id = ResourceIds.thirdBudgetTitle;
      TextView thirdBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdBudgetTitle == null) {
        break missingId;
      }

      id = ResourceIds.thirdBudgetContainer;
      ConstraintLayout thirdBudgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdBudgetContainer == null) {
        break missingId;
      }

      id = ResourceIds.thirdBudgetProgress;
      ProgressBar thirdBudgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdBudgetProgress == null) {
        break missingId;
      }

      id = ResourceIds.thirdBudgetAmount;
      TextView thirdBudgetAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdBudgetAmount == null) {
        break missingId;
      }

      id = ResourceIds.thirdBudgetLimit;
      TextView thirdBudgetLimit = ViewBindings.findChildViewById(rootView, id);
      if (thirdBudgetLimit == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all nineteen children were found.
      id = ResourceIds.thirdBudgetPercent;
      TextView thirdBudgetPercent = ViewBindings.findChildViewById(rootView, id);
      if (thirdBudgetPercent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException only
      // after every child lookup has passed.
      return new ViewAnalysisHomeBudgetsBinding((LinearLayout) rootView, budgetsScroll,
          firstBudgetCard, secondBudgetCard, firstBudgetTitle, firstBudgetContainer,
          firstBudgetProgress, firstBudgetAmount, firstBudgetLimit, firstBudgetPercent, budgetIcon,
          secondBudgetContainer, secondBudgetTitle, thirdBudgetCard, thirdBudgetTitle,
          thirdBudgetContainer, thirdBudgetProgress, thirdBudgetAmount, thirdBudgetLimit,
          thirdBudgetPercent);
    }
    // Example: with the first nine views present and budgetIcon absent, id equals
    // ResourceIds.budgetIcon, and getResourceName turns it into the name placed in the message; an
    // id unknown to the resources would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
