/*
 * Shows a from-date field and a to-date field side by side in a row that wraps when space runs
 * out. NordaRelCustomDatePickers formats each nullable Calendar as text and passes it, with its
 * error flag, tags, caption and click callback, into NordaRelCustomDatePicker. That function draws
 * a caption above a date input and merges both into one accessible button. The shown dates change
 * only when the caller passes new Calendars; each field just forwards its click.
 */
package torladex.nordarel.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.torladex.tags.TorlaDexNordaRelTags
import app.resources.ResourceIds
import app.resourceids2.Drawables
import app.common.view.formatDate
import app.text.behaviour.TextBehaviourChain
import app.ui.wrapper.FlameImage
import accessibility.clearSemanticsAndTag
import accessibility.tag
import accessibility.talkBackSemantics
import com.calnono.flame.components.view.textinput.date.DateInput
import com.calnono.flame.components.view.textinput.date.DateInputState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import errormessage.ErrorMessageValidator
import theme.FlameTheme
import java.util.Calendar

@Composable
fun NordaRelCustomDatePicker(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    date: String,
    tag: String,
    inputTag: String,
    formError: Boolean,
    title: AnnotatedString,
    onClick: () -> Unit,
    description: String
) {
    Column(
        // The title and the input are announced together as a single button
        modifier = modifier.semantics(mergeDescendants = true) {
            // The caller's description is set on the merged column, so it is what screen readers
            // hear for the title and input together.
            contentDescription = description
            role = Role.Button
        }
    ) {
        // The caption carries its own test tag, separate from the input's inputTag, so tests can
        // find either part.
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = theme.spacing.vertical)
                .fillMaxWidth()
                .talkBackSemantics()
                .tag(tag),
            style = theme.typography.captionDefault(true)
        )
        // The localised message is loaded on every recomposition and handed to the validator with
        // the date text and the formError flag.
        val errorMessage = StringLoader.getString(ResourceIds.dateErrorMessage).toString()
        // The input is always in the Filled state, even when date is the empty string, and taps go
        // straight to the caller's onClick.
        DateInput(
            modifier = Modifier
                .fillMaxWidth()
                .clearSemanticsAndTag(inputTag) { },
            inputState = DateInputState.Filled,
            value = date,
            icon = FlameImage.Resource(Drawables.dateInputIcon),
            tag = inputTag,
            behaviour = TextBehaviourChain(
                listOf(
                    ErrorMessageValidator(
                        errorMessage = errorMessage,
                        text = date,
                        hasError = formError
                    )
                )
            ),
            onClick = onClick
        )
    }
}

/**
 * Both Calendars may be null; a null Calendar becomes an empty field rather than a default date.
 */
@Composable
@Suppress("LongParameterList")
fun NordaRelCustomDatePickers(
    theme: FlameTheme,
    dateFrom: Calendar?,
    dateTo: Calendar?,
    isDateToError: Boolean,
    isDateFromError: Boolean,
    onClickDateFrom: () -> Unit,
    onClickDateTo: () -> Unit,
    dateFromDescription: String,
    dateToDescription: String
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = theme.spacing.horizontal,
                end = theme.spacing.horizontal,
                bottom = theme.spacing.vertical
            ),
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.horizontal)
    ) {
        // Both pickers get weight 1f, so they split the row's free width evenly; the 100.dp width
        // is set on each picker as well.
        NordaRelCustomDatePicker(
            theme = theme,
            modifier = Modifier
                .width(100.dp)
                .weight(1f),
            date = dateFrom?.time?.formatDate(TimeManager.TimeFormat.DD7MM7YYYY.pattern) ?: "",
            tag = TorlaDexNordaRelTags().dateFromLabel,
            inputTag = TorlaDexNordaRelTags().dateFromSelector,
            formError = isDateFromError,
            title = StringLoader.getString(ResourceIds.dateFromTitle),
            onClick = onClickDateFrom,
            // Without a start date the title is announced together with the empty date text
            description = if (dateFrom?.time == null) {
                "${StringLoader.getString(ResourceIds.dateFromTitle)}, ${StringLoader.getString(ResourceIds.emptyDateDescription)}"
            } else {
                // Once a from date is set, the caller's description is used unchanged.
                dateFromDescription
            }
        )
        // The to field takes dateToDescription as given, with no separate wording for an empty
        // date.
        NordaRelCustomDatePicker(
            theme = theme,
            modifier = Modifier
                .width(100.dp)
                .weight(1f),
            date = dateTo?.time?.formatDate(TimeManager.TimeFormat.DD7MM7YYYY.pattern) ?: "",
            tag = TorlaDexNordaRelTags().dateToLabel,
            inputTag = TorlaDexNordaRelTags().dateToSelector,
            formError = isDateToError,
            title = StringLoader.getString(ResourceIds.dateToTitle),
            onClick = onClickDateTo,
            description = dateToDescription
        )
    }
}
