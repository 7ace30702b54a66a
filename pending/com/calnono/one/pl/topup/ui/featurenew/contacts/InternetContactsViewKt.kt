/*
 * Renders the top-up contact picker: a title, a search field, a scrollable list of phone contacts
 * grouped under initial headers, and an optional confirm button. InternetContactsView is the
 * public entry point and passes search text, focus changes and row clicks to the caller's
 * callbacks. addRecipientItems orders the contacts and gives every RecipientItem both its index
 * and the whole ordered list, so HeaderIfNeeded can compare a row with the one before it. The
 * single flag isWideLabel selects the singular title, the wide error text and whether the confirm
 * button appears.
 */
package com.calnono.one.pl.topup.ui.featurenew.contacts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import avatar.AvatarContentBuilder
import avatar.AvatarIndicatorBuilder
import avatar.AvatarStyleBuilder
import avatar.AvatarVariant
import avatar.FlameAvatar
import buttons.ButtonText
import buttons.ClickAction
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.v2.button.ending.PelmeTorBackground
import com.calnono.flame.components.view.v2.button.ending.PelmeTorConfig
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputActions
import com.calnono.flame.components.view.v2.input.textinput.TextInputConfig
import com.calnono.flame.components.view.v2.input.textinput.TextInputState
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagStyle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ui.image.ImageSource
import inputicon.IconConfig
import inputstate.InputValidation
import logging.EventLogger
import palette.AppColors
import recipient.PhoneContact
import resources.R
import tags.TagConfigBuilder
import tag.TagDataBuilder
import uikit.addAccessibilityPreferenceIfExists
import app.text3.toAnnotatedString
import app.validation.Validatable
import validation.validationMessage
import java.text.Collator
import java.util.Locale

@Composable
private fun RecipientSearchView(
    onSearchValueChange: (String) -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    showError: Boolean,
    validatable: Validatable<Unit, Unit>,
    isWideLabel: Boolean,
) {
    val searchModifier = Modifier.padding(
        start = 16.dp,
        end = 16.dp
    ).semantics { heading() }
    val config = TextInputConfig(
        isClearable = true,
        showClearIcon = true,
        counter = StringLoader.getString(R.string.search_input_description).toString()
    )
    val hint = StringLoader.getString(R.string.search_hint).toString()
    val label = StringLoader.getString(R.string.search_label).toString()
    val state = TextInputState(
        TextFieldValue(""),
        label,
        hint,
        " ",
        IconConfig(ImageSource.Resource(drawables.R.drawable.ic_search))
    )
    // The lambda chooses the wide-label error text when isWideLabel is set; whether any message
    // results depends on validatable.
    val inputValidation = InputValidation(
        validationMessage(validatable) {
            val messageResource = if (isWideLabel) R.string.search_error_wide else R.string.search_error
            StringLoader.getString(messageResource).toString()
        }.message
    )

    FlameTextInput(
        modifier = searchModifier,
        config = config,
        data = state,
        actions = TextInputActions(
            onValueChanged = { value ->
                onSearchValueChange(value.text)
                value
            },
            onFocusChanged = { hasFocus ->
                if (hasFocus) {
                    EventLogger.log("[TOP_UP] Search field")
                }
                onSearchFocusChanged(hasFocus)
            },
            inputValidation = inputValidation,
            hasError = showError
        )
    )

}


@Composable
private fun RecipientsTitle(isSingular: Boolean) {
    // The singular title is picked by the same flag that enables the confirm button in
    // InternetContactsView.
    val textResource = if (isSingular) R.string.recipients_title_singular else R.string.recipients_title
    val text = StringLoader.getString(textResource)
    val titleModifier = Modifier.semantics { heading() }
        .fillMaxWidth()
        .padding(16.dp)

    Text(
        text = text,
        modifier = titleModifier,
        textAlign = TextAlign.f(),
        style = FlameThemeConfig.theme.typography.titleStyle(true)
    )
}

// Nine-digit numbers are shown in groups of three.
private fun formatGroupedNumber(number: String): String {
    // The check counts characters, not digits: "501234567" becomes "501 234 567", while the
    // ten-character "0501234567" is returned unchanged.
    return if (number.length == 9) {
        number.chunked(3).joinToString(" ")
    } else {
        number
    }
}


