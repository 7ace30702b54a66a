/*
 * Builds a Compose screen with a lock header and an optional date row, followed by up to three
 * lists of items, and defines sample phone data and a sample item list. WelmeNoComposeView calls
 * HeaderView first and then renders the lists in a fixed order. Each list ends up calling AddItem
 * for every element, which picks the rendering by the item's runtime type. The last two lists go
 * through AddItemsInGradient, which draws a gradient band under them. The click, tag and
 * navigation callbacks pass down unchanged, except where a caller leaves one out and the default
 * null is used.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import accessibility.automationTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.PhoneCallOutput
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.theme.text.FlagLocal
import resources.Drawables
import strings.StringIds
import app.theme2.AppColorPalette
import app.settings.model.WelmeNoPhoneBigReverseTag
import app.settings.model.WelmeNoPhoneFrontTag
import app.settings.model.WelmeNoPhoneReverseTag
import app.hyperlink.OneTextStyle

/**
 * The custom getter builds a new MultiPhoneReverse on every read. Each Triple pairs a displayed
 * number with a call action for that same number and a tag naming its slot.
 */
private val multiPhoneReverse
    get() = PhoneReverse.MultiPhoneReverse(
        Triple(
            "987654321",
            WelmeNoNavigationAction(CoreNavigation.OPEN_PHONE_CALL, PhoneCallOutput("987654321")),
            WelmeNoPhoneReverseTag("phone1")
        ),
        Triple(
            "912345678",
            WelmeNoNavigationAction(CoreNavigation.OPEN_PHONE_CALL, PhoneCallOutput("912345678")),
            WelmeNoPhoneReverseTag("phone2")
        ),
        ""
    )

/**
 * This is the single-number variant, also rebuilt on every read. Unlike the multi-number form, it
 * carries a description string id and uses the big reverse tag.
 */
private val phoneReverse
    get() = PhoneReverse.OnePhoneReverse(
        "987654321",
        WelmeNoNavigationAction(CoreNavigation.OPEN_PHONE_CALL, PhoneCallOutput("987654321")),
        StringIds.string_welmeNo_phoneDescription,
        WelmeNoPhoneBigReverseTag("Fraud"),
        ""
    )

/**
 * Renders one item by type. A ButtonSpec is turned into a carousel entry and gets onTagClick but
 * never onClick. A card gets onClick but never onTagClick. A WelmeNoComposable renders itself with
 * onClick and onNavigation.
 */
@Composable
private fun AddItem(
    item: WelmeNoItem,
    onClick: (@Composable (WelmeNoItem) -> Unit)? = null,
    onTagClick: (@Composable (WelmeNoTag.Carousel) -> Unit)? = null,
    onNavigation: ((WelmeNoNavigationAction) -> Unit)?
) {
    when (item) {
        is ButtonSpec -> createComposableView(
            item.asCarouselEntry(),
            onTagClick,
            onNavigation
        )

        is WelmeNoCardItem -> {
            // Only cards get the 16dp side inset here; the other two branches handle their own
            // spacing.
            CreateComposableViewFromWelmeNoCardItem(
                Modifier.padding(horizontal = 16.dp),
                item,
                onClick,
                onNavigation,
            )
            // This trailing gap follows every card, so two cards in a row end up 16dp apart and
            // the last card also leaves 16dp below it.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }

        is WelmeNoComposable -> item.createComposableViewFromWelmeNoOptionItem(onClick, onNavigation)
    }
}

/**
 * Wraps a list of items with a fixed gradient backdrop. The items are passed to AddItem with the
 * same callbacks.
 */
@Composable
private fun AddItemsInGradient(
    items: List<WelmeNoItem>,
    onClick: (@Composable (WelmeNoItem) -> Unit)? = null,
    onTagClick: (@Composable (WelmeNoTag.Carousel) -> Unit)? = null,
    onNavigation: ((WelmeNoNavigationAction) -> Unit)?
) {
    // Box stacks its children in order, so the band is drawn first and the Column paints over it
    // from the same top edge. The band stays 80dp tall whatever the number of items, so only the
    // first items sit over the fade.
    Box {
        // Gradient band drawn behind the top of the items
        Box(
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            AppColorPalette.color17,
                            AppColorPalette.color06
                        )
                    )
                )
        )
        Column {
            // An empty list still draws the band, just with nothing over it.
            items.forEach { item ->
                AddItem(
                    item = item,
                    onClick = onClick,
                    onTagClick = onTagClick,
                    onNavigation = onNavigation
                )
            }
        }
    }
}

