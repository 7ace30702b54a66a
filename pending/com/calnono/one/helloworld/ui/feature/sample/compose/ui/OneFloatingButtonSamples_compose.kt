/*
 * Builds a scrolling catalogue screen of floating buttons, showing each button type at the Large,
 * Medium and Small sizes. One LazyColumn is filled top to bottom by header and subHeader rows,
 * each followed by one button row per type, so the display order is exactly the call order. Every
 * button shares one click handler that shows a toast. The two file-level type lists decide which
 * rows each section gets: plain sections use every enum value, and loading sections also append
 * Disabled.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.button.OneFloatingButtonType
import app.common.view.showToast
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * Computed once, when the file is loaded. Enum declaration order becomes the row order in every
 * plain section.
 */
private val buttonTypes = OneFloatingButtonType.values()

/**
 * Loading sections iterate this list, so they get one row per enum value plus a trailing Disabled
 * row.
 */
private val buttonTypesWithDisabled = OneFloatingButtonType.values().toList() + OneFloatingButtonType.Disabled

@Composable
fun OneFloatingButtonSamples() {
    // Read during composition so that dummyClick can reach a Context. The local functions below
    // capture it.
    val context = LocalContext.current

    // Passed as onClick to every button through a function reference, so tapping any sample only
    // shows a toast.
    fun dummyClick() {
        context.showToast("Button clicked")
    }

    // Local extension, so it can add items to the LazyColumn. Each call appends exactly one
    // full-width row. Background comes before padding, so the colour fills the padded area too.
    fun LazyListScope.header(text: String) {
        item {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColorPalette.color06)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = OneTextStyle.headerStyle()
            )
        }
    }

    // topPadding defaults to 24dp to separate a subsection from the buttons above it. Callers pass
    // 0dp right after a header, where there is nothing above to separate from.
    fun LazyListScope.subHeader(
        text: String,
        topPadding: Dp = 24.dp
    ) {
        item {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColorPalette.color06)
                    .padding(horizontal = 16.dp).padding(top = topPadding),
                style = OneTextStyle.subHeaderStyle()
            )
        }
    }

    // spacedBy puts 8dp between each pair of adjacent items, headers included, on top of any
    // subHeader padding. For example, a default subHeader's text sits 8 + 24 = 32dp below the
    // previous button.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        header("Large")
        subHeader("Full width", 0.dp)
        // Keys must be unique across the whole list, and the same type recurs in every section, so
        // the key adds the size and section to the type. contentType is the type itself, so rows
        // of one type can reuse compositions. Secondary gets a longer label, "Secondary with long
        // text".
        items(
            buttonTypes,
            { "$it Large - Full width" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "$type ${if (type == OneFloatingButtonType.Secondary) "with long text" else "with text"}",
                onClick = ::dummyClick,
                modifier = Modifier.fillMaxWidth(),
                type = type,
                size = OneFloatingButtonSize.Large
            )
        }
        // Loading rows keep the type in their label, for example "Loading Secondary", and set
        // isLoading so that each type's loading state appears side by side.
        subHeader("Full width loading")
        items(
            buttonTypesWithDisabled,
            { "$it Large - Full width loading" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "Loading $type",
                onClick = ::dummyClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading = true,
                type = type,
                size = OneFloatingButtonSize.Large
            )
        }
        subHeader("Default")
        // Without fillMaxWidth the button takes its own width, in contrast with the full-width
        // section above.
        items(
            buttonTypes,
            { "$it Large - Default" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "$type ${if (type == OneFloatingButtonType.Secondary) "with long text" else "with text"}",
                onClick = ::dummyClick,
                type = type,
                size = OneFloatingButtonSize.Large
            )
        }
        subHeader("Default loading")
        items(
            buttonTypesWithDisabled,
            { "$it Large - Default loading" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "Loading $type",
                onClick = ::dummyClick,
                isLoading = true,
                type = type,
                size = OneFloatingButtonSize.Large
            )
        }
        header("Medium")
        // Repeats the Large layout with only the size and the key suffix changed.
        subHeader("Full width", 0.dp)
        items(
            buttonTypes,
            { "$it Medium - Full width" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "$type ${if (type == OneFloatingButtonType.Secondary) "with long text" else "with text"}",
                onClick = ::dummyClick,
                modifier = Modifier.fillMaxWidth(),
                type = type,
                size = OneFloatingButtonSize.Medium
            )
        }
        subHeader("Full width loading")
        items(
            buttonTypesWithDisabled,
            { "$it Medium - Full width loading" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "Loading $type",
                onClick = ::dummyClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading = true,
                type = type,
                size = OneFloatingButtonSize.Medium
            )
        }
        subHeader("Default")
        items(
            buttonTypes,
            { "$it Medium - Default" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "$type ${if (type == OneFloatingButtonType.Secondary) "with long text" else "with text"}",
                onClick = ::dummyClick,
                type = type,
                size = OneFloatingButtonSize.Medium
            )
        }
        subHeader("Default loading")
        items(
            buttonTypesWithDisabled,
            { "$it Medium - Default loading" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "Loading $type",
                onClick = ::dummyClick,
                isLoading = true,
                type = type,
                size = OneFloatingButtonSize.Medium
            )
        }
        // Small has only Default and Loading sections, with no full-width variant.
        header("Small")
        subHeader("Default", 0.dp)
        items(
            buttonTypes,
            { "$it Small - Default" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "$type ${if (type == OneFloatingButtonType.Secondary) "with long text" else "with text"}",
                onClick = ::dummyClick,
                type = type,
                size = OneFloatingButtonSize.Small
            )
        }
        subHeader("Loading")
        items(
            buttonTypesWithDisabled,
            { "$it Small - Loading" },
            { it }
        ) { type ->
            OneFloatingButton(
                text = "Loading $type",
                onClick = ::dummyClick,
                isLoading = true,
                type = type,
                size = OneFloatingButtonSize.Small
            )
        }
    }
}
