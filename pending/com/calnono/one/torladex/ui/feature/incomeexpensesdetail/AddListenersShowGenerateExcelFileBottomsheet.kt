/*
 * Wraps a fragment as a no-argument callback that calls its showGenerateExcelFileBottomsheet
 * method, for use wherever a () -> Unit listener is expected.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

internal class AddListenersShowGenerateExcelFileBottomsheet(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        TorlaDexIncomeExpensesDetailFragment::class.java,
        "showGenerateExcelFileBottomsheet",
        "showGenerateExcelFileBottomsheet()V",
        0
    ),
    () -> Unit {

    /**
     * The receiver must be the fragment, or this cast throws ClassCastException.
     */
    override operator fun invoke(): Unit = (receiver as TorlaDexIncomeExpensesDetailFragment).showGenerateExcelFileBottomsheet()
}
