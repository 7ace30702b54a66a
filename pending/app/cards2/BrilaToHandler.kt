/*
 * Turns card navigation options into screens and dialogs for a FragmentNavigator, and supplies
 * button labels for some of them. Anvil contributes the handler to the app-scope set of
 * NavigationOptionHandler implementations. navigate switches on the option's navigation value.
 * List-type destinations open CardContainerFragment. Card operations build a start dialog and pass
 * it to the navigator. A few branches first check the back stack or the attached navigationData.
 * label resolves localized strings through LocalizedStrings, and handles claims a single value.
 */
package app.cards2

import androidx.fragment.app.DialogFragment
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.navigation.BrilaTo.*
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.cards.ui.feature.CardContainerFragment
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.operative.activate.CardActivationStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.block.CardBlockStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.RalleLioStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.securityinformation.CardCvvPanSecurityInfoDialogFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.start.CardCvvPanRalvaRenDialogFragment
import com.calnono.one.cards.ui.feature.operative.easypay.CardEasyPayStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.pin.CardPinBottomSheetBuilder
import com.calnono.one.cards.ui.feature.operative.pin.CardPinEndContainerDialogFragment
import com.calnono.one.cards.ui.feature.operative.pin.CardPinStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.CardUnfreezeFreezeStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.FreezeBottomSheet
import com.calnono.one.domain.common.navigation.CardTypeData
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.LegacyNavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.backstack.containsEntry
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject
import app.navigation26.NavigationOptionHandler
import navigation.navigateToFragmentClass
import app.store.Store
import strings.FFCoreResourceIds
import app.resources5.LocalizedStrings

/**
 * Anvil adds this handler to the AppScope multibinding set of NavigationOptionHandler, next to any
 * other handlers contributed there.
 */
