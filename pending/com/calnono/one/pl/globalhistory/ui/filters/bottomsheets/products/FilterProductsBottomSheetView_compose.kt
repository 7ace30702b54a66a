/*
 * Renders a bottom sheet for picking the products to filter by, as Compose UI driven entirely by a
 * FilterProductViewState and caller callbacks. FilterProductsBottomSheetView lays out, top to
 * bottom, a title, check-all and uncheck-all links, a search input, the product list or an
 * empty-search illustration, and a confirm button; several of these appear only when their flag is
 * set. The list rows come from buildProductItems, which keys each row by product id and draws it
 * with AccountItemView, where the searched text is highlighted. No state is held here; each user
 * action goes back through the lambda parameters.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.accessibility
import com.calnono.flame.components.view.v2.button.actionlink.data
import com.calnono.flame.components.view.v2.button.actionlink.decoration
import com.calnono.flame.components.view.v2.button.actionlink.interaction
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.one.pl.ui.extension.formatNumberGroups
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import app.bottomsheet2.BottomSheetConfig
import colors.ColorIds
import app.ids3.IconKeys
import accessibility.plainToAnnotatedString
import accessibility.tag
import illustrations.IllustrationIds
import app.ui.wrapper.FlameImage
import inputs.InputIcon
import ui.resources2.StringIds

import flame.selector.CheckStyle
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import selector.annotatedAccessibility
import selector.flameSelectorDecoration
import selector.flameSelectorInteraction
import selector.selectorAccessibility

/**
 * Draws one product row as a selector showing an image, the name with search matches highlighted,
 * the grouped number, and a checkbox or radio button depending on whether several products can be
 * picked.
 */
@Composable
fun AccountItemView(
    modifier: Modifier,
    item: FilterProductView,
    multipleSelection: Boolean,
    searchTextLength: Int,
    onItemChecked: (String) -> Unit
) {
    // Uses the remote image when the product has a URL and otherwise falls back to the default
    // product icon resource.
    val image = if (item.content.imageUrl != null) {
        ImageLoader.painterFromUrl(
            imageUrl = item.content.imageUrl,
            resType = ImageManager.ResType.URL_ABSOLUTE
        )
    } else {
        FlameImage.Resource(IconKeys.defaultProductIcon)
    }

    // The color is resolved before the string is built, so every highlighted span uses the same
    // background color.
    val highlightColor = colorResource(ColorIds.highlightYellow)

    // With no recorded matches, the name is shown unstyled.
    val displayText = if (item.searchOccurrences.isEmpty()) {
        item.content.name.plainToAnnotatedString()
    } else {
        buildAnnotatedString {
            var currentIndex = 0

            // Each occurrence is the start index of a match of length searchTextLength. For
            // example, the name "Savings account" with occurrences [0, 8] and length 3 gives "Sav"
            // highlighted, "ings " plain, "acc" highlighted and "ount" plain. The indices must be
            // ascending and non-overlapping, and each index plus the length must not pass the end
            // of the name, or substring throws.
            for (occurrenceIndex in item.searchOccurrences) {
                val index = occurrenceIndex.toInt()

                // Skips the plain segment when a match starts right where the previous one ended,
                // or at index 0.
                if (currentIndex < index) {
                    append(item.content.name.substring(currentIndex, index))
                }

                withStyle(style = SpanStyle(background = highlightColor)) {
                    append(
                        item.content.name.substring(index, index + searchTextLength)
                    )
                }

                // Moves the cursor past the highlighted match so the next plain segment starts
                // after it.
                currentIndex = index + searchTextLength
            }

            // Appends whatever text follows the last match.
            if (currentIndex < item.content.name.length) {
                append(item.content.name.substring(currentIndex))
            }
        }
    }

    FlameSelectorVertical(
        accessibility = annotatedAccessibility {
            title(displayText)
            // The number is shown as a subtitle after formatNumberGroups groups its digits.
            subtitle(formatNumberGroups(item.content.number))
        },

        modifier = modifier,

        decoration = flameSelectorDecoration {
            image(image)
            // Selected mode and the check style both read the same isSelected flag, so the row
            // highlight and the check mark stay in step.
            mode(
                when {
                    item.content.isSelected -> SelectorMode.Selected
                    else -> SelectorMode.Default
                }
            )

            // Checkbox in multi-select mode and radio button otherwise; the look differs, but
            // clicking works the same way in both.
            style(
                if (multipleSelection) {
                    CheckStyle.Checkbox(item.content.isSelected)
                } else {
                    CheckStyle.RadioButton(item.content.isSelected)
                }
            )
        },

        interaction = flameSelectorInteraction {
            onClick {
                // Only the product id is reported. Whether a click selects, deselects or replaces
                // the current choice is decided by the caller's handler.
                onItemChecked(item.content.id)
            }
        },

        accessibilityExtras = selectorAccessibility {
            title(StringLoader.getString(StringIds.productItemAccessibilityTitle).toString())
            description(StringLoader.getString(StringIds.productItemAccessibilityDescription).toString())
        }
    )
}

/**
 * Shows an illustration with a title and description when a search finds no products. Weight 1
 * with fill set makes it take the remaining height of the parent column.
 */
