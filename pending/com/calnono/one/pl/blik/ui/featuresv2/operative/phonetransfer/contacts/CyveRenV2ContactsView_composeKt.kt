/*
 * Renders a phone-transfer contacts screen that shows either an empty state or a searchable
 * contact list, with the same full-width action button at the bottom of both. The public entry
 * point checks isEmpty and delegates to one of two private layouts. The search text is controlled
 * by the caller: the input displays searchTextField, and every edit is only forwarded through
 * onSearchTextContentDescription. The caller must therefore pass back both the new text and the
 * filtered, sectioned map. ContactsList turns that map into lazy rows keyed by contactId, and each
 * row reports a tap through the contact callback.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import avatar.AvatarAccessibilityBuilder
import avatar.AvatarDataBuilder
import avatar.FlameAvatar

import compositionlocals.LocalAnalyticsTracker
import app.blik.contacts.BlikContactItem
import app.resources10.DrawableIds
import app.resources5.ResourceIds2
import app.ids3.IconKeys

import app.logging3.Logger2 as Logger

import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.one.pl.ui.extension.buildNonBreakingText
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.components.icon.IconData
import app.ui.wrapper.FlameImage

/**
 * Holds no state of its own, so every change on screen comes from the caller recomposing it with
 * new arguments.
 */
@Composable
fun CyveRenV2ContactsView(
    isEmpty: Boolean,
    searchTextField: String,
    contactsList: Map<String, List<BlikContactItem>>,
    onSearchTextContentDescription: (String) -> Unit,
    onContactClick: (BlikContactItem) -> Unit,
    onButtonClick: () -> Unit
) {
    // Only isEmpty decides the layout; when it is true, the search text and contactsList are
    // ignored and only onButtonClick reaches the empty view.
    when (isEmpty) {
        true -> EmptyContactsView(onButtonClick)
        else -> ContactsView(
            searchTextField,
            contactsList,
            onSearchTextContentDescription,
            onContactClick,
            onButtonClick
        )
    }
}

@Composable
private fun EmptyContactsView(onButtonClick: () -> Unit) {
    // fillMaxSize gives the Column a bounded height, which the weighted Spacer below needs in
    // order to push the button to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(DrawableIds.emptyContactsIllustration),
            contentDescription = null,
            modifier = Modifier.padding(top = 48.dp)
        )
        // The title is hidden from screen readers, while the description below it stays readable
        // and is announced on its own.
        Text(
            text = StringLoader.getString(ResourceIds2.emptyContactsTitle),
            modifier = Modifier
                .padding(top = 24.dp)
                .semantics { this.hideFromAccessibility() },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = StringLoader.getString(ResourceIds2.emptyContactsDescription),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // The weight(1f) Spacer takes all height left in the Column, so the button sits at the
        // bottom however short the texts are.
        Spacer(modifier = Modifier.weight(1f))
        // Uses the same label and handler as the button in ContactsView, so both states offer the
        // same bottom action.
        FlamePelmeTor(
            modifier = Modifier.padding(top = 16.dp),
            data = PelmeTorData(title = StringLoader.getString(ResourceIds2.pelmeTorText).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(fullWidth = true)),
            interaction = PelmeTorInteraction(onClick = onButtonClick)
        )
    }
}

