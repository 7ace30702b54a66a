/*
 * Gives typed access to nine required views of a layout whose children are added straight into a
 * caller-supplied parent. inflate adds the layout's children to that parent and hands the same
 * parent to bind. bind looks the nine views up by id beneath it and builds the binding through the
 * private constructor. Because the parent itself becomes the root, getRoot returns the container
 * the caller passed in, not a new view. Lookups run in a fixed order and stop at the first absent
 * view, which is named in a NullPointerException, so a binding exists only when every field holds
 * a view.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.one.torladex.ui.views.chart.PieChartView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class ViewTorlaDexCategoriesChartBinding implements ViewBinding {
   /**
    * The view the lookups were done under; when built through inflate this is the caller's parent,
    * so the binding has no root view of its own.
    */
   @NonNull
   private final View rootView;

   @NonNull
   public final AppCompatTextView amountText;

   @NonNull
   public final ImageView associatedIconImage;

   @NonNull
   public final AppCompatTextView categoryNameText;

   @NonNull
   public final AppCompatTextView categoryPorcentageText;

   @NonNull
   public final ConstraintLayout clPieChartLegend;

   @NonNull
   public final LottieAnimationView lavLoadingCharts;

   @NonNull
   public final PieChartView pieChartView;

   @NonNull
   public final TextView tvEmptyText;

   @NonNull
   public final TextView tvPieChartLegend;

   /**
    * Only bind calls this, after every lookup has succeeded. Parameters follow bind's lookup
    * order, not field order, and several share a type, so a swapped argument still compiles; keep
    * the call and the signature aligned.
    */
   private ViewTorlaDexCategoriesChartBinding(@NonNull View rootView,
       @NonNull AppCompatTextView amountText, @NonNull ImageView associatedIconImage,
       @NonNull AppCompatTextView categoryNameText,
       @NonNull AppCompatTextView categoryPorcentageText,
       @NonNull PieChartView pieChartView, @NonNull LottieAnimationView lavLoadingCharts,
       @NonNull TextView tvPieChartLegend, @NonNull ConstraintLayout clPieChartLegend,
       @NonNull TextView tvEmptyText) {
      this.rootView = rootView;
      this.amountText = amountText;
      this.associatedIconImage = associatedIconImage;
      this.categoryNameText = categoryNameText;
      this.categoryPorcentageText = categoryPorcentageText;
      this.clPieChartLegend = clPieChartLegend;
      this.lavLoadingCharts = lavLoadingCharts;
      this.pieChartView = pieChartView;
      this.tvEmptyText = tvEmptyText;
      this.tvPieChartLegend = tvPieChartLegend;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewTorlaDexCategoriesChartBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view can be named in the exception.
      int id;
      // Any failed lookup breaks out of this block with id still holding the id just tried;
      // reaching the end returns the binding instead. For example, if the views for Ids.D, Ids.E
      // and Ids.G exist but Ids.H does not, control leaves here with id equal to Ids.H and no
      // later lookup runs.
      missingId: {
         id = Ids.D;
         AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
         if (amountText == null) {
            break missingId;
         }

         id = Ids.E;
         ImageView associatedIconImage = (ImageView) ViewBindings.findChildViewById(rootView,id);
         if (associatedIconImage == null) {
            break missingId;
         }

         id = Ids.G;
         AppCompatTextView categoryNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
         if (categoryNameText == null) {
            break missingId;
         }

         id = Ids.H;
         AppCompatTextView categoryPorcentageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
         if (categoryPorcentageText == null) {
            break missingId;
         }

         id = Ids.T;
         // findChildViewById returns a plain View, so a view with this id but of another class
         // fails here with ClassCastException rather than with the missing-view message.
         PieChartView pieChartView = (PieChartView) ViewBindings.findChildViewById(rootView,id);
         if (pieChartView == null) {
            break missingId;
         }

         id = Ids.V;
         LottieAnimationView lavLoadingCharts = (LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
         if (lavLoadingCharts == null) {
            break missingId;
         }

         id = Ids.y0;
         TextView tvPieChartLegend = (TextView) ViewBindings.findChildViewById(rootView,id);
         if (tvPieChartLegend == null) {
            break missingId;
         }

         id = Ids.Y1;
         ConstraintLayout clPieChartLegend = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
         if (clPieChartLegend == null) {
            break missingId;
         }

         id = Ids.a2;
         TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView,id);
         if (tvEmptyText == null) {
            break missingId;
         }

         return new ViewTorlaDexCategoriesChartBinding(rootView, amountText, associatedIconImage,
             categoryNameText, categoryPorcentageText, pieChartView, lavLoadingCharts, tvPieChartLegend,
             clPieChartLegend, tvEmptyText);
      }
      // The numeric id is turned into its resource name so the message says which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewTorlaDexCategoriesChartBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      // The two-argument inflate below attaches the layout's views directly into parent, and bind
      // then searches parent, so nothing can work without one; this check fails early with a plain
      // message.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
      // which is why bind is handed parent rather than anything returned here.
      inflater.inflate(Layouts.q, parent);
      return bind(parent);
   }
}
