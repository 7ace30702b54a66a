/*
 * Shows a bottom sheet that lists the accounts in the shared view model's state as radio-style
 * selectors and reports the chosen one back. The view model is scoped to the activity, so this
 * sheet reads and writes the same state as other fragments of that activity that request it.
 * Injection happens in onAttach and must finish before the viewModel delegate is first read, since
 * that delegate's factory is an injected field. Tapping an option forwards it to the view model
 * and closes the sheet; on destruction a parent PelbeDexFormFragmentNew, if there is one, is asked
 * to make an accessibility announcement.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet

import amountformat.toFormattedText
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.theme.config.FlameThemeHolder
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.PelbeDexFormFragmentNew
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import phone.format.PhoneNumberFormatter
import icons.AccountIcon
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import resources.R
import flame.selector.CheckStyle
import flame.selector.FlameSelectorVertical
import selector.SelectorAccessibilityBuilder
import selector.SelectorBehaviourBuilder
import selector.SelectorContentBuilder
import flame.selector.SelectorMode
import selector.SelectorStyleBuilder
import slots.Leading
import text.annotatedText
import text.plainText
import app.viewmodel2.ViewModelFactory

class AccountZusSmeSelectionBottomSheet : BottomSheet() {

    /**
     * Resolved lazily on first access through the activity's view model store, so the instance
     * outlives this sheet; reading it before onAttach would hit the uninitialized lateinit
     * factory.
     */
    private val viewModel: PelbeDexSharedViewModelNew by activityViewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Formats each account number shown as a selector subtitle.
     */
    @Inject
    lateinit var stringResolver: PhoneNumberFormatter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the send-money component exposed by the application and injects this sheet.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a SendMoneyInjector; error throws IllegalStateException and attaching
                // fails.
                val simpleName = SendMoneyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills viewModelFactory and stringResolver, which everything below relies on.
        injector.inject(this)
    }

    @Composable
    private fun ViewUi() {
        // Collected only while the lifecycle is at least STARTED; each new state recomposes the
        // list.
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.sme_recipient_bottom_sheet),
                modifier = Modifier.padding(vertical = 16.dp),
                style = FlameThemeHolder.theme.typography.title(true),
            )

            // One selector per account, in list order; an empty list shows only the title.
            uiState.accounts.forEach { option ->
                val theme = FlameThemeHolder.theme
                val behaviour = SelectorBehaviourBuilder().apply {
                    // The selection reaches the view model before the sheet closes;
                    // dismissAllowingStateLoss lets it close even after the fragment's state has
                    // been saved.
                    onClick {
                        viewModel.onAccountSelected(option)
                        dismissAllowingStateLoss()
                    }
                }.build()
                val content = SelectorContentBuilder().apply {
                    title(plainText(option.name))
                    subtitle(stringResolver.formatNumber(option.number))
                    // This label goes through StringLoader and is converted to a String, while the
                    // title above uses stringResource.
                    amountLabel(StringLoader.getString(R.string.account_balance_label).toString())
                    amount(
                        annotatedText(
                            option.balance.toFormattedText(
                                currencyFormat = CurrencyFormat.TEXT,
                                typeScale = TypeScale.THREE_QUARTERS_SCALED,
                            )
                        )
                    )
                }.build()
                val style = SelectorStyleBuilder().apply {
                    leading(Leading.Icon(AccountIcon))
                    checkStyle(CheckStyle.RadioButton())
                    mode(
                        if (option.number == uiState.selectedBankAccount?.number) {
                            SelectorMode.Selected
                        } else {
                            SelectorMode.Unselected
                        }
                    )
                }.build()
                FlameSelectorVertical(
                    content = content,
                    style = style,
                    behaviour = behaviour,
                    accessibility = SelectorAccessibilityBuilder().apply {
                        contentDescription(null)
                        // The account number serves as the test tag, so tests can find an option
                        // by its number.
                        testTag(option.number)
                    }.build(),
                    theme = theme,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    /**
     * A new configuration is built on each read; its content is the ViewUi composable.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            ViewUi()
        }

    /**
     * The announcement is requested before super.onDestroy and is skipped when there is no parent
     * fragment or it is of another type.
     */
    override fun onDestroy() {
        (parentFragment as? PelbeDexFormFragmentNew)?.announceAccessibility(R.string.input_question_text)
        super.onDestroy()
    }
}
