/*
 * Packages the argument list of MerchantDetailComposeKt.addDetailListItems into one object that
 * can be called later with a single LazyListScope. The constructor captures the values, and invoke
 * passes them back with the scope it receives, so the items are added to whichever lazy list calls
 * it. Its captured set overlaps DetailContentComposable but is not the same: it carries
 * onHelpClick, the title and subtitle texts and merchantName, and it has no onShareClick or int
 * layout values.
 */
package com.calnono.one.garvovan.ui.feature.detail.components;

import app.shortcut.StyleApplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.text.AnnotatedString;

import app.resources5.LocalizedStrings;
import app.images.CardImageProvider;
import help.periodicity.PeriodicityProvider;

import com.calnono.one.garvovan.ui.feature.component.OffersData;
import com.calnono.one.garvovan.ui.feature.detail.GarvoVanMerchantDetailViewModel;
import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.presentation.manager.image.ImageManager;

/**
 * This is a raw Function1. Its single argument must be a LazyListScope, because invoke casts it
 * without checking.
 */
public final class DetailListContent implements Function1 {
   public final GarvoVanMerchantDetailViewModel.CardsState actions;
   public final GarvoVanMerchantDetailViewModel.ChartState callbacks;
   public final LocalizedStrings merchantModel;
   public final StyleApplier transactions;
   public final PeriodicityProvider currencyFormatter;
   public final TimeManager timeManager;
   public final ImageManager imageManager;
   public final boolean hasImage;
   public final CardImageProvider itemMapper;
   public final Function0 onDetailClick;
   public final Function0 onHelpClick;
   public final Function3 itemsBuilder;
   public final Function1 onSelect;
   /**
    * The title and subtitle arrive as finished AnnotatedString values. This class only stores and
    * forwards them and does no formatting of its own.
    */
   public final AnnotatedString titleText;
   public final AnnotatedString subtitleText;
   public final Function1 onRetry;
   /**
    * Forwarded exactly as given. Nothing here checks it for null or empty.
    */
   public final String merchantName;
   public final GarvoVanMerchantDetailViewModel.ShortcutsState state;
   public final Function1 onFilter;
   public final OffersData merchantComponent;
   public final Function1 onBack;
   public final Function0 onPayClick;
   public final Function0 onCancelClick;
   public final Function1 onInfo;
   public final GarvoVanMerchantDetailViewModel.TransactionsState events;
   public final Function1 onEdit;

   /**
    * Assigns each argument to its field without validation. The parameter order here equals the
    * argument order in invoke, so a mismatch is easy to spot when a parameter is added or removed.
    */
   public DetailListContent(GarvoVanMerchantDetailViewModel.CardsState actions, GarvoVanMerchantDetailViewModel.ChartState callbacks, LocalizedStrings merchantModel, StyleApplier transactions, PeriodicityProvider currencyFormatter, TimeManager timeManager, ImageManager imageManager, boolean hasImage, CardImageProvider itemMapper, Function0 onDetailClick, Function0 onHelpClick, Function3 itemsBuilder, Function1 onSelect, AnnotatedString titleText, AnnotatedString subtitleText, Function1 onRetry, String merchantName, GarvoVanMerchantDetailViewModel.ShortcutsState state, Function1 onFilter, OffersData merchantComponent, Function1 onBack, Function0 onPayClick, Function0 onCancelClick, Function1 onInfo, GarvoVanMerchantDetailViewModel.TransactionsState events, Function1 onEdit) {
      this.actions = actions;
      this.callbacks = callbacks;
      this.merchantModel = merchantModel;
      this.transactions = transactions;
      this.currencyFormatter = currencyFormatter;
      this.timeManager = timeManager;
      this.imageManager = imageManager;
      this.hasImage = hasImage;
      this.itemMapper = itemMapper;
      this.onDetailClick = onDetailClick;
      this.onHelpClick = onHelpClick;
      this.itemsBuilder = itemsBuilder;
      this.onSelect = onSelect;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.onRetry = onRetry;
      this.merchantName = merchantName;
      this.state = state;
      this.onFilter = onFilter;
      this.merchantComponent = merchantComponent;
      this.onBack = onBack;
      this.onPayClick = onPayClick;
      this.onCancelClick = onCancelClick;
      this.onInfo = onInfo;
      this.events = events;
      this.onEdit = onEdit;
   }

   /**
    * The scope goes last, after every captured value. Any argument that is not a LazyListScope
    * throws ClassCastException at the cast, and the result is whatever addDetailListItems returns.
    */
   @Override
   public final Object invoke(Object scope) {
      // Keep this argument order in step with addDetailListItems. Many parameters share a type
      // (Function0, Function1, the two AnnotatedString texts), so a swapped pair still compiles but wires the
      // wrong callback or text.
      return MerchantDetailComposeKt.addDetailListItems(this.actions, this.callbacks, this.merchantModel, this.transactions, this.currencyFormatter, this.timeManager, this.imageManager, this.hasImage, this.itemMapper, this.onDetailClick, this.onHelpClick, this.itemsBuilder, this.onSelect, this.titleText, this.subtitleText, this.onRetry, this.merchantName, this.state, this.onFilter, this.merchantComponent, this.onBack, this.onPayClick, this.onCancelClick, this.onInfo, this.events, this.onEdit, (LazyListScope)scope);
   }
}
