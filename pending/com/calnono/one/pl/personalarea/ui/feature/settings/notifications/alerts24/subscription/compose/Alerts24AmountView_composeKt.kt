/*
 * Shows a titled picker where the user chooses one amount from a list of whole numbers, each drawn
 * as a radio-button option with a currency label. Alerts24AmountView keeps the selected index as
 * local state, seeded from initialIndex, and passes it down to OptionsList. A click in OptionsList
 * updates that state first and then reports the index upward through onItemSelected. An optional
 * info alert can sit between the heading and the list. When the list first appears, it scrolls to
 * the option that was selected at that moment.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import formatters.toAmountString
import res.Strings
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import java.math.BigDecimal
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikDecorationBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.MiteVikStyleBuilder

@Composable
fun Alerts24AmountView(
    list: List<Long>, currency: String, showAlert: Boolean, initialIndex: Int, onItemSelected: (Int) -> Unit) {

    // remember has no key, so initialIndex is read only on first composition. If the caller later
    // passes a different initialIndex, the shown selection does not follow it.
    var selectedIndex by remember { mutableIntStateOf(initialIndex) }

    Column(
        modifier = Modifier
            .background(FlameConfigState.getConfig().colors().background())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(Strings.alertsAmountTitle),
            modifier = Modifier.semantics {
                // Marks the title as a heading so screen readers can jump to it.
                heading()
            },
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig().typography().headingStyle()(true)
        )

        // The info alert is composed only when showAlert is true. It is padded by section spacing
        // so it stays apart from the title.
        if (showAlert) {
            val composeAlertData = AlertDataBuilder().apply {
                setText(StringLoader.getString(Strings.alertsAmountInfo))
            }.build()

            // No options are set on the builder, so the alert gets the builder's default
            // interaction.
            val composeAlertInteraction = AlertInteractionBuilder().build()

            FlameAlert(
                alert = composeAlertData,
                modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing().sectionSpacing()),
                decoration = AlertDecoration.Info,
                interaction = composeAlertInteraction
            )
        }

        // The list height is capped at 1000.dp, so longer lists scroll inside it. The callback
        // sets the local selectedIndex before forwarding it, which lets the radio buttons show the
        // click even if the caller keeps no state.
        OptionsList(
            modifier = Modifier
                .heightIn(min = 0.dp, max = 1000.dp)
                .padding(
                    top = FlameConfigState.getConfig().spacing().sectionSpacing(),
                    bottom = FlameConfigState.getConfig().spacing().sectionSpacing()
                ),
            list = list,
            currency = currency,
            selectedIndex = selectedIndex,
            onItemSelected = {
                selectedIndex = it
                onItemSelected(it)
            }
        )
    }
}

/**
 * Does not store the selection itself: it draws whatever selectedIndex it receives and only
 * reports clicks back.
 */
@Composable
fun OptionsList(modifier: Modifier, list: List<Long>, currency: String, selectedIndex: Int, onItemSelected: (Int) -> Unit) {

    val listState = rememberLazyListState()

    // The Unit key makes this effect run once per entry into composition. It scrolls to the
    // selectedIndex of that moment and not again when the selection later changes.
    LaunchedEffect(Unit) {
        listState.animateScrollToItem(selectedIndex)
    }

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        itemsIndexed(list) { index, option ->
            val amount = option.toString()
            val selected = index == selectedIndex

            // Builds the spoken label. For example, option 500 with currency "EUR", when selected,
            // gives "500 EUR, " followed by the selected-state string.
            val description = amount + " " + currency + ", " +
                    (if (selected) {
                        StringLoader.getString(Strings.optionSelected)
                    } else {
                        StringLoader.getString(Strings.optionNotSelected)
                    })

            // clearAndSetSemantics drops the semantics of the children, so the two Texts are not
            // read out one by one. Only this button role and description are announced.
            Modifier
                .fillMaxWidth()
                .padding(bottom = FlameConfigState.getConfig().spacing().itemSpacing)
                // The whole option is announced as a single element
                .clearAndSetSemantics {
                    role = Role.Button
                    contentDescription = description
                }.let { modifierDefault ->
                    val miteVikData = MiteVikDataBuilder().apply {
                        setSelected(selected)
                        setOptionName(amount)
                    }.build()

                    val miteVikInteraction = MiteVikInteractionBuilder().apply {
                        // Reports the list index, not the amount. The caller has to map it back to
                        // the list.
                        setOnClick {
                            onItemSelected(index)
                        }
                    }.build()

                    val flameSelectorStyle = MiteVikDecorationBuilder().apply {
                        setType(MiteVikType.RADIOBUTTON)
                        setStyle(
                            MiteVikStyleBuilder().build()
                        )
                    }.build()

                    FlameMiteVik(
                        modifier = modifierDefault,
                        verticalAlignment = Alignment.Top,
                        data = miteVikData,
                        decoration = flameSelectorStyle,
                        interaction = miteVikInteraction
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // BigDecimal(option) converts the Long exactly, and the amount is then
                            // formatted without decimals for display.
                            Text(
                                text = AmountModel(BigDecimal(option)).toAmountString(TypeFormat.WITHOUT_DECIMAL).toString(),
                                style = FlameConfigState.getConfig().typography().optionStyle()(true)
                            )

                            // The currency is drawn in the secondary text color, and SpaceBetween
                            // pushes it to the far end of the row.
                            Text(
                                text = currency,
                                color = FlameConfigState.getConfig().colors().secondaryText(),
                                style = FlameConfigState.getConfig().typography().optionStyle()(true)
                            )
                        }
                    }
                }
        }
    }
}