@Composable
private fun Divider() {
    val color = AppColors.divider
    // The padding comes before height, so the 1dp drawing area sits inside 16dp of space above and
    // below, for 33dp in total.
    Canvas(
        modifier = Modifier
            .padding(
                top = 16.dp,
                bottom = 16.dp
            )
            .fillMaxWidth()
            .height(1.dp)) {
        // The stroke width equals the canvas height, so the line fills the 1dp strip across the
        // full width.
        drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(
                x = size.width,
                y = 0f
            ),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(1f, 0f), 0f)
        )
    }
}

@Composable
private fun Header(contact: PhoneContact) {
    val headerModifier = Modifier.addAccessibilityPreferenceIfExists()

    // first() throws on an empty name, so every contact needs a non-empty name. Locale.ROOT keeps
    // the case mapping the same on every device, so 'i' becomes 'I' even under a Turkish locale.
    Text(
        text = toAnnotatedString(contact.name.first().toString().uppercase(Locale.ROOT)),
        modifier = headerModifier,
        fontSize = 18.sp
    )
}

@Composable
private fun Header(text: String) {
    Text(
        text = text,
        modifier = Modifier.addAccessibilityPreferenceIfExists(),
        fontSize = 18.sp
    )
}

// Shows a section header whenever the initial changes; names not starting with a letter share the "#" section.
@Composable
private fun HeaderIfNeeded(pos: Int, contact: PhoneContact, phoneNumbers: List<PhoneContact>) {

    // The list puts names that don't start with a letter last, so this branch fires once, at the
    // boundary. For [Anna, Bartek, 123, 456], row 2 gets a divider and "#" because Bartek starts
    // with a letter, and row 3 gets nothing. If every name starts with a non-letter, row 0 gets
    // the divider and "#".
    if (!phoneNumbers[pos].name.first().isLetter() &&
        (pos == 0 || phoneNumbers[pos - 1].name.first().isLetter())
    ) {
        Divider()
        Header("#")
    } else if (pos == 0) {
        // Only a first row that starts with a letter gets here, because a first row starting with
        // a non-letter took the branch above. The first header has no divider before it.
        Header(contact = contact)
    } else if (pos != 0 && pos != phoneNumbers.size - 1 && !phoneNumbers[pos - 1].name.V0(
            contact.name.first()
        ) && phoneNumbers[pos].name.first().isLetter()
    ) {
        // Middle rows get a divider and header when V0 on the previous name with this row's
        // initial is false and this name starts with a letter. Rows that start with a non-letter
        // never get a header here.
        Divider()
        Header(contact = contact)
    } else if (pos == phoneNumbers.size - 1 && !phoneNumbers[phoneNumbers.size - 2].name.V0(
            phoneNumbers[phoneNumbers.size - 1].name.first()
        ) && phoneNumbers[pos].name.first().isLetter()
    ) {
        // For the last row, index size - 2 equals pos - 1, so this is the same test as the branch
        // above. Row 0 is handled earlier, so the list has at least two entries here and the index
        // stays in range.
        Divider()
        Header(contact = contact)
    }
}

@Composable
fun InternetContactsView(
    onSearchValueChange: (String) -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    onItemClick: (PhoneContact) -> Unit,
    showError: Boolean,
    phoneNumbers: List<PhoneContact>,
    onButtonClick: () -> Unit,
    isWideLabel: Boolean,
    validatable: Validatable<Unit, Unit>,
){

    val mainModifier = Modifier
        .background(color = Color.h())
        .A()


    Column(modifier = mainModifier) {
        // isWideLabel also picks the singular title, the wide search error and the confirm button.
        RecipientsTitle(isSingular = isWideLabel)
        RecipientSearchView(
            onSearchValueChange = onSearchValueChange,
            onSearchFocusChanged = onSearchFocusChanged,
            showError = showError,
            isWideLabel = isWideLabel,
            validatable = validatable
        )

        // weight(1f) gives the list whatever height is left after the title, the search field and
        // the optional button, so the button stays below the list.
        val listModifier: Modifier = Modifier.padding(16.dp).weight(1f)
        LazyColumn(modifier = listModifier) {
            addRecipientItems(
                phoneNumbers = phoneNumbers,
                onItemClick = onItemClick
            )
        }

        if(isWideLabel){
            FlamePelmeTor(
                text = ButtonText(StringLoader.getString(R.string.confirm_button).toString()),
                modifier = Modifier
                    .padding(start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp),
                config = PelmeTorConfig(background = PelmeTorBackground.Filled(true)),
                onClick = ClickAction(onButtonClick),
            )
        }
    }

}

