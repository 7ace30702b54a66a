/*
 * Gives typed access to the views of a layout whose root is a NestedScrollView. inflate creates
 * the layout from Layouts.m, optionally adds it to a parent, and passes its root to bind. bind
 * finds twelve required views beneath that root in a fixed order and reports the first absent one
 * by resource name. Only then does it cast the root to NestedScrollView and call the private
 * constructor. The resulting object exposes each view as a final field and the scroll container
 * through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupView;
import com.calnono.one.components.view.producthome.OneProductCarouselView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class FragmentTorlaDexCategoryTransactionDetailBinding implements ViewBinding {
   /**
    * Typed as NestedScrollView because bind casts the root view to that class; getRoot returns it
    * under the same type.
    */
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final TextView balanceText;

   @NonNull
   public final ConstraintLayout categoryMainInfoLayout;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final TextView descriptionText;

   @NonNull
   public final TextView expensesText;

   @NonNull
   public final OneProductCarouselView mainContainerCard;

   @NonNull
   public final View mainInfoLine;

   @NonNull
   public final View secondaryInfoLine;

   @NonNull
   public final ConstraintLayout relativeLayout;

   @NonNull
   public final RecyclerView rvTransactions;

   @NonNull
   public final TextView transactionCountText;

   @NonNull
   public final ShortcutsRoundedGroupView vdgActions;

   /**
    * Reached only from bind once all twelve lookups have returned views, so no field is null.
    * Argument order must follow this parameter list; it mixes several TextView, View and
    * ConstraintLayout parameters that a swap would not reveal at compile time.
    */
   private FragmentTorlaDexCategoryTransactionDetailBinding(@NonNull NestedScrollView rootView,
       @NonNull TextView balanceText, @NonNull ConstraintLayout categoryMainInfoLayout,
       @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull TextView expensesText,
       @NonNull OneProductCarouselView mainContainerCard, @NonNull View mainInfoLine,
       @NonNull View secondaryInfoLine,
       @NonNull ConstraintLayout relativeLayout, @NonNull RecyclerView rvTransactions,
       @NonNull TextView transactionCountText, @NonNull ShortcutsRoundedGroupView vdgActions) {
      this.rootView = rootView;
      this.balanceText = balanceText;
      this.categoryMainInfoLayout = categoryMainInfoLayout;
      this.dateText = dateText;
      this.descriptionText = descriptionText;
      this.expensesText = expensesText;
      this.mainContainerCard = mainContainerCard;
      this.mainInfoLine = mainInfoLine;
      this.secondaryInfoLine = secondaryInfoLine;
      this.relativeLayout = relativeLayout;
      this.rvTransactions = rvTransactions;
      this.transactionCountText = transactionCountText;
      this.vdgActions = vdgActions;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentTorlaDexCategoryTransactionDetailBinding inflate(
       @NonNull LayoutInflater inflater) {
      // Equivalent to inflating with no parent: the root gets no layout params from a parent and
      // is not attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTorlaDexCategoryTransactionDetailBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the inflater uses parent only to build the root's
      // layout params and returns the new root; attaching, when asked for, is done by addView
      // below, which needs a non-null parent.
      View root = inflater.inflate(Layouts.m, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind receives the inflated root, not parent, so lookups are confined to this layout's own
      // tree.
      return bind(root);
    }

    @NonNull
    public static FragmentTorlaDexCategoryTransactionDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A break from any step lands after this block with id set to the view that was not found;
        // completing every step returns instead. Ids.f is also looked up by other bindings in this
        // package, and scoping each search to rootView is what keeps those layouts apart.
        missingId: {
            id = Ids.c;
            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (balanceText == null) {
                break missingId;
            }

            id = Ids.d;
            ConstraintLayout categoryMainInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (categoryMainInfoLayout == null) {
                break missingId;
            }

            id = Ids.f;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (dateText == null) {
                break missingId;
            }

            id = Ids.g;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (descriptionText == null) {
                break missingId;
            }

            id = Ids.h;
            TextView expensesText = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (expensesText == null) {
                break missingId;
            }

            id = Ids.B;
            OneProductCarouselView mainContainerCard = (OneProductCarouselView) ViewBindings.findChildViewById(rootView,id);
            if (mainContainerCard == null) {
                break missingId;
            }

            id = Ids.M;
            // Kept as plain View, like secondaryInfoLine below, so no cast is applied and a view
            // of any class with this id is accepted.
            View mainInfoLine = ViewBindings.findChildViewById(rootView,id);
            if (mainInfoLine == null) {
                break missingId;
            }

            id = Ids.N;
            View secondaryInfoLine = ViewBindings.findChildViewById(rootView,id);
            if (secondaryInfoLine == null) {
                break missingId;
            }

            id = Ids.S;
            ConstraintLayout relativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = Ids.U;
            RecyclerView rvTransactions = (RecyclerView) ViewBindings.findChildViewById(rootView,id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = Ids.h0;
            TextView transactionCountText = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (transactionCountText == null) {
                break missingId;
            }

            id = Ids.x1;
            ShortcutsRoundedGroupView vdgActions = (ShortcutsRoundedGroupView) ViewBindings.findChildViewById(rootView,id);
            if (vdgActions == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after all lookups pass; a root of another
            // class then fails with ClassCastException instead of the missing-view message.
            return new FragmentTorlaDexCategoryTransactionDetailBinding((NestedScrollView) rootView,
                balanceText, categoryMainInfoLayout, dateText, descriptionText, expensesText, mainContainerCard,
                mainInfoLine, secondaryInfoLine, relativeLayout, rvTransactions, transactionCountText,
                vdgActions);
        }
        // Converts the numeric id of the failed lookup into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
