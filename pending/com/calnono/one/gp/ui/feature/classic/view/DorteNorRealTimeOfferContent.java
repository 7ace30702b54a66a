/*
 * Holds the inputs for a real-time offer shortcut button as a Function2, so the button can be
 * composed later from a Composer and a change mask. The constructor fixes eleven values, among
 * them the Fragment and FragmentManager that the composable receives. invoke forwards these values
 * in constructor order, followed by the Composer and mask, to a static method of
 * DorteNorRoundedShortcutRto and returns its result.
 */
package com.calnono.one.gp.ui.feature.classic.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

import androidx.compose.ui.Modifier;

import app.lanvodex.RealTimeOffer;

/**
 * Raw Function2: invoke receives plain Objects and has to cast them before delegating.
 */
public final class DorteNorRealTimeOfferContent implements Function2 {
   public final RealTimeOffer viewModel;
   public final Modifier modifier;
   public final int offerId;
   public final boolean isVisible;
   public final Fragment fragment;
   public final FragmentManager fragmentManager;
   public final RealTimeOfferView.FeedBackListener offerListener;
   public final boolean isEnabled;
   public final Function0 onOfferClick;
   public final int rowCount;
   public final int columnCount;

   /**
    * Keeps every argument as passed, including both boolean flags and the two int counts; nothing
    * is checked.
    */
   public DorteNorRealTimeOfferContent(RealTimeOffer viewModel, Modifier modifier, int offerId, boolean isVisible, Fragment fragment, FragmentManager fragmentManager, RealTimeOfferView.FeedBackListener offerListener, boolean isEnabled, Function0 onOfferClick, int rowCount, int columnCount) {
      this.viewModel = viewModel;
      this.modifier = modifier;
      this.offerId = offerId;
      this.isVisible = isVisible;
      this.fragment = fragment;
      this.fragmentManager = fragmentManager;
      this.offerListener = offerListener;
      this.isEnabled = isEnabled;
      this.onOfferClick = onOfferClick;
      this.rowCount = rowCount;
      this.columnCount = columnCount;
   }

   // Composes the real-time offer shortcut from the captured state.
   @Override
   public final Object invoke(Object composer, Object changed) {
      // Argument order follows the fields and then the Composer and Integer mask. An argument of
      // the wrong type fails the cast with ClassCastException.
      return DorteNorRoundedShortcutRto.rtoShortcutRoundedButtonV2$lambda$15(this.viewModel, this.modifier, this.offerId, this.isVisible, this.fragment, this.fragmentManager, this.offerListener, this.isEnabled, this.onOfferClick, this.rowCount, this.columnCount, (Composer)composer, (Integer)changed);
   }
}
