/*
 * Shows the favourites tab of a contact list as one of three views: an empty state when there are
 * no favourites at all, a different empty state when none match the current filter, or a lazy list
 * of selectable favourite rows. All three views are driven by the `favourites` and
 * `filteredFavourites` lists of the passed state and send user input back only through the
 * `onAction` callback as `ContactListAction` values. Each row wraps a `ContactListItem` inside a
 * `FlameMiteVik` selector. The selector's click reports the row's id, and its content description
 * is assembled from the same contact fields the row displays.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.sendmoney.tracking.ContactListDialogTags
import emptystateconfig.EmptyStateConfigBuilder
import app.summary.model.SendMoneyContactListFavouriteItem
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import ibanutils.bankIconUrl
import ibanutils.formatIban
import contactlist.ContactListItem
import contactlist.ListItemDataBuilder
import localization.R
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.SelectorDescriptionsBuilder
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import uiextensions.automation
import uiextensions.toTextValue
import kotlin.text.K1
import icons.R as IconR

/**
 * Picks the view from the two lists in order. An empty `favourites` list always shows the
 * no-contacts state, even though `filteredFavourites` is then empty too. For example, with
 * favourites of size 3 and filtered of size 0, the not-found state is shown.
 */
@Composable
fun FavouritesTabView(
    state: FavouritesState.FavouritesData,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.theme
) {
    if (state.favourites.isEmpty()) {
        EmptyStateNoContacts(theme, onAction)
    } else if (state.filteredFavourites.isEmpty()) {
        EmptyStateNotFound(theme, onAction)
    } else {
        FavouritesListView(theme, modifier, state, onAction)
    }
}

/**
 * Empty state for a user with no favourites, framed by a `spacing2` spacer above and a `spacing4`
 * spacer below. The button label is loaded and then uppercased.
 */
@Composable
private fun EmptyStateNoContacts(
    theme: FlameTheme,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit
) {
    Spacer(
        modifier = Modifier.height(theme.spacing.spacing2)
    )
    FlameEmptyState(
        data = EmptyStateData.ContextualData(
            icon = FlameImage.Resource(IconR.drawable.icn_no_contacts),
            title = StringLoader.getString(R.string.send_money_contact_list_favorites_empty_title),
            description = StringLoader.getString(R.string.send_money_contact_list_favorites_empty_description),
            buttonText = StringLoader.getString(R.string.send_money_contact_list_favorites_empty_button).uppercase()
        ),
        decoration = EmptyStateDecoration.ContextualDecoration(
            buttonTopMargin = theme.spacing.spacing4,
        ),
        accessibility = EmptyStateAccessibility.ContextualAccessibility(),
        modifier = Modifier
            .automation("emptyState_notFound")
            .run {
                // Lets the empty state scroll when the sheet has less height than its content.
                // `rememberScrollState` keeps the scroll offset across recompositions.
                verticalScroll(rememberScrollState())
            },
        config = EmptyStateConfigBuilder().apply {
            // A button click leads to a request to create a new contact.
            onClick {
                emitNoContactsAction(onAction)
            }
        }.build(),
        theme = theme
    )
    Spacer(
        modifier = Modifier.height(theme.spacing.spacing4)
    )
}

/**
 * Sends `CreateNewContact`, the same action `emitNotFoundAction` sends, so both empty states lead
 * to the same flow.
 */
private fun emitNoContactsAction(onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit) {
    onAction(SendMoneyContactListViewModel.ContactListAction.CreateNewContact)
}

/**
 * Same layout and button as the no-contacts state, differing only in its icon, title and
 * description, which tell the user that the filter found nothing.
 */
@Composable
private fun EmptyStateNotFound(
    theme: FlameTheme,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit
) {
    Spacer(
        modifier = Modifier.height(theme.spacing.spacing2)
    )
    FlameEmptyState(
        data = EmptyStateData.ContextualData(
            icon = FlameImage.Resource(IconR.drawable.icn_not_found),
            title = StringLoader.getString(R.string.send_money_contact_list_favorites_empty_title_not_found),
            description = StringLoader.getString(R.string.send_money_contact_list_favorites_empty_description_not_found),
            buttonText = StringLoader.getString(R.string.send_money_contact_list_favorites_empty_button).uppercase()
        ),
        decoration = EmptyStateDecoration.ContextualDecoration(
            buttonTopMargin = theme.spacing.spacing4,
        ),
        accessibility = EmptyStateAccessibility.ContextualAccessibility(),
        modifier = Modifier
            .automation("emptyState_notFound")
            .run {
                verticalScroll(rememberScrollState())
            },
        config = EmptyStateConfigBuilder().apply {
            onClick {
                emitNotFoundAction(onAction)
            }
        }.build(),
        theme = theme
    )
    Spacer(
        modifier = Modifier.height(theme.spacing.spacing4)
    )
}

private fun emitNotFoundAction(onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit) {
    onAction(SendMoneyContactListViewModel.ContactListAction.CreateNewContact)
}

/**
 * Lays out the filtered favourites with `spacing1` between rows and top and bottom padding from
 * the theme. Unless a caller passes `tags`, a new `ContactListDialogTags` is created for each
 * call.
 */
