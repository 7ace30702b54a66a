/*
 * Draws one element of an array-backed lazy list as a small floating button with side padding and
 * a fixed content description. invoke passes its arguments to renderItem. renderItem merges the
 * caller's change bits with the composer's own checks and either skips the item or draws it inside
 * a replace group. The click handler is remembered in that group and is rebuilt from context only
 * when needed.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.button.OneFloatingButtonSmall
import com.calnono.one.components.view.button.OneFloatingButtonType
import kotlin.jvm.internal.Lambda

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_27(
    private val items: Array<out Any?>,
    private val context: Context,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    public override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        renderItem(
            scope,
            index,
            composer,
            changed
        )
    }

    public fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Record whether scope and index changed; skip the item when neither did.
        var dirty: Int = changed
        // When the caller already supplied scope bits, composer.changed is not called and those
        // bits are kept as given.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 0x92 from the caller, both checks above are skipped, dirty stays 0x92,
        // masked 146, and the item skips whenever composer.skipping is true.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1043393750,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:224)"
                )
            }

            // An index outside the array or an element of another type throws here, before the
            // group is opened.
            val oneFloatingButtonType =
                this.items[index] as OneFloatingButtonType

            composer.startReplaceGroup(-636344556)

            val modifier16dpMiddle =
                Modifier.padding(horizontal = 16.dp)

            val contentDescription =
                "Small button"

            // Reuse the remembered click handler unless the context changed.
            val contextChanged = composer.changedInstance(context)
            // The remembered slot belongs to this replace group, so the group must be opened first
            // for the handler to be found again on the next pass.
            var onClickCallback1: Any? = composer.rememberedValue()
            if (contextChanged || onClickCallback1 === Composer.Empty) {
                onClickCallback1 = OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_1_1_27_1_1(context)
                composer.updateRememberedValue(onClickCallback1)
            }

            // The small button takes fewer arguments than the regular one; here the two flags are
            // false then true, the last two values before composer are null, and both trailing
            // integers follow composer unchanged.
            OneFloatingButtonSmall(
                oneFloatingButtonType,
                contentDescription,
                onClickCallback1 as () -> Unit,
                modifier16dpMiddle,
                false,
                true,
                null,
                null,
                composer,
                199728,
                208
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // A skipped item keeps its previous output: no element is read and the remembered
            // handler is left untouched.
            composer.skipToGroupEnd()
        }
    }
}
