/*
 * Captures eight values at construction and, when invoked as a one-argument function, forwards all
 * of them plus the argument to the static SavingTransactions_composeKt.a, returning its result.
 * The argument is cast to LazyListScope, so invoking it with any other type throws
 * ClassCastException.
 */
package com.calnono.one.rallatix.ui.feature.home.compose;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator;

import app.resources5.LocalizedStrings;

import theme.FlameTheme;

import java.util.List;

public final class SavingTransactionsRenderer implements Function1 {
    public final List $accountsExtractions;
    public final FlameTheme $app;
    public final Context $context;
    public final QuavaVioDecorator $decorator;
    public final LocalizedStrings $displayablePrivateExtractions;
    public final Function1 $onClick;
    public final List $results;
    public final State $state$delegate;

    /**
     * Parameter order differs from field declaration order. invoke passes the fields to a in this
     * constructor order and appends the scope last, so both orders must stay in step with a's
     * signature.
     */
    public SavingTransactionsRenderer(List list, FlameTheme flameTheme, QuavaVioDecorator quavaVioDecorator, LocalizedStrings localizedStrings, Function1 function1, List list2, State state, Context context) {
        this.$accountsExtractions = list;
        this.$app = flameTheme;
        this.$decorator = quavaVioDecorator;
        this.$displayablePrivateExtractions = localizedStrings;
        this.$onClick = function1;
        this.$results = list2;
        this.$state$delegate = state;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        return SavingTransactions_composeKt.a(this.$accountsExtractions, this.$app, this.$decorator, this.$displayablePrivateExtractions, this.$onClick, this.$results, this.$state$delegate, this.$context, (LazyListScope) obj);
    }
}
