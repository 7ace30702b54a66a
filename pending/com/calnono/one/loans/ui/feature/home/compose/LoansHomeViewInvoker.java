/*
 * Wraps a LoansHomeView as a no-argument Kotlin function. invoke() calls
 * LoansHomeView.handleNextEuriborMessage with that view and whatever the public
 * nextEuriborMessageState field holds at call time, and returns that call's result.
 */
package com.calnono.one.loans.ui.feature.home.compose;

import kotlin.jvm.functions.Function0;

public final class LoansHomeViewInvoker implements Function0 {

    public final LoansHomeView loansHomeView;

    public LoansHomeComposeViewModel.NextEuriborMessageState nextEuriborMessageState;

    // The state argument is not stored; invoke() reads the public field.
    public LoansHomeViewInvoker(LoansHomeView loansHomeView, LoansHomeComposeViewModel.NextEuriborMessageState nextEuriborMessageState) {
        this.loansHomeView = loansHomeView;
    }

    @Override
    public final Object invoke() {
        return LoansHomeView.handleNextEuriborMessage(this.loansHomeView, this.nextEuriborMessageState);
    }
}
