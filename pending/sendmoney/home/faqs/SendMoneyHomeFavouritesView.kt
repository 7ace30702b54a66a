/*
 * Renders the "send to" favourites section of a send-money home screen with Jetpack Compose.
 * SendMoneyHomeFavouritesView reads a FavouriteState and shows a title row, then a loader, a
 * horizontal carousel of carousel items, or a single fallback card. The carousel picks a receiver
 * card for each item by its subtype, and favourite contacts get a masked IBAN subtitle, an
 * optional bank avatar and logo, and a spoken description. Click callbacks are passed down
 * unchanged, so the caller decides what each card does. Most composables take a FlameTheme for
 * spacing, colors and typography, defaulting to a new instance.
 */
package sendmoney.home.faqs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibility
import com.calnono.flame.components.utils.LazyRowMaxHeight
import com.calnono.flame.components.view.selectable.SelectorReceiverSimple
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import loader.view.OneLoaderPrimary
import app.ui.wrapper.FlameImage
import beneficiary.Beneficiary
import sendmoney.carousel.SendMoneyOneCarouselItem
import theme.FlameTheme
import accessibility.toAnnotatedString as asAnnotatedString
import accessibility.tag
import res.DrawableIds
import app.resources5.ResourceIds2
import app.common.view.iconUrlForBank
import ibanutils.maskedLastFourSpaced

/**
 * Card with fixed resource texts and the empty-contact icon, always enabled and never selected.
 * Besides ShowBasicHome, the carousel uses it for NewShipmentCarouselItem, so its click can mean a
 * new shipment rather than a new contact.
 */
@Composable
fun AddNewContact(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    theme: FlameTheme = FlameTheme()
) {
    // Passes no avatar image, so only the tinted icon identifies the card. The callback is wrapped
    // in a lambda, so the caller's function is invoked on each click.
    SelectorReceiverSimple(
        title = StringLoader.getString(ResourceIds2.sendmoney_actions_new_contact),
        subtitle = StringLoader.getString(ResourceIds2.sendmoney_actions_create_new_contact),
        avatarImage = null,
        icon = FlameImage.Resource(DrawableIds.ic_emptiness_contact),
        iconTint = theme.color.iconColor,
        accessibility = "oneNewSendContactCardView",
        enabled = true,
        selected = false,
        modifier = modifier,
        onClick = { onClick() }
    )
}

/**
 * Horizontal carousel over the given items in list order. The row supplies a per-item modifier to
 * each branch so every card gets the row's sizing.
 */
@Composable
fun FavouritesList(
    favouritesSendMoneyModel: List<SendMoneyOneCarouselItem>,
    onItemClick: (Beneficiary?) -> Unit,
    onNewShipment: () -> Unit,
    onAddNewContact: () -> Unit,
    theme: FlameTheme = FlameTheme()
) = LazyRowMaxHeight(
    lazyListState = rememberLazyListState(),
    itemsList = favouritesSendMoneyModel,
    contentPadding = PaddingValues(start = theme.spacing.horizontalPadding, end = theme.spacing.horizontalPadding, bottom = theme.spacing.bottomPadding),
    arrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
    modifier = Modifier.tag("sendMoneyCarouselFavourites")
) { item, itemModifier ->
    when (item) {
        is SendMoneyOneCarouselItem.FavouriteContactCarouselItem
        -> RenderSelectorReceiverSimple(item, itemModifier, itemClick = onItemClick, payee = item)
        is SendMoneyOneCarouselItem.NewContactCarouselItem
        -> {
            // New-contact card, which differs from AddNewContact only in its texts, icon and
            // accessibility tag. Its click goes to onAddNewContact, which
            // SendMoneyHomeFavouritesView fills with its onCallback argument.
            SelectorReceiverSimple(
                title = StringLoader.getString(ResourceIds2.sendmoney_new_contact_title),
                subtitle = StringLoader.getString(ResourceIds2.sendmoney_new_contact_subtitle),
                avatarImage = null,
                icon = FlameImage.Resource(DrawableIds.ic_new_contact),
                iconTint = theme.color.iconColor,
                accessibility = "sendMoneyOneNewContactCardView",
                enabled = true,
                selected = false,
                modifier = itemModifier,
                onClick = { onAddNewContact() }
            )
        }
        is SendMoneyOneCarouselItem.NewShipmentCarouselItem
        -> AddNewContact(modifier = itemModifier, onClick = onNewShipment)
        else -> {}
    }
}

/**
 * Placeholder shown while favourites load, with padding on the start and bottom edges only.
 */
@Composable
fun LoadingFavourites(
    theme: FlameTheme = FlameTheme()
) = Row(
    modifier = Modifier.padding(start = theme.spacing.horizontalPadding, bottom = theme.spacing.bottomPadding)
) {
    // Centers the title-style loader vertically within the row and tags it for UI tests.
    OneLoaderPrimary.RenderLoaderPrimary(
        modifier = Modifier.align(Alignment.CenterVertically).tag("cardProductLoading"),
        typeTitle = ResourceIds2.sendmoney_loader,
        loadingType = LoadingType.TITLE
    )
}

/**
 * Builds one favourite-contact card. In the only call, item and payee are the same object, so the
 * avatar flag and the other fields come from one carousel item.
 */
