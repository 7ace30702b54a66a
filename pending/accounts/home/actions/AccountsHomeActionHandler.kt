/*
 * Turns each account-home event into a UI effect on the fragment. It can share a formatted IBAN,
 * open a collapsed verification sheet for the AML or no-SEPA cases, navigate to personal-area
 * products, or show the withholdings sheet. The helpers read the fragment's tracker, stringLoader,
 * navigator, contentProvider and childFragmentManager, so they must run while the fragment is
 * attached.
 */
package accounts.home.actions

import accounts.AccountEvent
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheetHeader
import app.resources5.ResourceIds2
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.accounts.ui.feature.withholding.WithholdingsBottomSheet
import com.calnono.one.accounts.ui.feature.withholding.showWithConfig
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation

/**
 * Each branch hands off to a helper or a sheet and returns nothing, so results appear only as UI,
 * tracking or navigation.
 */
fun AccountsHomeComposeFragment.handleAction(action: AccountEvent) {
    // The AML and no-SEPA branches share one helper and differ only in the title resource and the
    // preloaded description they pass.
    when (action) {
        is AccountEvent.ShareIban -> shareIban(this, action.iban)
        is AccountEvent.AmlRequirement -> showVerificationSheet(
            this,
            ResourceIds2.amlRequirementTitle,
            stringLoader.getString(ResourceIds2.amlRequirementDescription)
        )
        is AccountEvent.NoSepaSteps -> showVerificationSheet(
            this,
            ResourceIds2.noSepaStepsTitle,
            stringLoader.getString(ResourceIds2.noSepaStepsDescription)
        )
        is AccountEvent.PersonalAreaProducts -> showHiddenTagBottomSheet(stringLoader) {
            // Navigation sits inside the lambda given to showHiddenTagBottomSheet, so it runs only
            // if and when that helper invokes it.
            openPersonalAreaProducts(this)
        }
        is AccountEvent.Withholdings -> {
            // The view event is tracked before the sheet is built, so it is recorded even if
            // showing the sheet throws afterward.
            tracker.track(AccountsTrackerTag.Account.Event.VIEW_WITHHOLDING)
            // Opens collapsed, not full screen and not draggable on childFragmentManager, and
            // unlike the verification sheet it sets no header.
            WithholdingsBottomSheet().showWithConfig(
                childFragmentManager, BottomSheetConfig(
                    type = SheetStateType.CollapsedState,
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                        closeContentDescription = getString(ResourceIds2.closeContentDescription)
                    ),
                    isFullScreen = false,
                    isDraggable = false
                )
            )
        }
    }
}

private fun openPersonalAreaProducts(fragment: AccountsHomeComposeFragment) {
    fragment.navigator.goTo(PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY)
}

/**
 * Tracks SHARE_IBAN first, then shares the text from homeActions.formatAccountTitle rather than
 * the raw IBAN.
 */
private fun shareIban(fragment: AccountsHomeComposeFragment, iban: String) {
    fragment.tracker.track(AccountsTrackerTag.Account.Event.SHARE_IBAN)
    fragment.contentProvider.share(fragment.homeActions.formatAccountTitle(fragment.stringLoader, iban))
}

/**
 * The Int argument is loaded as the sheet's title, and the CharSequence argument becomes its
 * annotated description.
 */
private fun showVerificationSheet(fragment: AccountsHomeComposeFragment, descriptionResource: Int, titleText: CharSequence) {
    // The title is reduced to plain text with toString, while the description goes through
    // toAnnotatedString. The sheet opens collapsed with a line-and-close header.
    VerificationSheet().showVerificationSheet(
        fragment.childFragmentManager,
        VerificationModel(
            title = fragment.stringLoader.getString(descriptionResource).toString(),
            description = titleText.toAnnotatedString()
        ),
        BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = fragment.getString(ResourceIds2.closeContentDescription)
            ),
            isFullScreen = false,
            header = BottomSheetHeader.LineAndClose
        )

    )
}
