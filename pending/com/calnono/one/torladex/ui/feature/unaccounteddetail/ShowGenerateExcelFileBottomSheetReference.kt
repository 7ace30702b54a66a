/*
 * Wraps the fragment's no-argument showGenerateExcelFileBottomSheet as a () -> Unit, so a caller
 * can open that sheet without holding the fragment.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowGenerateExcelFileBottomSheetReference(
    receiver: Any
) : FunctionReferenceImpl(
    0,
    receiver,
    TorlaDexUnaccountedDetailFragment::class.java,
    "showGenerateExcelFileBottomSheet",
    "showGenerateExcelFileBottomSheet()V",
    0
), () -> Unit {
    /**
     * The cast fails unless the bound receiver is the fragment.
     */
    override fun invoke(): Unit {
        (receiver as TorlaDexUnaccountedDetailFragment).showGenerateExcelFileBottomSheet()
    }
}
