/*
 * Draws one element of an array-backed lazy list as a regular floating button that carries
 * separate regular and pressed vector images, a tag and a longer content string besides its
 * content description. invoke forwards to renderItem. renderItem skips the item when nothing
 * changed and the composer is skipping. Otherwise it opens a replace group, remembers the click
 * handler, builds the strings and images and draws the button. The group is closed before tracing
 * ends.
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
import iconvectors.regularIcon
import icons.IconSet
import app.ui.image.ImageSource
import kotlin.jvm.internal.Lambda

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_3(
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
        // Scope state comes from bits 0x02 and 0x04; when the caller left both clear, the
        // composer's comparison sets 4 or 2.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 0x80 and a scope that changed, dirty becomes 0x94, masked 0x90 (144), which
        // is not 146, so the button is drawn again.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1043393750,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:224)"
                )
            }

            // The cast requires a OneFloatingButtonType element; an index outside the array throws
            // before any group is opened.
            val oneFloatingButtonType =
                this.items[index] as OneFloatingButtonType

            // Every path after this call reaches endReplaceGroup below, which keeps the remembered
            // handler at the same slot across passes.
            composer.startReplaceGroup(-641521897)

            val modifier16dpMiddle =
                Modifier.padding(horizontal = 16.dp)

            val contentDescription =
                "Continue to TouchID configuration"

            // Reuse the remembered click handler unless the context changed.
            val contextChanged = composer.changedInstance(context)
            var onClickCallback: Any? = composer.rememberedValue()
            // A new handler is stored when the context instance differs or when nothing has been
            // remembered yet, as on the first pass.
            if (contextChanged || onClickCallback === Composer.Empty) {
                onClickCallback = OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_1_1_3_1_1(context)
                composer.updateRememberedValue(onClickCallback)
            }

            val tag6 = "Go to step 2 of 6"

            val regularImageSource =
                ImageSource.VectorImage(IconSet.default.regularIcon)

            val pressedImageSource =
                ImageSource.VectorImage(IconSet.default.pressedIcon)

            // content4 repeats contentDescription and adds the step count, while tag6 carries only
            // the step text.
            val content4 = "Continue to TouchID configuration (step 2 of 6)"

            // This call passes true where the plain regular sample passes false, and puts the tag,
            // both images and content4 in their positional slots; the three trailing integers
            // follow composer unchanged.
            OneFloatingButtonRegular(
                oneFloatingButtonType,
                contentDescription,
                onClickCallback as () -> Unit,
                modifier16dpMiddle,
                null,
                null,
                true,
                0,
                tag6,
                regularImageSource,
                pressedImageSource,
                false,
                true,
                content4,
                null,
                composer,
                102239280,
                3456,
                18608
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
