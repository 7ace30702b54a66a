/*
 * Draws one element of a list-backed lazy list as a small floating button with side padding and a
 * fixed content description, with both flags set to true. invoke forwards its arguments to
 * renderItem. renderItem decides from the change bits whether to skip the item. If not, it draws
 * the button in a replace group whose remembered slot holds a click handler built from context.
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

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_30(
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
        // If the caller set either scope bit, composer.changed(scope) is not called and those bits
        // pass through unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed 0x80, same scope, new index gives dirty 0xA2, masked 0x82; only 0x80
        // with unchanged scope and index (0x92) reaches 146 and can skip.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }

            // List.get throws for an index past the list's end, and a non-OneFloatingButtonType
            // element fails the cast.
            val oneFloatingButtonType2 =
                this.items[index] as OneFloatingButtonType

            composer.startReplaceGroup(-635934798)

            val modifier16dpMiddle2 =
                Modifier.padding(horizontal = 16.dp)

            val contentDescription2 =
                "Small button"

            // Reuse the remembered click handler unless the context changed.
            val contextChanged = composer.changedInstance(context)
            var onClickCallback3: Any? = composer.rememberedValue()
            // The handler is replaced when the composer reports a different context instance, so a
            // stale context is not held by the stored callback.
            if (contextChanged || onClickCallback3 === Composer.Empty) {
                onClickCallback3 = OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_1_1_30_1_1(context)
                composer.updateRememberedValue(onClickCallback3)
            }

            // Compared with the array-backed small sample, the first flag is true instead of false
            // and the trailing integers differ; they are passed on without being read here.
            OneFloatingButtonSmall(
                oneFloatingButtonType2,
                contentDescription2,
                onClickCallback3 as () -> Unit,
                modifier16dpMiddle2,
                true,
                true,
                null,
                null,
                composer,
                224304,
                192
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
