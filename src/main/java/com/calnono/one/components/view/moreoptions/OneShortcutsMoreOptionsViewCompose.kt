/*
 * Shows grouped shortcut options as a lazy list in which each section has a sticky title followed
 * by a four-column grid of shortcut buttons. The map is converted once into button models per
 * section, each with a click callback that reports its section and position to the listener.
 * Titles and grids follow the map's iteration order, so one index ties a title to its grid and to
 * the section number sent on click.
 */
package com.calnono.one.components.view.moreoptions

import accessibility.tag
import alert.AlertData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.view.isFontScalingEnabledComposable
import app.hyperlink.OneTextStyle
import app.shortcut.CommonOptionView
import app.shortcut.toShortcutItem as toShortcutButtonModel
import com.calnono.one.components.extension.gridItems as optionItems

/**
 * Vista customizada para listar y gestionar los elementos del quick menu
 * @param linkOptions Lista de op: conjunto de opciones agrupadas por secciones
 */
@Composable
fun OneShortcutsMoreOptionsViewCompose(
    linkOptions: Map<TitleSection, List<CommonOptionView>>,
    shortcutClickListener: OnShortcutClickListener?,
    modifier: Modifier = Modifier,
    alertData: AlertData? = null
) {
    val isFontScalingEnabled = isFontScalingEnabledComposable()
    val context = LocalContext.current
    // Recomputed only when linkOptions changes, so the context and listener inside the click
    // lambdas stay those of the composition that built them.
    val viewState = remember(linkOptions) {
        // For example, the third option of the second entry reports section 1, index 2; with a
        // null listener a click does nothing.
        linkOptions.entries.mapIndexed { sectionIndex, entryItem ->
            entryItem.value.mapIndexed { index, link ->
                link.toShortcutButtonModel(
                    context = context,
                    onClick = {
                        shortcutClickListener?.onShortcutClick(
                            section = sectionIndex,
                            index = index
                        )
                    }
                )
            }
        }
    }
    // There is no top padding here, since the first title adds its own 16 dp and later titles add
    // 32 dp.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
    ) {
        // This follows the same order as viewState, so viewState[index] holds this section's
        // models; map keys are distinct, which keeps the sticky header keys unique.
        linkOptions.entries.forEachIndexed { index, it ->
            stickyHeader(key = it.key) { _ ->
                SectionTitle(
                    text = it.key.title,
                    isActive = alertData?.fontScaling,
                    modifier = Modifier
                        .tag(
                            "${alertData?.testTagSuffix}_${it.key.id}",
                            "${alertData?.titleContentDescription.orEmpty()} ${it.key.title}"
                        )
                        .fillMaxWidth()
                        .padding(
                            top = if (index == 0) 16.dp else 32.dp,
                            bottom = 8.dp
                        ),
                )
            }
            // Keys join position and section index, so position 2 gives "2,0" in the first section
            // and "2,1" in the second and never clashes.
            optionItems(
                isFontScalingEnabled = isFontScalingEnabled,
                list = viewState[index],
                columns = 4,
                modifier = Modifier.padding(vertical = 8.dp),
                key = { position -> "$position,$index" },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                itemContent = OneShortcutsMoreOptionsComposables.composable,
            )
        }
    }
}

/**
 * Marked as a semantics heading; a null isActive picks the same title style as false.
 */
@Composable
private fun SectionTitle(
    text: String,
    modifier: Modifier,
    isActive: Boolean? = false
) {
    Text(
        text = text,
        modifier = modifier.semantics { heading() },
        fontSize = 20.sp,
        textAlign = TextAlign.Start,
        style = OneTextStyle.titleStyle(isActive ?: false)
    )
}
