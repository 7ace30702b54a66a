/*
 * Builds the payees bottom sheet and draws its content. createPayeesSheet wraps
 * ZusPayeesBottomSheetFragment in a sheet with its title and close description, and that fragment
 * renders ZusPayeesView from the shared model's state. ZusPayeesView holds no state of its own: it
 * draws a header and then one radio-style selector per payee, and only reports taps through
 * onPayeeSelected. The caller must update selectedPayee and recompose for a new choice to appear.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import accessibility.plainToAnnotatedString
import alert.BottomSheetFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accounts2.BankAccountItem
import app.res2.DrawableIds
import resources.ResourceIds
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.pl.ui.extension.formatIbanNumber
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.AccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * Returns a new sheet on each call; showing it is left to the caller.
 */
fun createPayeesSheet(): OneBottomSheetFragment<ZusPayeesBottomSheetFragment> =
    BottomSheetFactory.newInstance(ZusPayeesBottomSheetFragment::class.java).apply {
        titleRes = ResourceIds.payeesSheetTitle
        closeDescriptionRes = ResourceIds.payeesSheetCloseDescription
    }

/**
 * An empty payees list draws only the header and the 24dp gap below it, and a null selectedPayee
 * leaves every row unselected.
 */
@Composable
fun ZusPayeesView(
    theme: FlameTheme,
    payees: List<BankAccountItem>,
    selectedPayee: BankAccountItem?,
    onPayeeSelected: (BankAccountItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = StringLoader.getString(StringLoader.getString(ResourceIds.payeesHeader)),
            style = theme.decisionTypography.textStyleFor(true)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Rows follow list order, and each one, the last included, gets an 8dp spacer, so the
        // column ends with a trailing gap.
        payees.forEach { payee ->
            FlameSelectorVertical(
                annotatedAccessibility = AnnotatedAccessibilityBuilder()
                    .setDefaultAnnotatedDescription(payee.name.plainToAnnotatedString())
                    .setDefaultStateDescription(payee.number.formatIbanNumber())
                    .build(),
                decorationSpec = FlameSelectorDecorationBuilder()
                    .setIcon(
                        if(payee.isTrusted) FlameImage.Resource(
                            DrawableIds.trustedPayeeIcon
                        ) else null
                    )
                    .setIconSize(48.dp)
                    // With no selection the id is compared against false, so nothing is marked selected
                    .setSelectorState(if (payee.id == (selectedPayee?.id ?: false)) SelectorMode.Selected else SelectorMode.Default)
                    .setSelectorType(CheckStyle.RadioButton(payee == selectedPayee))
                    .build(),
                accessibility = AccessibilityBuilder()
                    .setLogoContentDescription(StringLoader.getString(ResourceIds.payeeLogoDescription).text)
                    .setSelectedStateDescription(StringLoader.getString(ResourceIds.selectedStateDescription).toString())
                    .setDefaultStateDescription(StringLoader.getString(ResourceIds.defaultStateDescription).toString())
                    .build(),
                interaction = FlameSelectorInteractionBuilder()
                    .setOnClick {
                        // The lambda captures this row's own payee, so a tap reports that item
                        // rather than the current selection.
                        onPayeeSelected(payee)
                    }
                    .build()
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