@Composable
fun ColumnScope.EmptySearchView(
    bottomSheetConfig: BottomSheetConfig,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = bottomSheetConfig.theme.colors.background
            )
            .weight(1f, true)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(IllustrationIds.emptySearch),
            contentDescription = null,
            modifier = Modifier.tag("card_tooltip_item_icon")
        )

        Text(
            text = StringLoader.getString(StringIds.emptySearchTitle),
            modifier = Modifier.padding(top = 16.dp),
            style = bottomSheetConfig.theme.typography.title.invoke(true)
        )

        Text(
            text = StringLoader.getString(StringIds.emptySearchDescription),
            modifier = Modifier.padding(top = 8.dp),
            style = bottomSheetConfig.theme.typography.body.invoke(true)
        )
    }
}

/**
 * Root layout of the sheet. Check-all, uncheck-all and confirm all depend on
 * viewState.multipleSelection, while the search input depends on isErrorVisible.
 */
@Composable
fun FilterProductsBottomSheetView(
    bottomSheetConfig: BottomSheetConfig,
    viewState: FilterProductViewState,
    isErrorVisible: Boolean,
    onSearchTextChanged: (String) -> Unit,
    onCheckAll: () -> Unit,
    onUncheckAll: () -> Unit,
    onItemChecked: (String) -> Unit,
    onSearchTextCleared: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = bottomSheetConfig.modifier.fillMaxWidth()
            .background(
                color = bottomSheetConfig.theme.colors.background
            )
            .padding(
                start = 0.dp,
                end = 0.dp,
                bottom = if (viewState.multipleSelection) {
                    24.dp
                } else {
                    0.dp
                }
            )
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // Marks the title as a heading for screen readers.
                    heading()
                },
            text = StringLoader.getString(StringIds.bottomSheetTitle),
            textAlign = TextAlign.Center,
            style = bottomSheetConfig.theme.typography.title.invoke(true)
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // Bulk check and uncheck links exist only when several products can be selected.
        if (viewState.multipleSelection) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                FlameActionLink(
                    accessibility = accessibility {
                        clickable(true)
                    },
                    data = data {
                        text(StringLoader.getString(StringIds.checkAllLabel))
                    },
                    interaction = interaction {
                        onClick(onCheckAll)
                    },
                    decoration = decoration {
                        colors(
                            colors = ActionLinkDecoration.DecorationColors
                                .PrimaryDecorationColors
                        )
                        // The arrow on each link follows that action's own visibility flag in the
                        // view state, while the link itself stays shown.
                        addArrow(viewState.checkAllVisible)
                    }
                )

                FlameActionLink(
                    accessibility = accessibility {
                        clickable(true)
                    },
                    data = data {
                        text(StringLoader.getString(StringIds.uncheckAllLabel))
                    },
                    interaction = interaction {
                        onClick(onUncheckAll)
                    },
                    decoration = decoration {
                        colors(
                            colors = ActionLinkDecoration.DecorationColors
                                .PrimaryDecorationColors
                        )
                        addArrow(viewState.uncheckAllVisible)
                    }
                )
            }
        }

        // The search field is shown only when isErrorVisible is true. Each text change forwards
        // the plain string to onSearchTextChanged and gives the same value back to the input.
        if (isErrorVisible) {
            FlameTextInput(
                data = TextFieldState(
                    textValue = TextFieldValue(""),
                    leadingIcon = InputIcon(
                        FlameImage.Resource(IconKeys.searchIcon),
                        bottomSheetConfig.theme.colors.icon
                    )
                ),
                interaction = TextInputInteraction(
                    onTextChanged = { textFieldValue ->
                        onSearchTextChanged(textFieldValue.text)
                        textFieldValue
                    }
                ),
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
            )
        }

        if (viewState.list.isNotEmpty()) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp),
                modifier = Modifier.weight(1f, isErrorVisible),
            ) {
                buildProductItems(
                    state = viewState,
                    config = bottomSheetConfig,
                    onItemChecked = onItemChecked
                )
            }
        } else {
            // An empty list shows the empty-search view only while search text exists. An empty
            // list with no search leaves that area blank.
            if (viewState.searchTextLength != 0) {
                EmptySearchView(bottomSheetConfig, Modifier)
            }
        }

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        if (viewState.multipleSelection) {
            PelmeTor(
                colors = if (viewState.uncheckAllVisible) {
                    ButtonColors.Primary
                } else {
                    ButtonColors.Secondary
                },
                buttonSize = ButtonSize.Medium(),
                buttonText = StringLoader.getString(StringIds.confirmLabel),
                isEnabled = true,
                onClick = onSearchTextCleared,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

private fun LazyListScope.buildProductItems(
    state: FilterProductViewState,
    config: BottomSheetConfig,
    onItemChecked: (String) -> Unit
) {
    // One lazy item per product, keyed by product id so Compose keeps each row's state and
    // animates placement when the filtered list changes.
    items(
        count = state.list.size,
        key = {
            itemKey(
                item = state.list[it]
            )
        },
        contentType = { null }
    ) {
        val item = state.list[it]

        AccountItemView(
            modifier = config.modifier.animateItemPlacement(),
            item = item,
            multipleSelection = state.multipleSelection,
            onItemChecked = onItemChecked,
            searchTextLength = state.searchTextLength
        )
    }
}

/**
 * The product id is the row key. Ids must be unique in the list, since LazyColumn throws on
 * duplicate keys.
 */
private fun itemKey(item: FilterProductView): Any = item.content.id