@Composable
private fun ContactsView(
    searchTextField: String,
    contactsList: Map<String, List<BlikContactItem>>,
    onSearchTextContentDescription: (String) -> Unit,
    onContactClick: (BlikContactItem) -> Unit,
    onButtonClick: () -> Unit
) {
    // Read once per composition; it can be null, which is why the focus handler reaches it through
    // a safe call.
    val analyticsTracker = LocalAnalyticsTracker.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = StringLoader.getString(ResourceIds2.contactsTitle),
            modifier = Modifier.semantics { hideFromAccessibility() },
            style = MaterialTheme.typography.h5
        )
        // The field is rebuilt from searchTextField on each recomposition, and onTextChanged only
        // forwards value.text and returns the value unchanged. Typed text appears only after the
        // caller stores it and passes it back in.
        FlameTextInput(
            modifier = Modifier.padding(top = 16.dp),
            accessibility = TextFieldAccessibility(
                counterContentDescription = StringLoader.getString(ResourceIds2.searchInputAccessibility).toString(),
            ),
            data = TextFieldState(
                textValue = TextFieldValue(searchTextField),
                placeholderText = stringResource(ResourceIds2.searchInputPlaceholder),
                iconLeft = IconData(imageEnabled = FlameImage.Resource(IconKeys.searchIcon))
            ),
            interaction = TextInputInteraction(
                onTextChanged = { value ->
                    onSearchTextContentDescription(value.text)
                    value
                },
                onFocusChanged = { isFocused ->
                    // Focusing the search field is logged and reported to analytics
                    if (isFocused) {
                        // Runs on every gain of focus, so focusing the field twice logs and tracks
                        // twice; losing focus sends nothing.
                        Logger.sendMessage("[BLIK_TRANSFER_TO_PHONE_V2] Search field")
                        // When no tracker is provided, the event is skipped, but the log line
                        // above is still sent.
                        analyticsTracker?.let {
                            it.trackEvent("/blik/transfer/contacts", "search_contacts")
                        }
                    }
                }
            )
        )
        when {
            // The no-results message needs non-whitespace search text and an empty map. For
            // example, a search of "xyz" with no matches shows it, while "  " with an empty map
            // falls through to ContactsList and renders an empty list.
            searchTextField.isNotBlank().and(contactsList.isEmpty()) -> Text(
                text = StringLoader.getString(
                    ResourceIds2.noSearchResults,
                    arrayOf(
                        StringReplacement.value()
                            .setValue(searchTextField)
                    )
                ),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = 36.dp, top = 64.dp, end = 36.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            else -> ContactsList(searchTextField, contactsList, onContactClick)
        }
        // Stays below the list because both the message and the LazyColumn take the remaining
        // height with weight(1f).
        FlamePelmeTor(
            modifier = Modifier.padding(top = 16.dp),
            data = PelmeTorData(title = StringLoader.getString(ResourceIds2.pelmeTorText).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(fullWidth = true)),
            interaction = PelmeTorInteraction(onClick = onButtonClick)
        )
    }
}

/**
 * Declared on ColumnScope so the LazyColumn can use weight(1f) inside the parent Column.
 */
@Composable
private fun ColumnScope.ContactsList(
    searchTextField: String,
    contactsList: Map<String, List<BlikContactItem>>,
    onContactSelected: (BlikContactItem) -> Unit
) {
    // Remembered across recompositions, so the scroll position survives updates until the effect
    // below resets it.
    val scrollState = rememberLazyListState()
    // Jump back to the top whenever the contacts change
    LaunchedEffect(contactsList) {
        // The effect restarts only when the new map is not equal to the previous one, because
        // LaunchedEffect compares its keys with equals. A freshly built but equal map keeps the
        // current scroll position.
        scrollState.scrollToItem(index = 0)
    }
    LazyColumn(
        modifier = Modifier
            .weight(1f)
            .padding(top = 16.dp),
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Sections appear in the map's own iteration order, and each section's contacts keep their
        // list order.
        contactsList.forEach { (sectionName, contacts) ->
            // Section headers are only shown while no search text is entered
            if (searchTextField.isBlank()) {
                // Header items get no explicit key, so the lazy list falls back to position-based
                // keys for them.
                item {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.background)
                            .semantics { hideFromAccessibility() },
                        text = sectionName,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
            // Lazy list keys must be unique across every item, so a contactId repeated within or
            // across sections is not allowed. The stable keys also let rows keep their identity as
            // filtering changes the list.
            items(
                count = contacts.size,
                key = { index -> contacts[index].contactId },
                contentType = { null },
                itemContent = { index ->
                    ContactsItem(contacts[index], onContactSelected)
                }
            )
        }
    }
}

/**
 * The opt-in is required by animateItemPlacement, which animates keyed rows moving when the list
 * is filtered.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.ContactsItem(
    contact: BlikContactItem,
    onContactClick: (BlikContactItem) -> Unit
) {
    // The whole row is one click target that passes the full contact to the callback, and it is
    // announced as a button.
    Row(
        modifier = Modifier
            .animateItemPlacement()
            .fillMaxWidth()
            .clickable { onContactClick(contact) }
            .semantics { role = Role.Button },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is built from the contact's name and kept out of accessibility, so the name
        // is read only once, from the text beside it.
        FlameAvatar(
            data = AvatarDataBuilder()
                .apply { setText(contact.name) }
                .build(),
            accessibility = AvatarAccessibilityBuilder()
                .apply { setImportantForAccessibility(false) }
                .build()
        )
        Column(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            // Long names wrap to at most two lines, then end with an ellipsis.
            Text(
                text = contact.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.body1
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildNonBreakingText(contact.phoneNumber),
                    style = MaterialTheme.typography.body2
                )
                // The icon is drawn only for contacts with hasBlik, and its content description
                // lets screen readers announce it.
                if (contact.hasBlik) {
                    Image(
                        modifier = Modifier.padding(start = 8.dp),
                        painter = painterResource(DrawableIds.blikIcon),
                        contentDescription = stringResource(ResourceIds2.blikIconDescription),
                    )
                }
            }
        }
    }
}
