/*
 * Renders the screen for no-code payment aliases as Compose UI, choosing among onboarding, a
 * loading container, an empty state or the alias list according to the LoadingState passed to
 * NoCodePaymentsView. ListView builds a lazy column: a header image, a description and an optional
 * info alert, then a pinned 8dp spacer, then either an empty-state block or one row per
 * AliasDetails. ListItemView turns each AliasDetails into display and accessibility strings and
 * keeps a tint color that the merchant-icon loader can overwrite. Callbacks are passed down from
 * NoCodePaymentsView; alias rows report only the alias id upward.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alias2.AliasDetails
import alias.history.labelResource
import solretor.getBlikMerchantIcon
import blikstrings.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.alert.FlameAlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlertType
import com.calnono.flame.components.view.v2.alert.flameAlertData
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.emptystate.EmptyStateContent
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyStateData
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyStateDecoration
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import flamebutton.ButtonAccessibility
import flamebutton.ButtonData
import pelmetor.PelmeTorInteraction
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import flameloading.LoadingContainer
import accessibility.toAnnotatedString

/**
 * Onboarding screen: scrollable image, title and description above a primary button whose click
 * and content description come from the caller and the string resources.
 */
@Composable
fun OnboardingView(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this box the height left over after the button, so long onboarding text
        // scrolls inside the box and the button stays visible below it.
        Box(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            EmptyStateContent(
                data = FlameEmptyStateData.Contextual(
                    image = FlameImage.Resource(DrawableIds.no_code_payments),
                    title = StringLoader.getString(ResourceIds.on_boarding_title).toAnnotatedString(),
                    description = StringLoader.getString(ResourceIds.on_boarding_description).toAnnotatedString(),
                ),
                accessibility = FlameEmptyStateAccessibility.Contextual(),
                decoration = FlameEmptyStateDecoration.ContextualSmall(
                    imageSize = 160.dp,
                    internalPaddingTop = 0.dp
                ),
            )
        }
        // The button's text uses toString() on the loaded string, while its content description
        // reads the loaded string's text property.
        FlamePelmeTor(
            modifier = Modifier.padding(vertical = 24.dp),
            data = ButtonData(
                text = StringLoader.getString(ResourceIds.on_boarding_button).toString(),
            ),
            decoration = ButtonDecoration(
                state = PelmeTorState.Enabled(true),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(
                onClick = onClick
            ),
            accessibility = ButtonAccessibility(
                contentDescription = StringLoader.getString(ResourceIds.on_boarding_button_accessibility).text
            ),
        )
    }
}

/**
 * Shows only the shared loading container; the empty lambda adds no content of its own.
 */
@Composable
fun LoadingView() {
    LoadingContainer {}
}

/**
 * Same image and strings as the empty branch of ListView, but it is shown on its own and keeps the
 * decoration's default internalPaddingTop.
 */
@Composable
fun EmptyListView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        EmptyStateContent(
            data = FlameEmptyStateData.Contextual(
                image = FlameImage.Resource(DrawableIds.empty_list),
                title = StringLoader.getString(ResourceIds.empty_list_title).toAnnotatedString(),
                description = StringLoader.getString(ResourceIds.empty_list_description).toAnnotatedString(),
            ),
            accessibility = FlameEmptyStateAccessibility.Contextual(),
            decoration = FlameEmptyStateDecoration.ContextualSmall(
                imageSize = 160.dp,
            ),
        )
    }
}

@Composable
private fun ListItemView(aliasDetails: AliasDetails, onClick: () -> Unit) {
    // The tint starts as the theme's primary color and is replaced whenever the icon loader calls
    // updateColor, which triggers recomposition with the new color. remember has no key, so a new
    // aliasDetails at this call site does not reset it.
    var color by remember {
        mutableStateOf(FlameConfigState.config.colors.primary)
    }

    // Alias and expiration date are joined into one replacement value, so alias "A1" with date
    // "E1" fills the placeholder with "A1 - E1".
    val subtext = StringLoader.getString(
        ResourceIds.alias_details,
        arrayOf(StringReplacement.value().setValue("${aliasDetails.alias} - ${aliasDetails.expirationDate}"))
    )
    // Unlike the visible subtext, the spoken version passes alias and expiration date as two
    // separate replacements, so the resource string controls the wording between them.
    val accessibilityDetails = StringLoader.getString(
        ResourceIds.alias_details_accessibility,
        arrayOf(StringReplacement.value().setValue(aliasDetails.alias),
        StringReplacement.value().setValue(aliasDetails.expirationDate)),
    )

    // The row's content description is the label, a comma, then the accessibility string, for
    // example "Shop, " followed by the loaded alias details.
    renderNoCodeAliasListItem(
        NoCodeAliasListItemData(
            title = aliasDetails.label.toAnnotatedString(),
            subtext = subtext.toAnnotatedString(),
            icon = getBlikMerchantIcon(
                image = aliasDetails.iconUrl,
                default = aliasDetails.aliasValueType.labelResource,
                updateColor = {
                    color = it
                },
            )
        ),
        decoration = NoCodeAliasListItemDecoration(
            FlameTransactionDividerMode.BOTTOM,
            NoCodeAliasListItemColors(color, { it.primary })
        ),
        accessibility = NoCodeAliasListItemAccessibility(
            "${aliasDetails.label}, $accessibilityDetails"
        ),
        onClick = AliasClickAction(onClick),
    )
}

