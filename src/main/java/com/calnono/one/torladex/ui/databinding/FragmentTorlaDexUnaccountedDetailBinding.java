/*
 * Gives typed access to fourteen parts of a CoordinatorLayout-rooted layout from Layouts.p, one of
 * which is itself a binding for an included sub-layout. inflate creates the layout, optionally
 * attaches it, and hands its root to bind. bind looks up thirteen views by id in order and takes
 * coordinatorRoot from the root directly. It also wraps the view found under Ids.t0 in
 * TorlaDexUnaccountedTransactionHeaderItemBinding. Any absent view ends binding with a
 * NullPointerException naming its resource; otherwise the private constructor receives everything.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.calnono.flame.components.view.button.ActionLinkView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class FragmentTorlaDexUnaccountedDetailBinding implements ViewBinding {
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final TextView tvSubtitleTitle;

   @NonNull
   public final TextView tvTitleInfo;

   @NonNull
   public final ChipGroup incomeExpensesChipGroup;

   @NonNull
   public final AppBarLayout mainContainerAppbar;

   @NonNull
   public final CollapsingToolbarLayout ctlToolbar;

   @NonNull
   public final Flow flowHeader;

   /**
    * Holds a nested binding object, not a View; bind builds it from the view found under Ids.t0.
    */
   @NonNull
   public final TorlaDexUnaccountedTransactionHeaderItemBinding rvActionsFavourites;

   @NonNull
   public final RecyclerView rvRelatedMovement;

   @NonNull
   public final ConstraintLayout container;

   /**
    * The root itself, not a looked-up child; it is the same object as the private rootView field.
    */
   @NonNull
   public final CoordinatorLayout coordinatorRoot;

   @NonNull
   public final ActionLinkView rvActionNavigateIncomes;

   @NonNull
   public final ActionLinkView rvActionNavigateExpenses;

   @NonNull
   public final ActionLinkView rvActionNavigateFavourites;

   @NonNull
   public final Barrier barrierHeader;

   /**
    * Only bind calls this, once all thirteen lookups and the nested bind have succeeded.
    * Parameters follow lookup order with coordinatorRoot after container. Three ActionLinkView and
    * two TextView parameters sit side by side, so the argument order in bind must be kept in step
    * with this list.
    */
   private FragmentTorlaDexUnaccountedDetailBinding(@NonNull CoordinatorLayout rootView,
       @NonNull TextView tvSubtitleTitle, @NonNull TextView tvTitleInfo,
       @NonNull ChipGroup incomeExpensesChipGroup, @NonNull AppBarLayout mainContainerAppbar,
       @NonNull CollapsingToolbarLayout ctlToolbar, @NonNull Flow flowHeader,
       @NonNull TorlaDexUnaccountedTransactionHeaderItemBinding rvActionsFavourites,
       @NonNull RecyclerView rvRelatedMovement, @NonNull ConstraintLayout container,
       @NonNull CoordinatorLayout coordinatorRoot, @NonNull ActionLinkView rvActionNavigateIncomes,
       @NonNull ActionLinkView rvActionNavigateExpenses,
       @NonNull ActionLinkView rvActionNavigateFavourites, @NonNull Barrier barrierHeader) {
      this.rootView = rootView;
      this.tvSubtitleTitle = tvSubtitleTitle;
      this.tvTitleInfo = tvTitleInfo;
      this.incomeExpensesChipGroup = incomeExpensesChipGroup;
      this.mainContainerAppbar = mainContainerAppbar;
      this.ctlToolbar = ctlToolbar;
      this.flowHeader = flowHeader;
      this.rvActionsFavourites = rvActionsFavourites;
      this.rvRelatedMovement = rvRelatedMovement;
      this.container = container;
      this.coordinatorRoot = coordinatorRoot;
      this.rvActionNavigateIncomes = rvActionNavigateIncomes;
      this.rvActionNavigateExpenses = rvActionNavigateExpenses;
      this.rvActionNavigateFavourites = rvActionNavigateFavourites;
      this.barrierHeader = barrierHeader;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentTorlaDexUnaccountedDetailBinding inflate(
       @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTorlaDexUnaccountedDetailBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the inflated root comes back; parent, when given, only shapes
      // its layout params, and a true attachToParent then needs a non-null parent for addView.
      View root = inflater.inflate(Layouts.p, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTorlaDexUnaccountedDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Ids.e and Ids.f fill tvSubtitleTitle and tvTitleInfo here, while the income-expenses
        // binding uses the same ids for two other TextViews; each search is scoped to its own
        // rootView, so the layouts do not clash.
        missingId: {
            id = Ids.e;
            TextView tvSubtitleTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (tvSubtitleTitle == null) {
                break missingId;
            }

            id = Ids.f;
            TextView tvTitleInfo = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (tvTitleInfo == null) {
                break missingId;
            }

            id = Ids.J;
            ChipGroup incomeExpensesChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView,id);
            if (incomeExpensesChipGroup == null) {
                break missingId;
            }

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

            id = Ids.a0;
            Flow flowHeader = (Flow) ViewBindings.findChildViewById(rootView,id);
            if (flowHeader == null) {
                break missingId;
            }

            id = Ids.t0;
            // Looked up as a plain View because it is handed on to the nested binding rather than
            // stored directly.
            View rvActionsFavourites = ViewBindings.findChildViewById(rootView,id);
            if (rvActionsFavourites == null) {
                break missingId;
            }
            // Converting only after the null check means a missing include is reported here under
            // Ids.t0 instead of surfacing inside the nested bind.
            TorlaDexUnaccountedTransactionHeaderItemBinding binding_rvActionsFavourites = TorlaDexUnaccountedTransactionHeaderItemBinding.bind(rvActionsFavourites);

            id = Ids.u0;
            RecyclerView rvRelatedMovement = (RecyclerView) ViewBindings.findChildViewById(rootView,id);
            if (rvRelatedMovement == null) {
                break missingId;
            }

            id = Ids.v0;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (container == null) {
                break missingId;
            }

            // The cast happens between the Ids.v0 and Ids.H0 lookups, so a root of another class
            // fails here with ClassCastException before the three action links are checked.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = Ids.H0;
            // Three ActionLinkView lookups in a row, told apart only by Ids.H0, Ids.I0 and Ids.J0;
            // pairing a field with the wrong id binds the wrong link without any error.
            ActionLinkView rvActionNavigateIncomes = (ActionLinkView) ViewBindings.findChildViewById(rootView,id);
            if (rvActionNavigateIncomes == null) {
                break missingId;
            }

            id = Ids.I0;
            ActionLinkView rvActionNavigateExpenses = (ActionLinkView) ViewBindings.findChildViewById(rootView,id);
            if (rvActionNavigateExpenses == null) {
                break missingId;
            }

            id = Ids.J0;
            ActionLinkView rvActionNavigateFavourites = (ActionLinkView) ViewBindings.findChildViewById(rootView,id);
            if (rvActionNavigateFavourites == null) {
                break missingId;
            }

            id = Ids.K1;
            Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView,id);
            if (barrierHeader == null) {
                break missingId;
            }

            // rootView is cast a second time for the private field, so getRoot and coordinatorRoot
            // return the same view.
            return new FragmentTorlaDexUnaccountedDetailBinding((CoordinatorLayout) rootView,
                tvSubtitleTitle, tvTitleInfo, incomeExpensesChipGroup, mainContainerAppbar, ctlToolbar,
                flowHeader, binding_rvActionsFavourites, rvRelatedMovement, container, coordinatorRoot,
                rvActionNavigateIncomes, rvActionNavigateExpenses, rvActionNavigateFavourites,
                barrierHeader);
        }
        // Turns the id of the failed step into a resource name; if Ids.u0 were missing, for
        // example, the message would end with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
