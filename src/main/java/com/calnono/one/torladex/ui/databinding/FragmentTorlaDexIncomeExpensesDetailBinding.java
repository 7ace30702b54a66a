/*
 * Gives typed access to twenty-five views of a CoordinatorLayout-rooted layout from Layouts.o.
 * These include an app bar with a collapsing toolbar, Compose hosts, constraint helpers, action
 * links, chips, a bar graph, a period selector, two totalizer cards and a segmented control.
 * inflate creates the layout, optionally attaches it, and hands its root to bind. bind performs
 * twenty-four id lookups in a fixed order, stopping at the first missing view, and takes the
 * remaining field, coordinatorRoot, from the root itself. The private constructor runs only when
 * every lookup succeeds, so callers get either a fully filled binding or a NullPointerException
 * naming one missing resource.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.calnono.flame.components.view.alert.AlertView;
import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.button.ChipView;
import com.calnono.flame.components.view.card.TotalizatorCardView;
import com.calnono.flame.components.view.selectable.PeriodSelectorView;
import com.calnono.flame.components.view.tab.SegmentedControlView;
import com.calnono.one.components.view.chart.OneBarLinearGraphView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class FragmentTorlaDexIncomeExpensesDetailBinding implements ViewBinding {
   /**
    * Same object as coordinatorRoot; bind casts the incoming root and stores it in both.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final TextView actionNavigateText;

   @NonNull
   public final TextView actionNavigateTotalizeText;

   @NonNull
   public final ComposeView chipRecurrentIlustration;

   @NonNull
   public final AlertView viewAlert;

   @NonNull
   public final ChipGroup incomeExpensesChipGroup;

   @NonNull
   public final ComposeView composeRecurringIncome;

   @NonNull
   public final AppBarLayout mainContainerAppbar;

   @NonNull
   public final CollapsingToolbarLayout ctlToolbar;

   @NonNull
   public final ComposeView viewComposeRecurrentIlustration;

   @NonNull
   public final ComposeView viewComposeRecurrentTitle;

   /**
    * Flow and Barrier are ConstraintLayout helpers that arrange other views rather than draw
    * content, yet bind still requires both of each, so removing one from the layout makes binding
    * fail.
    */
   @NonNull
   public final Flow flowHeader;

   @NonNull
   public final Flow flowLegend;

   @NonNull
   public final Barrier barrierHeader;

   @NonNull
   public final Barrier barrierLegend;

   @NonNull
   public final ActionLinkView btnFilterIncomeExpenses;

   @NonNull
   public final ActionLinkView btnSecondaryAction;

   @NonNull
   public final ConstraintLayout container;

   /**
    * Not looked up by id: it is the root view itself, kept as a public field so callers can reach
    * the coordinator under this name as well as through getRoot.
    */
   @NonNull
   public final CoordinatorLayout coordinatorRoot;

   @NonNull
   public final OneBarLinearGraphView bart;

   @NonNull
   public final PeriodSelectorView periodSelectorView;

   @NonNull
   public final TotalizatorCardView tvExpensesTotal;

   @NonNull
   public final TotalizatorCardView tvIncomeTotal;

   @NonNull
   public final SegmentedControlView segmentedControl;

   @NonNull
   public final ChipView chipBalanceSum;

   @NonNull
   public final ConstraintLayout innerContainer;

   /**
    * Called only from bind with every argument already checked for null. The twenty-six parameters
    * follow lookup order, with coordinatorRoot placed after container. Many share a type: four
    * ComposeView, and two each of TextView, Flow, Barrier, ActionLinkView, TotalizatorCardView,
    * ConstraintLayout and CoordinatorLayout. Any reordering must therefore be made in both places.
    */
   private FragmentTorlaDexIncomeExpensesDetailBinding(@NonNull CoordinatorLayout rootView,
       @NonNull TextView actionNavigateText, @NonNull TextView actionNavigateTotalizeText,
       @NonNull ComposeView chipRecurrentIlustration, @NonNull AlertView viewAlert,
       @NonNull ChipGroup incomeExpensesChipGroup, @NonNull ComposeView composeRecurringIncome,
       @NonNull AppBarLayout mainContainerAppbar, @NonNull CollapsingToolbarLayout ctlToolbar,
       @NonNull ComposeView viewComposeRecurrentIlustration,
       @NonNull ComposeView viewComposeRecurrentTitle, @NonNull Flow flowHeader,
       @NonNull Flow flowLegend, @NonNull Barrier barrierHeader, @NonNull Barrier barrierLegend,
       @NonNull ActionLinkView btnFilterIncomeExpenses, @NonNull ActionLinkView btnSecondaryAction,
       @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorRoot,
       @NonNull OneBarLinearGraphView bart, @NonNull PeriodSelectorView periodSelectorView,
       @NonNull TotalizatorCardView tvExpensesTotal, @NonNull TotalizatorCardView tvIncomeTotal,
       @NonNull SegmentedControlView segmentedControl, @NonNull ChipView chipBalanceSum,
       @NonNull ConstraintLayout innerContainer) {
      this.rootView = rootView;
      this.actionNavigateText = actionNavigateText;
      this.actionNavigateTotalizeText = actionNavigateTotalizeText;
      this.chipRecurrentIlustration = chipRecurrentIlustration;
      this.viewAlert = viewAlert;
      this.incomeExpensesChipGroup = incomeExpensesChipGroup;
      this.composeRecurringIncome = composeRecurringIncome;
      this.mainContainerAppbar = mainContainerAppbar;
      this.ctlToolbar = ctlToolbar;
      this.viewComposeRecurrentIlustration = viewComposeRecurrentIlustration;
      this.viewComposeRecurrentTitle = viewComposeRecurrentTitle;
      this.flowHeader = flowHeader;
      this.flowLegend = flowLegend;
      this.barrierHeader = barrierHeader;
      this.barrierLegend = barrierLegend;
      this.btnFilterIncomeExpenses = btnFilterIncomeExpenses;
      this.btnSecondaryAction = btnSecondaryAction;
      this.container = container;
      this.coordinatorRoot = coordinatorRoot;
      this.bart = bart;
      this.periodSelectorView = periodSelectorView;
      this.tvExpensesTotal = tvExpensesTotal;
      this.tvIncomeTotal = tvIncomeTotal;
      this.segmentedControl = segmentedControl;
      this.chipBalanceSum = chipBalanceSum;
      this.innerContainer = innerContainer;
   }

   /**
    * Narrows the return type to CoordinatorLayout, so callers that need coordinator behaviour get
    * it without a cast.
    */
   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentTorlaDexIncomeExpensesDetailBinding inflate(
       @NonNull LayoutInflater inflater) {
      // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
      // stays detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTorlaDexIncomeExpensesDetailBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, because the third argument is false, so the new root is
      // returned rather than parent; attaching, if requested, is a separate addView that needs a
      // non-null parent.
      View root = inflater.inflate(Layouts.o, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTorlaDexIncomeExpensesDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each break exits to the error path with id naming the view just tried. Other bindings in
        // this package also look up Ids.e, Ids.f, Ids.J, Ids.Q, Ids.R, Ids.a0 and Ids.v0; because
        // every search is scoped to this rootView, the shared ids do not interfere.
        missingId: {
            id = Ids.e;
            TextView actionNavigateText = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (actionNavigateText == null) {
                break missingId;
            }

            id = Ids.f;
            TextView actionNavigateTotalizeText = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (actionNavigateTotalizeText == null) {
                break missingId;
            }

            id = Ids.y;
            ComposeView chipRecurrentIlustration = (ComposeView) ViewBindings.findChildViewById(rootView,id);
            if (chipRecurrentIlustration == null) {
                break missingId;
            }

            id = Ids.z;
            AlertView viewAlert = (AlertView) ViewBindings.findChildViewById(rootView,id);
            if (viewAlert == null) {
                break missingId;
            }

            id = Ids.J;
            ChipGroup incomeExpensesChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView,id);
            if (incomeExpensesChipGroup == null) {
                break missingId;
            }

            id = Ids.L;
            ComposeView composeRecurringIncome = (ComposeView) ViewBindings.findChildViewById(rootView,id);
            if (composeRecurringIncome == null) {
                break missingId;
            }

            // The app bar and the toolbar inside it are found like any other descendant;
            // findChildViewById searches the subtrees beneath rootView, so how deeply a view is
            // nested does not matter.
            id = Ids.Q;
            AppBarLayout mainContainerAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView,id);
            if (mainContainerAppbar == null) {
                break missingId;
            }

            id = Ids.R;
            CollapsingToolbarLayout ctlToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView,id);
            if (ctlToolbar == null) {
                break missingId;
            }

            id = Ids.W;
            ComposeView viewComposeRecurrentIlustration = (ComposeView) ViewBindings.findChildViewById(rootView,id);
            if (viewComposeRecurrentIlustration == null) {
                break missingId;
            }

            id = Ids.X;
            ComposeView viewComposeRecurrentTitle = (ComposeView) ViewBindings.findChildViewById(rootView,id);
            if (viewComposeRecurrentTitle == null) {
                break missingId;
            }

            id = Ids.a0;
            Flow flowHeader = (Flow) ViewBindings.findChildViewById(rootView,id);
            if (flowHeader == null) {
                break missingId;
            }

            id = Ids.b0;
            Flow flowLegend = (Flow) ViewBindings.findChildViewById(rootView,id);
            if (flowLegend == null) {
                break missingId;
            }

            id = Ids.m0;
            Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView,id);
            if (barrierHeader == null) {
                break missingId;
            }

            id = Ids.n0;
            Barrier barrierLegend = (Barrier) ViewBindings.findChildViewById(rootView,id);
            if (barrierLegend == null) {
                break missingId;
            }

            // Both action links are ActionLinkView, so only their ids, Ids.o0 and Ids.p0, tell
            // them apart; swapping the ids would bind each field to the other's view without any
            // error.
            id = Ids.o0;
            ActionLinkView btnFilterIncomeExpenses = (ActionLinkView) ViewBindings.findChildViewById(rootView,id);
            if (btnFilterIncomeExpenses == null) {
                break missingId;
            }

            id = Ids.p0;
            ActionLinkView btnSecondaryAction = (ActionLinkView) ViewBindings.findChildViewById(rootView,id);
            if (btnSecondaryAction == null) {
                break missingId;
            }

            id = Ids.v0;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (container == null) {
                break missingId;
            }

            // The cast runs in the middle of the sequence, before the Ids.z0 lookup, so a root
            // that is not a CoordinatorLayout throws ClassCastException here even if later views
            // are also missing.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            // Lookups resume after the root cast; until this assignment id still holds Ids.v0 from
            // the last lookup.
            id = Ids.z0;
            OneBarLinearGraphView bart = (OneBarLinearGraphView) ViewBindings.findChildViewById(rootView,id);
            if (bart == null) {
                break missingId;
            }

            id = Ids.M0;
            PeriodSelectorView periodSelectorView = (PeriodSelectorView) ViewBindings.findChildViewById(rootView,id);
            if (periodSelectorView == null) {
                break missingId;
            }

            // Ids.Y0 fills tvExpensesTotal and Ids.Z0 fills tvIncomeTotal; both are
            // TotalizatorCardView, so mixing up the two ids would compile and bind without
            // complaint.
            id = Ids.Y0;
            TotalizatorCardView tvExpensesTotal = (TotalizatorCardView) ViewBindings.findChildViewById(rootView,id);
            if (tvExpensesTotal == null) {
                break missingId;
            }

            id = Ids.Z0;
            TotalizatorCardView tvIncomeTotal = (TotalizatorCardView) ViewBindings.findChildViewById(rootView,id);
            if (tvIncomeTotal == null) {
                break missingId;
            }

            id = Ids.t1;
            SegmentedControlView segmentedControl = (SegmentedControlView) ViewBindings.findChildViewById(rootView,id);
            if (segmentedControl == null) {
                break missingId;
            }

            id = Ids.J1;
            ChipView chipBalanceSum = (ChipView) ViewBindings.findChildViewById(rootView,id);
            if (chipBalanceSum == null) {
                break missingId;
            }

            // Last required lookup; passing it is the only path to the constructor.
            id = Ids.P1;
            ConstraintLayout innerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (innerContainer == null) {
                break missingId;
            }

            // rootView is cast again for the private root field; it is the same object as
            // coordinatorRoot, so getRoot and coordinatorRoot return one view.
            return new FragmentTorlaDexIncomeExpensesDetailBinding((CoordinatorLayout) rootView,
                actionNavigateText, actionNavigateTotalizeText, chipRecurrentIlustration, viewAlert,
                incomeExpensesChipGroup, composeRecurringIncome, mainContainerAppbar, ctlToolbar,
                viewComposeRecurrentIlustration, viewComposeRecurrentTitle, flowHeader, flowLegend,
                barrierHeader, barrierLegend, btnFilterIncomeExpenses, btnSecondaryAction, container,
                coordinatorRoot, bart, periodSelectorView, tvExpensesTotal, tvIncomeTotal, segmentedControl,
                chipBalanceSum, innerContainer);
        }
        // Resolves the last id tried to its resource name; for a failure at the final step that is
        // the name of Ids.P1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
