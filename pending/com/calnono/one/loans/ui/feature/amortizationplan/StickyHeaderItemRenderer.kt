/*
 * Renders one row of a lazy Compose list of SelraZoPlanInstalment items. invoke takes items[index]
 * and passes it, together with the fragment and the theme, to
 * AmortizationPlanFragment.renderTransactionItemEntry.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import app.loans.amortization.SelraZoPlanInstalment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import theme.FlameTheme

class StickyHeaderItemRenderer(
    private val items: List<SelraZoPlanInstalment>,
    private val fragment: AmortizationPlanFragment,
    private val theme: FlameTheme,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags for the scope and index parameters
        var dirty = changed
        // When the bits in 6 are zero, the scope's state is not yet known, so composer.E(scope) is
        // asked and the result sets 4 or 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.E(scope)) 4 else 2) or changed
        }
        // The same check is made for index in bits 0x30, where composer.k(index) sets 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.k(index)) 32 else 16
        }
        // When the masked flags equal 146 and composer.a() returns true, only composer.d() runs
        // and no row is drawn.
        if ((dirty and 0x93) == 146 && composer.a()) {
            composer.d()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
            }
            // Throws IndexOutOfBoundsException if index is outside items.
            val item = items[index]
            composer.F(694167278)
            // Shifting by 6 and masking with 0x1c00 keeps only dirty bits 0x10 to 0x40. For
            // example, dirty 0x20 becomes 0x800, and or-ing with 6 gives 0x806. The scope bits
            // move to 0x180 and are masked away.
            AmortizationPlanFragment.renderTransactionItemEntry(
                fragment,
                Modifier,
                theme,
                item,
                index,
                composer,
                6 or (((dirty and 0x7e) shl 6) and 0x1c00),
                0,
            )
            composer.g()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