@Composable
private fun RenderSelectorReceiverSimple(
    item: SendMoneyOneCarouselItem.FavouriteContactCarouselItem,
    modifier: Modifier,
    itemClick: (Beneficiary) -> Unit,
    payee: SendMoneyOneCarouselItem.FavouriteContactCarouselItem
) {
    // Computed on every composition even when the avatar is hidden. If iconUrlForBank returns
    // null, the empty string is passed instead.
    val bankIcon = ImageLoader.loadImage(
        iconUrlForBank(item.iban) ?: "",
        ImageManager.ResType.URL_RELATIVE
    )
    // The subtitle shows the IBAN through maskedLastFourSpaced rather than in full, and clicking
    // hands item.payeeModel to the callback.
    SelectorReceiverSimple(
        title = item.alias.asAnnotatedString(),
        subtitle = maskedLastFourSpaced(item.iban).asAnnotatedString(),
        avatarImage = if (payee.isBankIconVisible) bankIcon else null,
        logoAvatarImage = item.payeeModel.isBankLogoVisible.takeIf { it }?.let {
            // Set only when isBankLogoVisible is true; takeIf turns false into null, so no logo is
            // passed.
            FlameImage.Resource(DrawableIds.ic_logo_san_dark)
        },
        accessibility = "oneFavoriteContactCardView",
        enabled = true,
        // Spoken as: alias, last four IBAN characters, then the item's trailing text
        description = item.alias + StringLoader.getString(
            ResourceIds2.accessibility_favorite_iban,
            arrayOf(StringReplacement.value().setValue(
                (item.iban.countryCode + item.iban.checkDigits + item.iban.codBban.orEmpty()).takeLast(4)
            ))
        ) + item.accessibilitySuffix,
        selected = false,
        modifier = modifier,
        onClick = { itemClick(item.payeeModel) }
    )
}

/**
 * Entry point for the section. The title row is shown for every state, while the body depends on
 * the state's subtype.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SendMoneyHomeFavouritesView(
    favouriteState: SendMoneyHomeViewModel.FavouriteState,
    onAddNewContact: () -> Unit,
    onItemClick: (Beneficiary?) -> Unit,
    onNewShipment: () -> Unit,
    onCallback: () -> Unit,
    theme: FlameTheme = FlameTheme()
) {
    AnimatedVisibility(
        // Hidden only when a loaded favourites list reports transfers as unavailable
        visible = !(
        favouriteState is SendMoneyHomeViewModel.FavouriteState.FavouriteListState &&
            favouriteState.transferAvailable.not()
        )
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // FlowRow with SpaceBetween keeps the title at the start and the link at the end, and
            // lets the link wrap below the title when both don't fit.
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(
                    top = theme.spacing.topSpacing,
                    start = theme.spacing.horizontalPadding,
                    end = theme.spacing.horizontalPadding,
                    bottom = theme.spacing.bottomPadding
                ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = StringLoader.getString(ResourceIds2.sendmoney_send_to_title),
                    modifier = Modifier.tag("transferTitleSendTo"),
                    style = theme.typography.titleStyle(true)
                )
                // The "see contacts" link needs all three conditions, so a loading state or a list
                // with favourites hidden shows only the title.
                if (favouriteState is SendMoneyHomeViewModel.FavouriteState.FavouriteListState &&
                    favouriteState.showFavourites() &&
                    favouriteState.showSeeContacts
                ) {
                    FlameActionLink(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        data = ActionLinkDataBuilder().apply {
                            text = StringLoader.getString(ResourceIds2.sendmoney_see_contacts)
                        }.build(),
                        interaction = ActionLinkInteractionBuilder().apply {
                            onClick = onAddNewContact
                        }.build(),
                        accessibility = ActionLinkAccessibilityBuilder().apply {
                            isAccessible = true
                        }.build(),
                        testTag = "transferLabelSeeContacts"
                    )
                }
            }
            // Loading shows the loader, a list state shows the carousel or the fallback card, and
            // any other state leaves only the title row. These children are called with their
            // default theme, not the theme passed to this view.
            when (favouriteState) {
                is SendMoneyHomeViewModel.FavouriteState.LoadingFavouriteState
                -> LoadingFavourites()
                is SendMoneyHomeViewModel.FavouriteState.FavouriteListState
                -> {
                    if (favouriteState.showFavourites()) {
                        // The carousel's new-contact cards call onCallback, while the header link
                        // calls onAddNewContact, so the two can lead to different actions.
                        FavouritesList(
                            favouritesSendMoneyModel = favouriteState.favouritesSendMoneyModel,
                            onItemClick = onItemClick,
                            onNewShipment = onNewShipment,
                            onAddNewContact = onCallback
                        )
                    } else {
                        // Passes onNewShipment, so the fallback card's click triggers the
                        // new-shipment callback despite the parameter being named onAddNewContact.
                        ShowBasicHome(onNewShipment)
                    }
                }
                else -> Unit
            }
        }
    }
}

/**
 * Fallback body used when a loaded list says not to show favourites. It shows one AddNewContact
 * card with the section's start and bottom padding.
 */
@Composable
fun ShowBasicHome(
    onAddNewContact: () -> Unit,
    theme: FlameTheme = FlameTheme()
) {
    Column(
        modifier = Modifier.padding(start = theme.spacing.horizontalPadding, bottom = theme.spacing.bottomPadding)
    ) {
        AddNewContact(
            onClick = onAddNewContact
        )
    }
}
