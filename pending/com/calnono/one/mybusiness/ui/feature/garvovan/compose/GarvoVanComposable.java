/*
 * Packages fifteen rendering inputs into a composable function object. The constructor captures
 * them once. Each call to invoke hands all of them, together with the Composer and the int that
 * Compose supplies, to MyBusinessGarvoVan_composeKt.invokeDetailComponent. Construction does no
 * work beyond storing values, and every invocation of the same instance passes the same captured
 * references, so rendering different inputs needs a new instance.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose;

import app.globalposition.model.GarvoVanPair;
import app.globalposition.model.LanviLixData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class GarvoVanComposable implements Function2 {
    /**
     * These are public and final: callers may read them after construction, but none can be
     * reassigned, so repeated invocations always forward the same references.
     */
    public final CharSequence title;
    public final Function0 titleContent;
    public final CharSequence subtitle;
    public final CharSequence emptyMessage;
    public final GarvoVanPair uiState;
    public final LanviLixData callbacks;
    public final Function2 contentBuilder;
    public final Function1 contentHost;
    public final CharSequence footer;
    public final Function0 footerContent;
    public final String footerLabel;
    public final String footerHint;
    public final int columnCount;
    public final int selectedMonth;
    public final int selectedYear;

    /**
     * Stores every argument unchanged, with no null checks or copying; a null given here is passed
     * on as is to invokeDetailComponent.
     */
    public GarvoVanComposable(
            CharSequence title,
            Function0 titleContent,
            CharSequence subtitle,
            CharSequence emptyMessage,
            GarvoVanPair uiState,
            LanviLixData callbacks,
            Function2 contentBuilder,
            Function1 contentHost,
            CharSequence footer,
            Function0 footerContent,
            String footerLabel,
            String footerHint,
            int columnCount,
            int selectedMonth,
            int selectedYear
    ) {
        this.title = title;
        this.titleContent = titleContent;
        this.subtitle = subtitle;
        this.emptyMessage = emptyMessage;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.contentBuilder = contentBuilder;
        this.contentHost = contentHost;
        this.footer = footer;
        this.footerContent = footerContent;
        this.footerLabel = footerLabel;
        this.footerHint = footerHint;
        this.columnCount = columnCount;
        this.selectedMonth = selectedMonth;
        this.selectedYear = selectedYear;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The argument order must match invokeDetailComponent's parameters by hand. Neighbours
        // share types (four CharSequence texts, two Function0, two String, three int), so a swap
        // would still compile. The casts throw ClassCastException if the caller passes anything
        // other than a Composer and an Integer.
        return MyBusinessGarvoVan_composeKt.invokeDetailComponent(this.title, this.titleContent, this.subtitle, this.emptyMessage, this.uiState, this.callbacks, this.contentBuilder, this.contentHost, this.footer, this.footerContent, this.footerLabel, this.footerHint, this.columnCount, this.selectedMonth, this.selectedYear, (Composer) composer, (Integer) changed);
    }
}
