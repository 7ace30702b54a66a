/*
 * Serves as the abstract base for the touch ID onboarding step: it renders the step's Compose
 * screen, sets up the toolbar and routes the screen's three callbacks. Subclasses supply
 * isTouchIdEnabled and showTouchIdSetup. Continue records the click and then either finishes the
 * step or opens setup, while the skip action always finishes it. Finishing means updating
 * notification permissions on stepViewModel and then calling startOnboarding. The two public
 * fields are filled when onAttach injects the fragment from the application's component, and
 * decorator is what getRegexConfig returns.
 */
package com.calnono.one.kids.onboarding.ui.feature.touchid

import android.content.Context
import androidx.compose.runtime.Composable
import app.intent.IntentNavigator
import app.resources5.ResourceIds2
import app.user.displayname.DisplayNameSource
import Bk.KidsOnboardingFragmentsComponent
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingBaseStepFragment
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingViewModel2
import com.calnono.one.kids.onboarding.ui.feature.OnboardingBottomSheet
import com.calnono.one.presentation.view.toolbar.OneTopBar
import screens.KidsOnboardingTouchIdCompose
import component.ComponentProvider

public abstract class KidsOnboardingTouchIdStepFragment : KidsOnboardingBaseStepFragment() {
    @JvmField
    public var decorator: DisplayNameSource? = null
    @JvmField
    public var viewModelFactory2: IntentNavigator? = null
    public open fun setDecorator(isRegexEnabledUseCase: DisplayNameSource) {
        decorator = isRegexEnabledUseCase
    }

    public fun setViewModelFactory2(checkTouchIdEnabledUseCase: IntentNavigator) {
        viewModelFactory2 = checkTouchIdEnabledUseCase
    }

    public abstract fun isTouchIdEnabled(): Boolean
    public abstract fun showTouchIdSetup()
    /**
     * Permissions are updated before startOnboarding runs, both for the skip action and for
     * Continue when touch ID is already on.
     */
    public fun endConfigurationStep() {
        stepViewModel.updateNotificationsPermissions()
        startOnboarding()
    }

    /**
     * Returns null until onAttach has injected the fragment or setDecorator has been called.
     */
    override fun getRegexConfig(): DisplayNameSource? = decorator

    @Composable
    override fun renderContent2(state: KidsOnboardingViewModel2.StepperBarState) =
        KidsOnboardingTouchIdCompose(barInfo = state.barInfo,
            onKnowMoreClick = { onKnowMoreClick() },
            onContinueWithoutTouchIdClick = { endConfigurationStep() },
            onContinueClick = { handleContinueClick() },)

    override fun configureToolbar(oneTopBar: OneTopBar) = with(oneTopBar) {
        setTitle(localizedContext().getString(ResourceIds2.touchIdToolbarTitle))
        setAccessibilityTitle(localizedContext().getString(ResourceIds2.touchIdToolbarTitle))
        focusPrimaryTitleForAccessibility()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the feature components; pick the one that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<KidsOnboardingFragmentsComponent>()
            .firstOrNull()
        // Throws IllegalStateException with this message when the application context is not a
        // ComponentProvider or its component is not a KidsOnboardingFragmentsComponent, so the
        // fragment never runs without its dependencies.
        checkNotNull(component) {
            val simpleName = KidsOnboardingFragmentsComponent::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        component.inject(this)
    }

    private fun handleContinueClick() {
        trackerDelegate.trackContinueClick()
        if (isTouchIdEnabled()) endConfigurationStep() else showTouchIdSetup()
    }

    private fun onKnowMoreClick() = showKnowMoreSheet()

    private fun showKnowMoreSheet() {
        trackerDelegate.trackKnowMoreClick()
        showSheet(bottomSheetInstance = OnboardingBottomSheet.TouchIdKnowMoreSheet.instance,)
    }
}