/**
 * The opt-in is needed for FlowRow. The lock row is always drawn; the grey date row appears only
 * when title is non-null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HeaderView(
    title: String?,
    message: String?
) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The null contentDescription makes screen readers skip the icon, so the title
                // text next to it is what gets announced.
                Image(
                    painter = painterResource(
                        Drawables.img_icn_lock
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .automationTag("oneIcnLock"),
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    modifier = Modifier.automationTag("security_label_keepYourBankingSafe"),
                    text = StringLoader.getString(StringIds.string_welmeNo_title),
                    style = OneTextStyle.title2(),
                )
            }

            // The title is shown as the value in the date row, while message is used only as that
            // value's spoken description.
            title?.let {
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppColorPalette.color11, shape = RoundedCornerShape(6.dp))
            ) {
                // SpaceBetween pushes the label to the left and the value to the right. If both
                // don't fit on one line, FlowRow wraps the value onto the next line.
                // semantics(true) merges the children so accessibility reads the label and value
                // as one node.
                FlowRow(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 10.dp
                        )
                        .semantics(true) {}
                ) {
                    Text(
                        modifier = Modifier
                            .automationTag("security_button_lastAccess"),
                        text = StringLoader.getString(StringIds.string_welmeNo_transition_title_5),
                        style = OneTextStyle.body1()
                    )
                    Text(
                        modifier = Modifier
                            .automationTag("securityLastAccessDate")
                            .semantics {
                                // What is announced for the value is message, not the visible
                                // title text. orEmpty turns a null message into a plain string.
                                contentDescription = message.orEmpty()
                            },
                        text = it,
                        style = OneTextStyle.title2()
                    )
                }
            }
        }
    }
}

/**
 * Main entry point. hoy becomes the header title, and since it is a non-null String the date row
 * is always rendered here.
 */
@Composable
internal fun WelmeNoComposeView(
    hoy: String,
    welmeNoItemsContact: List<WelmeNoItem>?,
    welmeNoItemsReverso: List<WelmeNoItem>,
    welmeNoItemsBraraVio: List<WelmeNoItem>?,
    onClick: (@Composable (WelmeNoItem) -> Unit)? = null,
    onTagClick: (@Composable (WelmeNoTag.Carousel) -> Unit)? = null,
    message: String? = null,
    isHighlighted: Boolean = false,
    onNavigation: ((WelmeNoNavigationAction) -> Unit)?
) {
    // Every composable below sees FlagLocal as true.
    CompositionLocalProvider(FlagLocal provides true) {
        // When highlighted, the 6dp top padding comes before the background, so the rounded panel
        // starts 6dp down and the column does not scroll. Otherwise the background fills the whole
        // column and verticalScroll lets content taller than the screen scroll.
        Column(
            modifier = if (isHighlighted) Modifier
                .padding(top = 6.dp)
                .background(
                    color = AppColorPalette.color06,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
            else Modifier
                .background(color = AppColorPalette.color06)
                .verticalScroll(rememberScrollState())
        ) {
            HeaderView(hoy, message)
            // Contact items render with no gradient and no tag handler, so a ButtonSpec in this
            // list receives a null onTagClick.
            welmeNoItemsContact?.let { otherItems ->
                otherItems.forEach { item ->
                    AddItem(
                        item = item,
                        onClick = onClick,
                        onNavigation = onNavigation,
                    )
                }
            }
            // The reverso list gets onClick but no onTagClick.
            AddItemsInGradient(
                welmeNoItemsReverso,
                onClick,
                onNavigation = onNavigation
            )
            // The braraVio list is the reverse: it gets onTagClick but no onClick, and a null list
            // skips its gradient band entirely.
            welmeNoItemsBraraVio?.let { otherItems ->
                AddItemsInGradient(
                    otherItems,
                    onTagClick = onTagClick,
                    onNavigation = onNavigation
                )
            }
        }
    }
}

/**
 * Sample content with two card rows. The first pairs a single-number phone card with a card that
 * navigates to products. The second pairs a multi-number phone card with a similar products card.
 * In the first row the subtitle sits on the navigation card; in the second it sits on the phone
 * card.
 */
private val items = listOf(
    WelmeNoCardRowItems(
        WelmeNoPhoneCard(
            Drawables.ic_phone_bubble,
            StringIds.string_welmeNo_phoneCardTitle,
            phoneReverse = phoneReverse,
            tagPhone = WelmeNoPhoneFrontTag("Fraud")
        ),
        WelmeNoCard(
            Drawables.ic_phone_bubble,
            StringIds.string_welmeNo_phoneCardTitle,
            StringIds.string_welmeNo_cardSubtitle,
            navigationAction = WelmeNoNavigationAction(CoreNavigation.PRODUCTS),
            tagPhone = WelmeNoPhoneFrontTag("Fraud")
        )
    ),
    WelmeNoCardRowItems(
        WelmeNoPhoneCard(
            Drawables.ic_phone_bubble,
            StringIds.string_welmeNo_multiPhoneCardTitle,
            StringIds.string_welmeNo_cardSubtitle,
            multiPhoneReverse,
            WelmeNoPhoneFrontTag("Fraud")
        ),
        WelmeNoCard(
            Drawables.ic_phone_bubble,
            StringIds.string_welmeNo_multiPhoneCardTitle,
            navigationAction = WelmeNoNavigationAction(CoreNavigation.PRODUCTS),
            tagPhone = WelmeNoPhoneFrontTag("Fraud")
        )
    ),
    headerItem,
    phoneItem,
    braraVioItem
)
