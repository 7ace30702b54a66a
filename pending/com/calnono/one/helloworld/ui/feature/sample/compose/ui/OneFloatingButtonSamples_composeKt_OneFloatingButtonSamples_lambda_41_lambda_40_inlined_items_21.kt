/*
 * Draws one element of an array-backed lazy list as a regular floating button with side padding, a
 * fixed content description and a pressed-state vector icon. invoke passes its four arguments
 * unchanged to renderItem. renderItem works out whether scope or index changed and skips the item
 * when the composer allows it. Otherwise it opens a replace group, builds the button inputs, draws
 * the button and closes the group. The click handler sits in the composer's remembered slot, so it
 * is rebuilt only for a new context or an empty slot.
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
import iconvectors.pressedIcon
import icons.IconSet
import app.ui.image.ImageSource
import kotlin.jvm.internal.Lambda

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_21(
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
        // Bits 0x02 and 0x04 of changed carry the scope's state; only when the caller set neither
        // is the composer asked, giving 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs the masked bits to equal 146 (0x92): 0x02 and 0x10 for unchanged scope
        // and index, 0x80 from the caller and 0x01 clear. With changed 0x80 and nothing new, dirty
        // is 0x92 and the item may skip; if only the index changed, dirty is 0xA2, masked 0x82, so
        // it renders.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1043393750,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:224)"
                )
            }

            // Every element must be a OneFloatingButtonType or this cast throws; an index outside
            // the array throws as well.
            val oneFloatingButtonType3 =
                this.items[index] as OneFloatingButtonType

            composer.startReplaceGroup(-637333952)

            val modifier16dpMiddle3 =
                Modifier.padding(horizontal = 16.dp)

            val contentDescription3 = "Call to action"

            // Reuse the remembered click handler unless the context changed.
            val contextChanged = composer.changedInstance(context)
            var onClickCallback3: Any? = composer.rememberedValue()
            if (contextChanged || onClickCallback3 === Composer.Empty) {
                onClickCallback3 = OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_1_1_21_1_1(context)
                composer.updateRememberedValue(onClickCallback3)
            }

            val icon7 =
                ImageSource.VectorImage(IconSet.default.pressedIcon)


            // Arguments are positional, so their order must match the callee's parameter list;
            // icon7 fills one image slot and the three trailing integers follow composer
            // unchanged.
            OneFloatingButtonRegular(
                oneFloatingButtonType3,
                contentDescription3,
                onClickCallback3 as () -> Unit,
                modifier16dpMiddle3,
                null,
                null,
                false,
                0,
                null,
                null,
                icon7,
                false,
                true,
                null,
                null,
                composer,
                3120,
                384,
                27632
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
