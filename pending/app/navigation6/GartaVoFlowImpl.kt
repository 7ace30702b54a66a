/*
 * Drives the screens of the GartaVo flow. Each show method swaps one fragment into the shared
 * container with a right-side slide animation and tags it with its canonical class name. It then
 * pushes that class onto the injected navigator's backStackObservable. Besides these screens, it
 * raises a verification bottom sheet and a single-button error dialog, taking their texts from the
 * injected string loader. The only mutable state is the current error dialog, which each later
 * error call dismisses and replaces. The class is annotated @AppScope and bound to GartaVoFlow
 * through Anvil, so callers in that scope share the instance and its dialog reference.
 */
package app.navigation6

import injection.config.AppScope
import androidx.fragment.app.FragmentManager
import accessibility.toAnnotatedString
import app.common.view.replaceFragmentWithAnimation
import app.common.view.showDialogSafely
import app.bottomsheet2.BottomSheetConfig
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.drawables.LayoutIds
import app.ui.wrapper.FlameImage
import units.DensityPixels
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.gartavo.ui.features.info.GartaVoInfoFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinChangeFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.email.GartaVoEmailFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken.GartaVoHardwareTokenFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.sms.GartaVoOtpSmsFragment
import com.calnono.one.pl.gartavo.ui.features.success.GartaVoSuccessFragment
import com.calnono.one.pl.gartavo.ui.features.voicebot.GartaVoVoiceBotFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class GartaVoFlowImpl(
    private val stringLoader: LocalizedStrings,
    private val internalNavigator: BackStackState
) : GartaVoFlow {

    /**
     * Last dialog built by showGenericOneButtonErrorDialog, kept so the next call can dismiss it
     * first; it is not set back to null once that dialog closes.
     */
    private var errorDialog: CustomGenericDialogFragment? = null
    /**
     * Every screen method reads this through getContainerId, so all GartaVo fragments replace one
     * another in the same view instead of sitting in separate containers.
     */
    private val containerId = LayoutIds.gartaVoContainer

    override fun getContainerId(): Int = containerId

    private fun getInternalNavigator() = internalNavigator

    // Pops entries until the back stack is empty.
    private fun popAllBackStack(fragmentManager: FragmentManager) {
        // The loop stops only when w0() returns 0; if it already does on entry, nothing is popped.
        while (fragmentManager.w0() != 0) {
            fragmentManager.p1()
        }
    }

    private fun onErrorPrimaryClick(action: (() -> Unit)?, fragment: CustomGenericDialogFragment) {
        // The action runs before dismiss, so if it throws, the dialog stays open; with a null
        // action the click only dismisses.
        action?.invoke()
        fragment.dismiss()
    }

    /**
     * Bound to setPositiveCallbackForDismiss and does the same as onErrorPrimaryClick, so the same
     * action also runs on that path.
     */
    private fun onErrorSecondaryClick(action: (() -> Unit)?, fragment: CustomGenericDialogFragment) {
        action?.invoke()
        fragment.dismiss()
    }

    /**
     * Only the FragmentManager is cleared; entries that the show methods pushed onto
     * backStackObservable stay there.
     */
    override fun clearBackStack(fragmentManager: FragmentManager) {
        popAllBackStack(fragmentManager)
    }

    /**
     * Builds a collapsed, cancelable sheet with a 64 by 64 dp icon. Only the primary button sets
     * isEnableDismissOnClick. The description goes through toAnnotatedString, while the title,
     * button labels and close description are flattened with toString. All strings are fetched
     * again on each call.
     */
    override fun showVerificationSheet(fragmentManager: FragmentManager) {
        VerificationSheet().showVerificationSheet(
            fragmentManager,
            VerificationModel(
                icon = FlameImage.Resource(id = IconKeys.gartaVoIcon),
                iconWidth = DensityPixels(64f),
                iconHeight = DensityPixels(64f),
                title = stringLoader.getString(ResourceIds2.verificationTitle).toString(),
                description = stringLoader.getString(ResourceIds2.verificationDescription).toAnnotatedString(),
                buttons =
                VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = stringLoader.getString(ResourceIds2.verificationPrimaryButton).toString(),
                        isEnableDismissOnClick = true
                    ),
                    buttonSecondary = VerificationModel.ButtonInfo(
                        title = stringLoader.getString(ResourceIds2.verificationSecondaryButton).toString()
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
                fontScaling = true
            ),
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = stringLoader.getString(ResourceIds2.closeContentDescription).toString()
                ),
                isCancelable = true
            ),
            bottomSheetTag = "CLOSE_BOTTOM_SHEET_TAG"
        )
    }

    /**
     * This replace passes addToBackStack = true, and the class is pushed onto backStackObservable
     * only after the replace call returns. PIN, success, OTP SMS, hardware token and voice bot
     * repeat this pattern with only the fragment class changed.
     */
    override fun showEmailScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoEmailFragment::class.java,
            null,
            tag = GartaVoEmailFragment::class.java.canonicalName,
            addToBackStack = true,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        getInternalNavigator().backStackObservable.push(
            GartaVoEmailFragment::class.java
        )
    }

    override fun showPinScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoPinFragment::class.java,
            null,
            tag = GartaVoPinFragment::class.java.canonicalName,
            addToBackStack = true,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        getInternalNavigator().backStackObservable.push(
            GartaVoPinFragment::class.java
        )
    }

    /**
     * Unlike most screens, this replace passes addToBackStack = false, yet the class is still
     * pushed, so the two stacks can differ. For example, after showEmailScreen and then
     * showPinChangeScreen, backStackObservable has had two pushes while only one transaction was
     * added to the back stack.
     */
    override fun showPinChangeScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoPinChangeFragment::class.java,
            null,
            tag = GartaVoPinChangeFragment::class.java.canonicalName,
            addToBackStack = false,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        getInternalNavigator().backStackObservable.push(
            GartaVoPinChangeFragment::class.java
        )
    }

    override fun showSuccessScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoSuccessFragment::class.java,
            null,
            tag = GartaVoSuccessFragment::class.java.canonicalName,
            addToBackStack = true,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        getInternalNavigator().backStackObservable.push(
            GartaVoSuccessFragment::class.java
        )
    }

    override fun showOtpSmsScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoOtpSmsFragment::class.java,
            null,
            tag = GartaVoOtpSmsFragment::class.java.canonicalName,
            addToBackStack = true,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        getInternalNavigator().backStackObservable.push(
            GartaVoOtpSmsFragment::class.java
        )
    }

    /**
     * Same as showPinChangeScreen: the info screen is not added to the FragmentManager back stack
     * but is still pushed onto backStackObservable.
     */
    override fun showInfoScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoInfoFragment::class.java,
            null,
            tag = GartaVoInfoFragment::class.java.canonicalName,
            addToBackStack = false,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        getInternalNavigator().backStackObservable.push(
            GartaVoInfoFragment::class.java
        )
    }

    override fun showGenericOneButtonErrorDialog(
        fragmentManager: FragmentManager,
        action: (() -> Unit)?,
        layout: Int
    ) {
        // Dismisses the previous dialog first, so repeated errors don't pile up; on the first call
        // errorDialog is null and nothing happens.
        errorDialog?.dismiss()
        errorDialog = CustomGenericDialogFragment()
        errorDialog?.run {
            setContentLayoutRes(layout)
            setPositiveText(stringLoader.getString(ResourceIds2.errorDialogPositiveButton))
            // Inside run, this is the new dialog, so each callback dismisses the dialog it belongs
            // to, even after errorDialog points to a newer one.
            setPositiveCallback { onErrorPrimaryClick(action, this) }
            setPositiveCallbackForDismiss { onErrorSecondaryClick(action, this) }
            // Back press and outside touch can't close it, so it closes through the callbacks or
            // through a later call's dismiss at the top.
            isCancelable = false
            fragmentManager.showDialogSafely(this)
        }
    }

    override fun showHardwareTokenScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoHardwareTokenFragment::class.java,
            null,
            tag = GartaVoHardwareTokenFragment::class.java.canonicalName,
            addToBackStack = true,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        getInternalNavigator().backStackObservable.push(
            GartaVoHardwareTokenFragment::class.java
        )
    }

    override fun showVoiceBotScreen(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId = getContainerId(),
            fragmentClass = GartaVoVoiceBotFragment::class.java,
            null,
            tag = GartaVoVoiceBotFragment::class.java.canonicalName,
            addToBackStack = true,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT
        ).k()
        // Pushed last, like the other screens; the voice bot transaction is also added to the
        // FragmentManager back stack.
        getInternalNavigator().backStackObservable.push(
            GartaVoVoiceBotFragment::class.java
        )
    }
}
