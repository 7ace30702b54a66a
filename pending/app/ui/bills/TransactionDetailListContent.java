/*
 * Stores twelve values captured for building a transaction-detail list and, when invoked with a
 * LazyListScope, forwards all of them together with that scope to
 * TransactionDetailComposeKt.buildTransactionItems, returning its result. All fields are final and
 * set once in the constructor, so every invocation uses the same captured state.
 */
package app.ui.bills;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.text.AnnotatedString;

import app.images.CardImageProvider;
import app.resources5.LocalizedStrings;
import app.shortcut.StyleApplier;
import com.calnono.one.garvovan.ui.feature.transaction.GarvoVanTransactionDetailViewModel;
import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.presentation.manager.image.ImageManager;
import kotlin.jvm.functions.Function1;
import help.periodicity.PeriodicityProvider;

public final class TransactionDetailListContent implements Function1 {

    public final GarvoVanTransactionDetailViewModel.TransactionDetailState detailState;

    public final LocalizedStrings strings;

    public final TimeManager timeManager;

    public final ImageManager imageManager;

    public final CardImageProvider cardImageProvider;

    public final PeriodicityProvider periodicityProvider;

    public final AnnotatedString primaryText;

    public final AnnotatedString secondaryText;

    public final Function1 onAction;

    public final GarvoVanTransactionDetailViewModel.TransactionShortcutsState uiState0;

    public final StyleApplier styleApplier;

    public final Function1 collapseIcon;

    /**
     * Takes the values in the same order as they are passed on to buildTransactionItems; none of
     * them are checked or transformed here.
     */
    public TransactionDetailListContent(GarvoVanTransactionDetailViewModel.TransactionDetailState detailState, LocalizedStrings strings, TimeManager timeManager, ImageManager imageManager, CardImageProvider cardImageProvider, PeriodicityProvider periodicityProvider, AnnotatedString primaryText, AnnotatedString secondaryText, Function1 onAction, GarvoVanTransactionDetailViewModel.TransactionShortcutsState uiState0, StyleApplier styleApplier, Function1 collapseIcon) {
        this.detailState = detailState;
        this.strings = strings;
        this.timeManager = timeManager;
        this.imageManager = imageManager;
        this.cardImageProvider = cardImageProvider;
        this.periodicityProvider = periodicityProvider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onAction = onAction;
        this.uiState0 = uiState0;
        this.styleApplier = styleApplier;
        this.collapseIcon = collapseIcon;
    }

    @Override
    public final Object invoke(Object scope) {
        // The raw Function1 argument is cast to LazyListScope, so invoking this with any other
        // kind of object fails with a ClassCastException before any items are built.
        return TransactionDetailComposeKt.buildTransactionItems(detailState, strings, timeManager, imageManager, cardImageProvider, periodicityProvider, primaryText, secondaryText, onAction, uiState0, styleApplier, collapseIcon, (LazyListScope) scope);
    }
}