// Names starting with a letter are sorted with Polish collation; the others follow in their original order.
private fun LazyListScope.addRecipientItems(phoneNumbers: List<PhoneContact>, onItemClick: (PhoneContact) -> Unit) {

    // filter keeps input order, and the two filters split the list by whether the name's first
    // character is a letter. Every name must be non-empty, because first() throws otherwise.
    val numericPropertyNames = phoneNumbers.filter { it.name.first().isLetter().not() }
    val textPropertyNames = phoneNumbers.filter { it.name.first().isLetter() }
    // Polish collation puts "Łukasz" between "Lena" and "Marek". A plain String comparison would
    // put it after every ASCII name, because Ł's code point is above 'z'.
    val collator = Collator.getInstance(Locale("pl", "PL"))


    val sorted: MutableList<PhoneContact> = textPropertyNames

        .sortedWith { left, right ->
            collator.compare(left.name, right.name)
        }
        .toMutableList()
        .apply {
            // Contacts whose names don't start with a letter follow the sorted ones in their
            // original order. HeaderIfNeeded relies on this order to draw a single "#" section at
            // the end.
            addAll(numericPropertyNames)
        }

    // Each item gets the full sorted list, not just its contact, so the header logic can read the
    // previous row. Items are added without keys, so the list identifies them by position.
    sorted.forEachIndexed { index, contact ->
        item {
            RecipientItem(index, contact, sorted, onItemClick)
        }
    }
}

@Composable
private fun RecipientItem(pos: Int, contact: PhoneContact, phoneNumbers: List<PhoneContact>, onItemClick: (PhoneContact) -> Unit) {
    // The spacer comes before the header, so the gap also sits above any divider.
    Spacer(modifier = Modifier.height(8.dp))
    HeaderIfNeeded(pos, contact, phoneNumbers)
    // The interaction source is remembered per item, and indication = null means a tap shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(modifier = Modifier
        .a(IntrinsicSize.Min)
        .padding(4.dp)
        .clickable(interactionSource = interactionSource, indication = null) { onItemClick(contact) }
    ) {
        // The indicator is hidden and has no icon, so the avatar shows only content built from the
        // name.
        val indicator = AvatarIndicatorBuilder().apply {
            visible(false)
            icon(null)
        }.build()
        val avatarContent = AvatarContentBuilder().apply {
            name(contact.name)
        }.build()
        FlameAvatar(
            content = avatarContent,
            indicator = indicator,
            style = AvatarStyleBuilder().apply {
                bordered(true)
                variant(AvatarVariant.Standard)
            }.build()
        )

        Column(modifier = Modifier.f()) {
            Text(
                text = contact.name,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentHeight()
                    .weight(1f)
                    .A(Alignment.i()),
                textAlign = TextAlign.e(),
                maxLines = 1,
                style = FlameThemeConfig.theme.typography.bodyStyle(true))

            // Nine-character numbers are shown in groups of three, and other lengths are shown as
            // stored.
            val formattedNumber = formatGroupedNumber(contact.phone.number)
            val numberModifier = Modifier
                .padding(start = 16.dp)
                .wrapContentHeight()
                .weight(1f)
                .A(Alignment.i())
            val customTextStyle = FlameThemeConfig.theme.typography.bodyStyle(true)
            Text(text = formattedNumber,
                modifier = numberModifier,
                textAlign = TextAlign.e(),
                maxLines = 1,
                style = customTextStyle)
        }
    }

    // Contacts whose phone is not supported get a secondary tag below the row. The tag does not
    // block clicks on the row.
    if(!contact.phone.isSupported){
        FlameTag(data = TagDataBuilder().apply {
            text(StringLoader.getString(R.string.contact_tag_label))
        }.build(), decoration = TagConfigBuilder().apply {
            style(TagStyle.Secondary)
        }.build(), modifier = Modifier.padding(
            start = 56.dp))
    }
}
