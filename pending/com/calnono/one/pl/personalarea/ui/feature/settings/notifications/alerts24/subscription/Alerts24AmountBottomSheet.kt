/*
 * Shows a bottom sheet where the user picks one amount from a list of allowed values for an alert
 * subscription, then sends the choice back through the fragment result API. The companion show
 * packs the subscription type, allowed values, current value, currency and an alert flag into the
 * arguments bundle. onAttach injects strings and builds the title config. The Compose content
 * reads the bundle back, preselects the current value and, on a tap, posts the chosen value with
 * the type under REQUEST_KEY, then closes the sheet.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import app.alerts24.Alerts24SubscriptionUiModel
import android.content.Context
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.compose.Alerts24AmountView
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import component.ComponentProvider
import javax.inject.Inject
import app.personalarea.injection.PersonalAreaInjector
import app.resources5.LocalizedStrings

/**
 * Bundle keys shared by show, the Compose content and the fragment result; a listener for
 * REQUEST_KEY reads the chosen amount under RESULT_ARGUMENT as a String and the subscription type
 * under RESULT_UNIQUE_TYPE as an Int.
 */
private const val REQUEST_KEY = "alerts_amount_request_key"
private const val RESULT_ARGUMENT = "alerts_amount_result_argument"
private const val RESULT_UNIQUE_TYPE = "unique_type_result_argument"
private const val UNIQUE_TYPE_ARGUMENT = "unique_type_argument"
private const val VALUES_LIST_ARGUMENT = "values_list_argument"
private const val SHOW_ALERT_ARGUMENT = "show_alert_argument"
private const val SELECTED_ARGUMENT = "selected_argument"
private const val CURRENCY_ARGUMENT = "currency_argument"

class Alerts24AmountBottomSheet : BottomSheet() {

    @Inject
    lateinit var presenter: LocalizedStrings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? PersonalAreaInjector }
            .firstOrNull()
            ?: PersonalAreaInjector::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection must finish before the next line, which reads presenter; the lookup above
        // throws if the application context provides no PersonalAreaInjector.
        injector.inject(this)
        config = BottomSheetConfig().withStringLoaderTitle(presenter)
    }

    override val ui: BottomSheetContent get() =
        BottomSheetContent.Compose {
            val allowedValues = requireArguments().getLongArray(VALUES_LIST_ARGUMENT)?.toList().orEmpty()
            val showAlert = requireArguments().getBoolean(SHOW_ALERT_ARGUMENT)
            val currency = requireArguments().getString(CURRENCY_ARGUMENT).orEmpty()
            val previousSelected = requireArguments().getString(SELECTED_ARGUMENT)
            val uniqueType = requireArguments().getInt(UNIQUE_TYPE_ARGUMENT)
            // Matching is by string form, so the stored value must equal the Long's toString
            // exactly: with values [50, 100, 200], "100" gives index 1, while null, "75" or
            // "100.0" fall back to index 0.
            val initialIndex = allowedValues.indexOfFirst { it.toString() == previousSelected }.takeIf { it >= 0 } ?: 0
            // The callback is remembered against the fragment, the list and the type, so
            // recompositions reuse the same lambda unless one of those changes.
            Alerts24AmountView(
                list = allowedValues,
                currency = currency,
                showAlert = showAlert,
                initialIndex = initialIndex,
                onItemSelected = remember(this, allowedValues, uniqueType) {
                    { index: Int ->
                        setFragmentResult(
                            REQUEST_KEY,
                            bundleOf(
                                RESULT_ARGUMENT to allowedValues[index].toString(),
                                RESULT_UNIQUE_TYPE to uniqueType
                            )
                        )
                        // The result is set before dismissing so it is already posted when the
                        // sheet closes; index comes from the view and must lie within
                        // allowedValues.
                        dismiss()
                    }
                }
            )
        }

    companion object {
        fun show(fragmentManager: FragmentManager, subscriptionData: Alerts24SubscriptionUiModel, currency: String) {
            Alerts24AmountBottomSheet().apply {
                // A missing allowed-values list becomes an empty LongArray, which the content then
                // shows with initialIndex 0.
                arguments = bundleOf(
                    UNIQUE_TYPE_ARGUMENT to subscriptionData.type,
                    VALUES_LIST_ARGUMENT to subscriptionData.parameterAllowedValues.orEmpty().toLongArray(),
                    SHOW_ALERT_ARGUMENT to subscriptionData.hasOtherChannelOn,
                    SELECTED_ARGUMENT to subscriptionData.parameterValue,
                    CURRENCY_ARGUMENT to currency
                )
            }.show(fragmentManager, Alerts24AmountBottomSheet::class.simpleName)
        }
    }
}
