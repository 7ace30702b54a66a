/*
 * Wraps a fragment as a one-argument callback that hands the selected period text to its
 * onSelectPeriodReloadScreen method, for use wherever a (CharSequence) -> Unit listener is
 * expected.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

internal class AddListenersOnSelectPeriodReloadScreen(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        TorlaDexIncomeExpensesDetailFragment::class.java,
        "onSelectPeriodReloadScreen",
        "onSelectPeriodReloadScreen(Ljava/lang/CharSequence;)V",
        0
    ),
    (CharSequence) -> Unit {

    /**
     * The text is passed through unchanged; a receiver that is not the fragment throws
     * ClassCastException.
     */
    override operator fun invoke(text: CharSequence): Unit =
        (receiver as TorlaDexIncomeExpensesDetailFragment).onSelectPeriodReloadScreen(text)
}