@Composable
private fun FavouritesListView(
    theme: FlameTheme,
    modifier: Modifier,
    state: FavouritesState.FavouritesData,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit,
    tags: ContactListDialogTags = ContactListDialogTags()
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.spacing1),
        contentPadding = PaddingValues(
            top = theme.spacing.spacing2,
            bottom = theme.spacing.spacing4
        ),
        modifier = modifier
    ) {
        favouriteItems(state, tags, theme, onAction)
    }
}

/**
 * Rows are keyed by `contact.id`, so ids must be unique within `filteredFavourites`. Compose
 * rejects duplicate keys in a lazy list, and stable keys keep each row's state attached to its
 * contact when filtering changes the order.
 */
private fun LazyListScope.favouriteItems(
    state: FavouritesState.FavouritesData,
    tags: ContactListDialogTags,
    theme: FlameTheme,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit
) {
    items(
        items = state.filteredFavourites,
        key = { it.id }
    ) { contact ->
        val tagText = tags.favouriteItem

        FlameMiteVik(
            data = MiteVikDataBuilder().apply {
                selected(contact.isSelected)
                id(contact.id)
            }.build(),
            interactionSource = MiteVikInteractionBuilder().apply {
                // The selector reports back the id it was given at `id(contact.id)`, and that id
                // is forwarded as `SelectFavourite`.
                onClick { id ->
                    onAction(SendMoneyContactListViewModel.ContactListAction.SelectFavourite(id))
                }
            }.build(),
            descriptions = SelectorDescriptionsBuilder().apply {
                // The spoken description joins its parts with no separators: the favourite label
                // (only while the row is unselected), the name, the masked IBAN, the optional
                // extra text, and the word "new" for new contacts.
                contentDescription(
                    buildString {
                        if (!contact.isSelected) {
                            append(StringLoader.getString(R.string.favourite_label))
                        }
                        append(contact.details.name)
                        append(
                            StringLoader.getString(
                                R.string.send_money_contact_iban_mask,
                                arrayOf(StringReplacement.value().setValue(
                                    (contact.iban.countryCode + contact.iban.checkDigits + contact.iban.codBban.orEmpty()).K1(4)
                                ))
                            )
                        )
                        // Rows without an `extraDescriptionRes` add nothing here.
                        contact.extraDescriptionRes?.let {
                            append(StringLoader.getString(it))
                        }
                        if (contact.details.isNew) {
                            // Reuses the visible tag's string, lowercased for speech. The visual
                            // tag itself is hidden from accessibility, so this is the only place
                            // the word is announced.
                            append(StringLoader.getString(R.string.send_money_contact_list_tag_new).toString().lowercase())
                        }
                    },
                )
            }.build(),
            modifier = Modifier.automation(tags.favouriteItem),
            tagText = tagText,
            theme = theme,
        ) {
            contactRowContent(
                tags = tags,
                theme = theme,
                contact = contact,
            )
        }
    }
}

/**
 * Draws the row body: the contact list item and, for new contacts, a tag below it.
 */
@Composable
private fun contactRowContent(
    tags: ContactListDialogTags,
    theme: FlameTheme,
    contact: SendMoneyContactListFavouriteItem
) {
    Column {
        val testTag = tags.favouriteItem
        ContactListItem(
            item = ListItemDataBuilder().apply {
                // An avatar is passed only when `showAvatar` is set and the avatar text is not
                // blank. Otherwise null is passed.
                avatar(if (contact.showAvatar && contact.avatar.isNotBlank()) contact.avatar.toTextValue() else null)
                title(contact.details.name.toTextValue())
                // The subtitle shows the IBAN as formatted by `formatIban`.
                subtitle(formatIban(contact.iban).toTextValue())
                description(null)
                // A null bank icon URL becomes an empty image id. The loaded image is used only
                // when `showBankIcon` is true.
                val bankIcon = ImageLoader.loadImage(
                    imageId = bankIconUrl(contact.iban).orEmpty(),
                    resType = ImageManager.ResType.URL_RELATIVE
                )
                image(if (contact.details.showBankIcon) bankIcon else null)
            }.build(),
            testTag = testTag,
            theme = theme
        )

        // Tag shown for new contacts
        if (contact.details.isNew) {
            // Adds `spacing1` of space between the list item and the tag.
            Spacer(modifier = Modifier.height(theme.spacing.spacing1))

            // The tag is kept out of accessibility and focus because the selector's content
            // description already includes "new". Exposing the tag as well would announce it
            // twice.
            val tagAccessibility = TagAccessibilityBuilder().apply {
                hideFromAccessibility(true)
                focusable(false)
            }.build()
            val tagData = TagDataBuilder().apply {
                text(StringLoader.getString(R.string.send_money_contact_list_tag_new))
            }.build()

            FlameTag(
                data = tagData,
                accessibility = tagAccessibility,
                decoration = TagDecorationBuilder().apply {
                    // Uses the Info tag style for the "new" label.
                    type(TagType.Info)
                }.build(),
                testTag = tags.newTag,
                theme = theme,
            )
        }
    }
}