/**
 * The opt-in is needed for stickyHeader, which is experimental in Compose foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListView(
    list: List<AliasDetails>,
    isEmpty: Boolean,
    onHeaderClick: () -> Unit,
    onAliasClicked: (String?) -> Unit,
    isAlertHidden: Boolean,
) {
    // Item order is fixed: header first, then the sticky spacer, then the empty state or the alias
    // rows.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header with the description and, unless hidden, the informative alert
        item {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                EmptyStateContent(
                    data = FlameEmptyStateData.Contextual(
                        image = FlameImage.Resource(DrawableIds.no_code_payments),
                        description = StringLoader.getString(ResourceIds.header_description).toAnnotatedString(),
                    ),
                    accessibility = FlameEmptyStateAccessibility.Contextual(),
                    decoration = FlameEmptyStateDecoration.ContextualSmall(
                        imageSize = 160.dp,
                        internalPaddingTop = 0.dp
                    ),
                )
                // When the alert is shown, its link click invokes onHeaderClick; hiding it removes
                // the only use of that callback in this list.
                if (!isAlertHidden) {
                    FlameAlert(
                        type = FlameAlertType.Info,
                        data = flameAlertData {
                            title(StringLoader.getString(ResourceIds.alert_title))
                            description(StringLoader.getString(ResourceIds.alert_description))
                            link(StringLoader.getString(ResourceIds.alert_link))
                        },
                        interaction = FlameAlertInteractionBuilder().apply {
                            onLinkClick(onHeaderClick)
                        }.build(),
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }

        // This sticky header is a bare 8dp spacer that stays pinned at the top while the alias
        // rows scroll under it.
        stickyHeader {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The branch follows the isEmpty flag, not list.isEmpty(); if isEmpty is false and the
        // list is empty, only the header and the spacer appear.
        if (isEmpty) {
            item {
                EmptyStateContent(
                    data = FlameEmptyStateData.Contextual(
                        image = FlameImage.Resource(DrawableIds.empty_list),
                        title = StringLoader.getString(ResourceIds.empty_list_title).toAnnotatedString(),
                        description = StringLoader.getString(ResourceIds.empty_list_description).toAnnotatedString(),
                    ),
                    accessibility = FlameEmptyStateAccessibility.Contextual(),
                    decoration = FlameEmptyStateDecoration.ContextualSmall(
                        imageSize = 160.dp,
                    ),
                )
            }
        } else {
            // Rows have no explicit keys, so Compose tracks them by position; a click forwards the
            // alias id, which may be null, to onAliasClicked.
            items(list) { aliasDetails ->
                ListItemView(
                    aliasDetails = aliasDetails,
                    onClick = { onAliasClicked(aliasDetails.id) },
                )
            }
        }
    }
}

@Composable
fun NoCodePaymentsView(
    state: LoadingState,
    onHeaderClick: () -> Unit,
    onBack: () -> Unit,
    onAliasClicked: (String?) -> Unit,
) {
    // For Content, the alert link inside ListView is wired to onBack, while onHeaderClick is used
    // only as the onboarding button's click. The Onboarding, Loading and Empty branches are
    // matched as objects, and Content is matched by type so that its list, isEmpty and
    // isAlertHidden can be read.
    when (state) {
        is LoadingState.Content -> ListView(
            list = state.list,
            isEmpty = state.isEmpty,
            onHeaderClick = onBack,
            onAliasClicked = onAliasClicked,
            isAlertHidden = state.isAlertHidden,
        )
        LoadingState.Onboarding -> OnboardingView(onHeaderClick)
        LoadingState.Loading -> LoadingView()
        LoadingState.Empty -> EmptyListView()
    }
}