@ContributesMultibinding(injection.config.AppScope::class)
class BrilaToHandler @Inject constructor(
    private val sharedDataInterface: Store,
    private val stringLoader: LocalizedStrings,
    private val cardDecorator: CardDetailMapper,
    private val backStackObservable: BackStackObservable,
    private val coreFragmentProvider: ScreenProvider
) : NavigationOptionHandler {
    /**
     * Only the CARD_LEGACY_ACTIVATE branch calls this, after require has confirmed that the data
     * is a CardTypeData.
     */
    private fun createActivationFragment(cardTypeData: CardTypeData): DialogFragment {
        // Core cards use the default activation dialog, other card types get theirs from the decorator
        return if (cardTypeData.cardTypeModel is CoreCardTypeModel)
            CardActivationStartDialogFragment()
        else
            cardDecorator.createActivationDialog(cardTypeData.cardTypeModel)
    }

    /**
     * The else branch gives null for every value not listed. with(navigationOption) lets
     * navigation and navigationData be read without a qualifier.
     */
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? = with(navigationOption) {
        when (navigation) {

            // These eight values share one destination. Each opens CardContainerFragment without a
            // uniqueKey argument, unlike CARD_SEARCHED_TRANSACTION_DETAIL below.
            CARD_INTERN_UPCOMING_SETTLEMENT, CARD_MODIFY_LIMITS_DISTRIBUTION,
            SHORTCUT_VIEWCARD, MANAGE_CARDS, CARD_HOME_MY_BUSINESS, CARD_DETAIL, CARD_BLOCK_TO_CARD_HOME, CARD_TRANSACTION_DETAIL ->
                navigateToFragmentClass(navigator, CardContainerFragment::class.java)

            // as? turns null, or data of any other type, into a null navigationData, so the dialog
            // is still created, just without identifying data.
            CARD_ON -> navigator.hideDialog(
                CardUnfreezeFreezeStartDialogFragment.create(
                    CardUnfreezeFreezeType.CARD_ON,
                    navigationData = navigationData as? IdentifiableData
                )

            )

            // This branch passes its dialog to showDialog, while the other dialog branches here go
            // through hideDialog.
            CARD_OFF -> navigator.showDialog(FreezeBottomSheet())
            CARD_BLOCK -> navigator.hideDialog(CardBlockStartDialogFragment())

            CARD_END_PIN -> {
                // Go to the card container when it is already in the back stack, otherwise show the PIN alert.
                val containsCard = backStackObservable.backStack.containsEntry(coreFragmentProvider.cards)
                if (containsCard) {
                    navigateToFragmentClass(navigator, CardContainerFragment::class.java)
                } else {
                    // The trailing lambda goes to the builder along with the string loader and the
                    // store. Each time the builder invokes it, a new
                    // CardPinEndContainerDialogFragment goes to the navigator.
                    val bottomSheet =
                        CardPinBottomSheetBuilder.createAlertBottomSheet(stringLoader, sharedDataInterface) {
                            navigator.hideDialog(CardPinEndContainerDialogFragment())
                        }
                    navigator.hideDialog(bottomSheet)
                }
            }

            //Easy Pay.
            CARD_EASY_PAY_OPERATIVE ->
                navigator.hideDialog(
                    CardEasyPayStartDialogFragment(
                        (navigationData as? LegacyNavigationData.EasyPayData)?.buttonsMode ?: false
                    )
                )

            // Payment.
            CARD_LEGACY_CHANGE_PAYMENT, CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT ->
                navigator.hideDialog(RalleLioStartDialogFragment())

            // Both pay-off values open the same start dialog, and label gives them the same
            // string.
            CARD_LEGACY_PAY_OFF, CARD_PAY_CREDIT ->
                navigator.hideDialog(CardPayOffStartDialogFragment())

            // CVV/PAN.
            CARD_CVV_PAN_QUERY -> navigator.hideDialog(CardCvvPanRalvaRenDialogFragment())
            // Only IdentifiableData leads to the card container; null or any other data shows the
            // security info dialog. The ?: also runs if the let block itself yields null.
            CARD_CVV_PAN_AUTH_END -> {
                navigationData.takeIf { it is IdentifiableData }?.let {
                    navigateToFragmentClass(navigator, CardContainerFragment::class.java)
                } ?: navigator.hideDialog(CardCvvPanSecurityInfoDialogFragment())
            }
            // Pin.
            CARD_PIN_QUERY -> navigator.hideDialog(CardPinStartDialogFragment())

            // Next settlement
            CARD_NEXT_SETTLEMENT_SHOPPING_MAP -> {}

            // Activate
            CARD_LEGACY_ACTIVATE -> {
                // Null data falls to the run block and the default activation dialog. Non-null
                // data of another type makes require throw IllegalArgumentException, for example
                // "CARD_LEGACY_ACTIVATE needs data of type CardTypeData".
                navigationData?.let { data ->
                    require(data is CardTypeData) {
                        "$navigation needs data of type ${CardTypeData::class.java.simpleName}"
                    }
                    navigator.hideDialog(createActivationFragment(data))
                } ?: run {
                    navigator.hideDialog(CardActivationStartDialogFragment())
                }
            }

            // Each call generates a new random UUID string, so two searched-transaction
            // navigations never pass the same uniqueKey.
            CARD_SEARCHED_TRANSACTION_DETAIL -> navigateToFragmentClass(
                navigator,
                CardContainerFragment::class.java,
                uniqueKey = UUID.randomUUID().toString()
            )

            else -> null
        }
    }

    /**
     * Only five BrilaTo values have labels. Every other BrilaTo value and every
     * non-card option returns null.
     */
    override fun label(navigationOption: NavigationOption): CharSequence? {
        // The is check guards the cast below, so an option whose navigation is some other type
        // goes straight to the final return null.
        if (navigationOption.navigation is BrilaTo) {
            return when (val navigation = navigationOption.navigation as BrilaTo) {

                CARD_ON -> stringLoader.getString(FFCoreResourceIds.ccv_button_startOper_turnOn)

                CARD_OFF -> stringLoader.getString(FFCoreResourceIds.ccv_lbl_startOper_turnOff)

                CARD_BLOCK -> stringLoader.getString(FFCoreResourceIds.ccv_button_confirm)

                CARD_LEGACY_CHANGE_PAYMENT -> stringLoader.getString(FFCoreResourceIds.ccv_button_startOper_modifyPayment_paymentDay)

                // Both pay-off values share this one label, matching the shared dialog in
                // navigate.
                CARD_LEGACY_PAY_OFF, CARD_PAY_CREDIT -> stringLoader.getString(FFCoreResourceIds.ccv_button_startOper_earlyRepayment_howMuchPay)

                else -> null
            }
        }
        return null
    }

    /**
     * Returns true only for CARD_LEGACY_EASY_PAY_OPTION, which has no branch in navigate. Every
     * other value gives false, including the ones navigate acts on.
     */
    override fun handles(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Boolean =
        with(navigationOption) {
            when (navigation) {
                CARD_LEGACY_EASY_PAY_OPTION -> true
                else -> false
            }
        }
}
