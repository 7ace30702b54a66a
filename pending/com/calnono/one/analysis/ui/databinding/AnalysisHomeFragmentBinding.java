/*
 * Binds the analysis home fragment layout to typed fields: inflate turns the layout resource into
 * a view tree and hands its root to bind, which looks up thirteen child views by id and wraps six
 * of them in their own binding classes. Every lookup is required, so the first absent view stops
 * binding with a NullPointerException naming that id, and no partial binding is ever returned. The
 * resulting object only holds references and creates no views beyond those inflate produces.
 */
package com.calnono.one.analysis.ui.databinding;

import resourceids2.ResourceIds;
import resourceids2.ResourceIdsExtra;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.loading_tips.databinding.LayoutLoadingTipsBinding;

public final class AnalysisHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Nested bindings such as this one wrap an included layout, so their own child views are reached
   * through them rather than through fields here.
   */
  public final ViewAnalysisHomeBudgetsBinding budgets;

  public final View divider;

  public final ViewAnalysisHomeExpenseChartBinding expenseChart;

  public final ViewAnalysisHomeTorlaDexBinding torlaDex;

  public final ImageView icon;

  public final LayoutLoadingTipsBinding loadingTips;

  public final ImageView secondaryIcon;

  public final NestedScrollView scrollView;

  public final TextView summaryText;

  public final View overlay;

  public final ViewAnalysisTricksBinding tricksSection;

  public final ViewAnalysisHomeTricksBinding tricks;

  public final LinearLayout contentLayout;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order, so bind
   * must pass arguments in exactly this sequence.
   */
  private AnalysisHomeFragmentBinding(ConstraintLayout rootView,
      ViewAnalysisHomeBudgetsBinding budgets,
      ViewAnalysisHomeExpenseChartBinding expenseChart,
      ViewAnalysisHomeTorlaDexBinding torlaDex,
      ViewAnalysisHomeTricksBinding tricks, TextView summaryText,
      LayoutLoadingTipsBinding loadingTips, LinearLayout contentLayout,
      NestedScrollView scrollView, View divider,
      ViewAnalysisTricksBinding tricksSection, ImageView icon,
      ImageView secondaryIcon, View overlay) {
    this.rootView = rootView;
    this.budgets = budgets;
    this.expenseChart = expenseChart;
    this.torlaDex = torlaDex;
    this.tricks = tricks;
    this.summaryText = summaryText;
    this.loadingTips = loadingTips;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.tricksSection = tricksSection;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.overlay = overlay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is never attached.
   */
  public static AnalysisHomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnalysisHomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards; when
    // attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIdsExtra.analysis_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnalysisHomeFragmentBinding bind(View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.budgets;
      View budgets = ViewBindings.findChildViewById(rootView, id);
      if (budgets == null) {
        break missingId;
      }
      // Binding the nested layout right after finding it means a view missing inside that layout
      // surfaces from its own bind call before the remaining ids here are checked.
      ViewAnalysisHomeBudgetsBinding budgetsBinding = ViewAnalysisHomeBudgetsBinding.bind(budgets);

      id = ResourceIds.expenseChart;
      View expenseChart = ViewBindings.findChildViewById(rootView, id);
      if (expenseChart == null) {
        break missingId;
      }
      ViewAnalysisHomeExpenseChartBinding expenseChartBinding = ViewAnalysisHomeExpenseChartBinding.bind(expenseChart);

      id = ResourceIds.torlaDex;
      View torlaDex = ViewBindings.findChildViewById(rootView, id);
      if (torlaDex == null) {
        break missingId;
      }
      ViewAnalysisHomeTorlaDexBinding torlaDexBinding = ViewAnalysisHomeTorlaDexBinding.bind(torlaDex);

      id = ResourceIds.tricks;
      View tricks = ViewBindings.findChildViewById(rootView, id);
      if (tricks == null) {
        break missingId;
      }
      ViewAnalysisHomeTricksBinding tricksBinding = ViewAnalysisHomeTricksBinding.bind(tricks);

      id = ResourceIds.summaryText;
      // The lookup's result type is inferred from the variable, so a view with this id but of
      // another class would fail with ClassCastException here rather than reach the constructor.
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.loadingTips;
      View loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }
      LayoutLoadingTipsBinding loadingTipsBinding = LayoutLoadingTipsBinding.bind(loadingTips);

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.tricksSection;
      View tricksSection = ViewBindings.findChildViewById(rootView, id);
      if (tricksSection == null) {
        break missingId;
      }
      ViewAnalysisTricksBinding tricksSectionBinding = ViewAnalysisTricksBinding.bind(tricksSection);

      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = ResourceIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so passing a root of another type to bind
      // throws ClassCastException after all child lookups succeed.
      return new AnalysisHomeFragmentBinding((ConstraintLayout) rootView, budgetsBinding,
          expenseChartBinding, torlaDexBinding, tricksBinding, summaryText,
          loadingTipsBinding, contentLayout, scrollView, divider, tricksSectionBinding, icon,
          secondaryIcon, overlay);
    }
    // Example: if budgets and expenseChart are found but torlaDex is absent, id still holds
    // ResourceIds.torlaDex, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
