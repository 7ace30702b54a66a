/*
 * Draws one element of a list-backed lazy list as a regular floating button with side padding and
 * a fixed content description, passing no images. invoke hands its arguments to renderItem, which
 * records what changed, skips when it can and otherwise draws inside a replace group. The click
 * handler is remembered in that group and is built from context only when the slot is empty or the
 * context instance changed.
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
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import kotlin.jvm.internal.Lambda

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_24(
    private val items: List<Any?>,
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
        // The caller's index bits are 0x10 and 0x20; when it set neither, composer.changed(index)
        // marks 32 for a new index or 16 for the same one.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // This code sets only bits 0x02, 0x04, 0x10 and 0x20, so with changed 0 the bit 0x80 is
        // missing, the masked value cannot be 146 and the item renders even while the composer is
        // skipping.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }

            // List.get throws IndexOutOfBoundsException for an index past the end, and any element
            // that is not a OneFloatingButtonType fails this cast.
            val oneFloatingButtonType1 =
                this.items[index] as OneFloatingButtonType

            composer.startReplaceGroup(-636826451)

            val modifier16dpMiddle1 =
                Modifier.padding(horizontal = 16.dp)

            val contentDescription1 = "Call to action"

            // Reuse the remembered click handler unless the context changed.
            val contextChanged = composer.changedInstance(context)
            // On the first composition of this group the slot holds Composer.Empty, which forces a
            // new handler to be built and stored.
            var onClickCallback: Any? = composer.rememberedValue()
            if (contextChanged || onClickCallback === Composer.Empty) {
                onClickCallback = OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_1_1_24_1_1(context)
                composer.updateRememberedValue(onClickCallback)
            }

            // The image slots get null here, unlike the array-backed regular button, and the
            // values that follow are matched to the callee by position alone.
            OneFloatingButtonRegular(
                oneFloatingButtonType1,
                contentDescription1,
                onClickCallback as () -> Unit,
                modifier16dpMiddle1,
                null,
                null,
                false,
                0,
                null,
                null,
                null,
                true,
                true,
                null,
                null,
                composer,
                3120,
                432,
                26608
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
