/*
 * Lets an implementing class show verification bottom sheets from a fragment and turn the sheet's
 * click events into caller-supplied actions. Implementers supply only hostContext. Every other
 * member has a default body. showVerificationSheet opens a sheet for a given model, and
 * renderVerificationEvent maps the primary and secondary clicks back to callbacks. The three
 * private builders assemble preset models from localized strings read through hostContext. They
 * all share one icon and a vertical button layout.
 */
package verification2

import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.openVerificationSheet
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

// Host contract for showing verification sheets and rendering their events.
interface VerificationSheetHost {
    /**
     * Source of the localized titles and button labels for the private model builders. Each
     * getString result is converted with toString.
     */
    val hostContext: LocalizedStrings

    /**
     * A primary click runs okAction and a secondary click runs negativeAction. If the matching
     * action is null, the event is dropped silently.
     */
    fun renderVerificationEvent(
        event: VerificationSheetViewModel.SheetEvent,
        okAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
    ) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> okAction?.invoke()

            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                negativeAction?.invoke()
            }
        }
    }

    /**
     * This is a member extension, so it can be called only inside an implementer's scope, with a
     * Fragment receiver. The sheet goes into the fragment's childFragmentManager. copy forces a
     * 64dp by 64dp icon whatever size the caller set, and leaves the passed model unchanged. The
     * close button's content description comes from the fragment's own getString.
     */
    fun Fragment.showVerificationSheet(
        dialogModel: VerificationModel,
        tag: String = "VerificationSheet",
    ) {
        openVerificationSheet(
            VerificationSheet(),
            childFragmentManager,
            dialogModel.copy(iconWidth = 64.dp, iconHeight = 64.dp),
            BottomSheetConfig(contentDescription = BottomSheetConfig.BottomSheetContentDescription(closeContentDescription = getString(ResourceIds2.verificationSheetClose))),
            tag,
        )
    }

    /**
     * Two vertical buttons, a primary and a secondary, each labelled from hostContext strings.
     */
    private fun buildPrimaryModel(): VerificationModel {
        val title = hostContext.getString(ResourceIds2.primaryModelTitle).toString()
        return VerificationModel(
            icon = FlameImage.Resource(IconKeys.verificationSheetIcon),
            title = title,
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(hostContext.getString(ResourceIds2.primaryModelPrimaryButton).toString()),
                buttonSecondary = VerificationModel.ButtonInfo(hostContext.getString(ResourceIds2.primaryModelSecondaryButton).toString()),
            ),
        )
    }

    /**
     * Only a primary button, so this sheet offers no secondary click.
     */
    private fun buildSecondaryModel(): VerificationModel {
        val title = hostContext.getString(ResourceIds2.secondaryModelTitle).toString()
        return VerificationModel(
            icon = FlameImage.Resource(IconKeys.verificationSheetIcon),
            title = title,
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(hostContext.getString(ResourceIds2.secondaryModelButton).toString()),
            ),
        )
    }

    /**
     * Same shape as the secondary model, but with the tertiary title and button strings.
     */
    private fun buildTertiaryModel(): VerificationModel {
        val title = hostContext.getString(ResourceIds2.tertiaryModelTitle).toString()
        return VerificationModel(
            icon = FlameImage.Resource(IconKeys.verificationSheetIcon),
            title = title,
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(hostContext.getString(ResourceIds2.tertiaryModelButton).toString()),
            ),
        )
    }
}
