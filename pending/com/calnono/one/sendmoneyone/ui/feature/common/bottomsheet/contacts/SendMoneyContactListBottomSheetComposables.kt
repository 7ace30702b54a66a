/*
 * Draws the contact-list bottom sheet from one ScreenState snapshot and reports user input back
 * only as ContactListAction values through onAction. The composable keeps no remembered state of
 * its own. While loading, it shows only a full-page loader. Otherwise it stacks a title, a
 * segmented tab control, a search field and the content of the selected tab. Tab taps and search
 * text changes leave as SelectTab and SearchQueryChanged actions. The selected tab, search
 * availability and list data are all read back from state.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputActions
import com.calnono.flame.components.view.v2.input.textinput.TextInputConfig
import com.calnono.flame.components.view.v2.input.textinput.TextInputContent
import com.calnono.flame.components.view.v2.input.textinput.TextInputProperties
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.SendMoneyContactListViewModel.ContactListAction
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.SendMoneyContactListViewModel.ScreenState
import app.sendmoney.tracking.ContactListDialogTags
import app.torladex.compose.IconSource
import app.ids3.IconKeys
import inputicons.InputIcons
import loader.view.OneLoaderBigPage
import app.activity.result.CurrencyResourceIds
import app.resources5.ResourceIds2
import tokens.FlameTokens

/**
 * The theme defaults to FlameConfigState and a fresh tag set is created by default, so callers
 * normally pass only state, onAction and modifier.
 */
@Composable
internal fun SendMoneyContactListBottomSheetView(
    state: ScreenState,
    onAction: (ContactListAction) -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTokens = FlameConfigState.config,
    tags: ContactListDialogTags = ContactListDialogTags()
) {
    Box(modifier = modifier) {
        // The loading flag takes precedence: while it is set, no title, tabs, search field or list
        // is drawn, and selectedTabIndex is never read.
        if (state.isLoading) {
            OneLoaderBigPage(
                ResourceIds2.loadingTitle,
                ResourceIds2.loadingSubtitle,
                image = CurrencyResourceIds.loaderImage
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = StringLoader.getString(ResourceIds2.contactListTitle),
                    modifier = Modifier.fillMaxWidth().tag(tags.sendMoneyTitleContactList),
                    style = theme.typography.decisionTypography(true),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(theme.spacing.medium))

                // Titles are built in state.tabs order, so each index the segmented control uses
                // lines up with the same index in state.tabs.
                val tabs = state.tabs.map { tab -> SegmentedControlItem(title = StringLoader.getString(tab.labelResId).text) }

                // The tapped index is forwarded unchanged as SelectTab, while selectedIndex always
                // comes from state, so the highlight follows state rather than the tap.
                SegmentedControl(
                    modifier = Modifier.tag(tags.segmentedControlContactList),
                    items = tabs,
                    selectedIndex = state.selectedTabIndex,
                    onTabSelected = { onAction(ContactListAction.SelectTab(it)) },
                    theme = theme,
                    isFullWidth = true
                )

                Spacer(modifier = Modifier.height(theme.spacing.medium))

                // Indexes state.tabs directly, so selectedTabIndex must lie in 0 until tabs.size;
                // an empty list or an out-of-range index throws IndexOutOfBoundsException during
                // composition.
                val tab = state.tabs[state.selectedTabIndex]

                // Label and placeholder follow the selected tab, and the field starts from an
                // empty TextFieldValue on each composition. The onTextChanged lambda sends the raw
                // text as SearchQueryChanged and returns the value it was given.
                FlameTextInput(
                    modifier = Modifier.tag(tags.sendMoneyPlaceholderSearchContact),
                    content = TextInputContent(
                        value = TextFieldValue(""),
                        label = StringLoader.getString(tab.searchLabelResId).text,
                        placeholder = StringLoader.getString(tab.searchPlaceholderResId).text,
                        icons = InputIcons(
                            leadingIcon = IconSource.Resource(IconKeys.search),
                            focusedLeadingIcon = IconSource.Resource(IconKeys.search)
                        )
                    ),
                    config = TextInputConfig(
                        type = when (state.isSearchEnabled) {
                            // Only true enables the field; any other value keeps it visible but
                            // disabled.
                            true -> TextInputType.Enabled
                            else -> TextInputType.Disabled
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
                    ),
                    actions = TextInputActions(
                        onTextChanged = { textFieldValue ->
                            onAction(ContactListAction.SearchQueryChanged(textFieldValue.text))
                            textFieldValue
                        }
                    ),
                    properties = TextInputProperties(
                        hasClearButton = true,
                        singleLine = true,
                        contentDescription = StringLoader.getString(ResourceIds2.searchContentDescription).text
                    ),
                    testTag = tags.sendMoneyPlaceholderSearchContact,
                    theme = theme
                )

                // Each tab draws its list only when its sub-state is the data variant; any other
                // variant leaves the area below the search field blank.
                when(tab) {
                    SendMoneyContactListTab.FAVOURITES -> {
                        // The is check smart-casts favouritesState, so it can be passed as
                        // FavouritesData without a cast.
                        if (state.favouritesState is FavouritesState.FavouritesData) {
                            favouritesTabView(state.favouritesState, onAction, theme = theme)
                        }
                    }
                    SendMoneyContactListTab.RECENTS -> {
                        // Same rule as favourites: only RecentsData produces a list.
                        if (state.recentsState is RecentsState.RecentsData) {
                            recentTabView(state.recentsState, onAction, theme = theme)
                        }
                    }
                }
            }
        }
    }
}
