/*
 * Packages the full argument list of MerchantDetailComposeKt.DetailContent into one object that
 * can be called later as a two-argument function. The constructor captures every value once. Each
 * invoke hands them back in the same order, together with the Composer and change flags it
 * receives. Repeated calls therefore render the detail content from the same captured inputs.
 */
package com.calnono.one.garvovan.ui.feature.detail.components;

import app.shortcut.StyleApplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.resources5.LocalizedStrings;
import app.images.CardImageProvider;
import help.periodicity.PeriodicityProvider;

import com.calnono.one.garvovan.ui.feature.component.OffersData;
import com.calnono.one.garvovan.ui.feature.detail.GarvoVanMerchantDetailViewModel;
import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.presentation.manager.image.ImageManager;

/**
 * This is a raw Function2. The first argument must be a Composer and the second an Integer,
 * because invoke casts both without checking.
 */
public final class DetailContentComposable implements Function2 {
   /**
    * All fields are final and set only in the constructor, so every invoke sees the values
    * captured at construction. State objects and callbacks are held by reference, so this object
    * shares them with its creator.
    */
   public final LocalizedStrings merchantModel;
   public final TimeManager timeManager;
   public final ImageManager imageManager;
   public final boolean hasImage;
   public final CardImageProvider itemMapper;
   public final GarvoVanMerchantDetailViewModel.CardsState actions;
   public final GarvoVanMerchantDetailViewModel.ChartState callbacks;
   public final GarvoVanMerchantDetailViewModel.TransactionsState events;
   public final GarvoVanMerchantDetailViewModel.ShortcutsState state;
   public final StyleApplier transactions;
   public final PeriodicityProvider currencyFormatter;
   public final Function0 onDetailClick;
   public final Function1 onSelect;
   public final Function1 onFilter;
   public final Function3 itemsBuilder;
   public final Function0 onPayClick;
   public final Function0 onCancelClick;
   public final Function0 onShareClick;
   public final Function1 onBack;
   public final Function1 onInfo;
   public final OffersData merchantComponent;
   public final Function1 onEdit;
   public final Function1 onRetry;
   /**
    * The four int values are passed through unchanged. Nothing here checks their range, so a zero
    * or negative columns or maxItems reaches DetailContent as is.
    */
   public final int spacingDp;
   public final int paddingDp;
   public final int columns;
   public final int maxItems;

   /**
    * Stores each argument in its field with no null checks. The parameter order matches the order
    * in which invoke passes them on, so adding a parameter means updating the constructor, the
    * field list and invoke together.
    */
   public DetailContentComposable(LocalizedStrings merchantModel, TimeManager timeManager, ImageManager imageManager, boolean hasImage, CardImageProvider itemMapper, GarvoVanMerchantDetailViewModel.CardsState actions, GarvoVanMerchantDetailViewModel.ChartState callbacks, GarvoVanMerchantDetailViewModel.TransactionsState events, GarvoVanMerchantDetailViewModel.ShortcutsState state, StyleApplier transactions, PeriodicityProvider currencyFormatter, Function0 onDetailClick, Function1 onSelect, Function1 onFilter, Function3 itemsBuilder, Function0 onPayClick, Function0 onCancelClick, Function0 onShareClick, Function1 onBack, Function1 onInfo, OffersData merchantComponent, Function1 onEdit, Function1 onRetry, int spacingDp, int paddingDp, int columns, int maxItems) {
      this.merchantModel = merchantModel;
      this.timeManager = timeManager;
      this.imageManager = imageManager;
      this.hasImage = hasImage;
      this.itemMapper = itemMapper;
      this.actions = actions;
      this.callbacks = callbacks;
      this.events = events;
      this.state = state;
      this.transactions = transactions;
      this.currencyFormatter = currencyFormatter;
      this.onDetailClick = onDetailClick;
      this.onSelect = onSelect;
      this.onFilter = onFilter;
      this.itemsBuilder = itemsBuilder;
      this.onPayClick = onPayClick;
      this.onCancelClick = onCancelClick;
      this.onShareClick = onShareClick;
      this.onBack = onBack;
      this.onInfo = onInfo;
      this.merchantComponent = merchantComponent;
      this.onEdit = onEdit;
      this.onRetry = onRetry;
      this.spacingDp = spacingDp;
      this.paddingDp = paddingDp;
      this.columns = columns;
      this.maxItems = maxItems;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Several parameters share a type, such as the Function0 and Function1 callbacks and the
      // four ints, so a swapped pair still compiles; keep this order in step with DetailContent. A
      // non-Composer or non-Integer argument throws ClassCastException at the casts. The result is
      // whatever DetailContent returns.
      return MerchantDetailComposeKt.DetailContent(this.merchantModel, this.timeManager, this.imageManager, this.hasImage, this.itemMapper, this.actions, this.callbacks, this.events, this.state, this.transactions, this.currencyFormatter, this.onDetailClick, this.onSelect, this.onFilter, this.itemsBuilder, this.onPayClick, this.onCancelClick, this.onShareClick, this.onBack, this.onInfo, this.merchantComponent, this.onEdit, this.onRetry, this.spacingDp, this.paddingDp, this.columns, this.maxItems, (Composer)composer, (Integer)changed);
   }
}
