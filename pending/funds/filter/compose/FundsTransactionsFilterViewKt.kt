/*
 * Shows a date-range filter for fund transactions: a scrollable area with a heading and a
 * date-range picker sits above a filter button pinned to the bottom. The start date, end date and
 * the button's enabled flag live in rememberSaveable state seeded from the incoming filter, and
 * the end date falls back to the current time. The picker callbacks write the dates and recompute
 * the flag. A button click wraps the current dates into a FundTransactionFilterModel and passes it
 * to onFilterClicked.
 */
package funds.filter.compose

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp
import app.datefilter.DateRangeFilterContent
import app.datefilter.DateRangeFilterContentData
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.funds.ui.feature.filter.FundsTransactionFilterViewModel
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import fund.FundTransactionFilterModel
import java.util.Calendar
import theme.FlameTheme

@Composable
fun FundsTransactionsFilterView(
    theme: FlameTheme,
    filterState: FundsTransactionFilterViewModel.FilterState?,
    onFilterClicked: (FundTransactionFilterModel) -> Unit
) {
    // While filterState is null nothing is drawn, and no saved date state is created.
    filterState?.let {
        val scrollState = rememberScrollState()
        // The initial value is used only when the state is first created, so a later change in
        // filterState does not reseed these dates.
        val selectedStartDate = rememberSaveable {
            mutableStateOf(it.filter?.dateFilter?.from)
        }
        val selectedEndDate = rememberSaveable {
            // The end date falls back to the current moment, so only the start date can begin as
            // null.
            mutableStateOf<Calendar?>(it.filter?.dateFilter?.to ?: Calendar.getInstance())
        }
        // The flag starts false even when both seeded dates are set, so the button stays disabled
        // until the user picks a date.
        val shouldEnableButton = rememberSaveable { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColorPalette.color40)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets this scrolling column take all the height left over after the
            // button, which keeps the button at the bottom however long the content is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState)
            ) {
                Text(
                    text = stringResource(ResourceIds2.datesRangeTitle),
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics(false) {
                            // Marks the title as a heading for accessibility navigation; passing
                            // false to semantics keeps it from merging its children's semantics.
                            heading()
                        }
                        .tag("datesRangeText"),
                    style = theme.decisionTypography.heading.invoke(true)
                )

                DateRangeFilterContent(
                    theme = theme,
                    data = DateRangeFilterContentData(
                        minSelectableDate = it.minSelectableDate,
                        maxSelectableDate = Calendar.getInstance(),
                        startDate = selectedStartDate,
                        endDate = selectedEndDate,
                        onStartDateSelected = { date: Calendar?, _: Boolean ->
                            selectedStartDate.value = date
                            // The button is enabled only once both dates are set
                            shouldEnableButton.value =
                                selectedStartDate.value != null && selectedEndDate.value != null
                        },
                        onEndDateSelected = { date: Calendar?, isValidRange: Boolean ->
                            if (isValidRange && selectedStartDate.value == null) {
                                // If the picker reports a valid range while no start is set, the
                                // start is set to the same day. For example, picking only an end
                                // date sets both dates to that day and enables the button.
                                selectedStartDate.value = date
                            }
                            selectedEndDate.value = date
                            shouldEnableButton.value =
                                selectedStartDate.value != null && selectedEndDate.value != null
                        },
                        fromLabel = stringResource(ResourceIds2.dateFromLabel),
                        toLabel = stringResource(ResourceIds2.dateToLabel),
                        dateInputType = TextInputType.ChangeProgrammatically
                    )
                )
            }

            // The click lambda reads both dates when it fires, so it sends the latest selections
            // rather than the values from composition time.
            FlamePelmeTor(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = theme.spacing.medium,
                        top = theme.spacing.medium,
                        end = theme.spacing.medium,
                        bottom = theme.spacing.large
                    ),
                data = PelmeTorData(
                    title = stringResource(ResourceIds2.filterButtonTitle)
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = PelmeTorType.Primary,
                    state = if (shouldEnableButton.value) PelmeTorState.ENABLED else PelmeTorState.DISABLED
                ),
                interaction = PelmeTorInteraction(
                    onClick = {
                        onFilterClicked(
                            FundTransactionFilterModel(
                                dateFilter = DateFilter(
                                    from = selectedStartDate.value,
                                    to = selectedEndDate.value
                                )
                            )
                        )
                    }
                ),
                accessibility = PelmeTorAccessibility(fontScaling = true)
            )
        }
    }
}
