/*
 * Compose fragment for the onboarding login screen. It has a transparent top bar whose end icon
 * opens the public menu. Its body has two actions: activating the app goes to biometric login, and
 * opening an account goes to SMS login. Both actions log and send an analytics event. In onAttach
 * it injects its fields from the application's LoginInjector and then fetches its view model;
 * onCreate and onViewCreated rely on that having happened. onStart and onStop switch the window's
 * soft-input mode back and forth.
 */
package com.calnono.one.pl.login.ui.features.onboarding

import accessibility.plainToAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import component.ComponentProvider
import app.login.flow.LoginFragmentNavigator
import app.logging3.Logger2
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.pl.domain.tracker.TrackerTagPoland
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.util.TimeImageAndGreetings
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import currency.format.CurrencyFormatOptions
import javax.inject.Inject
import login.di.LoginInjector
import theme.FlameTheme

class OnboardingLoginFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: CurrencyFormatOptions

    @Inject
    lateinit var activationFlow: LoginFragmentNavigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    /**
     * This is assigned in onAttach, so any use before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: OnboardingLoginViewModel

    /**
     * This uses parentFragmentManager, so the SMS login screen is loaded by the fragment manager
     * that hosts this fragment, not by a child manager.
     */
    private fun startActivation() {
        activationFlow.loadSmsLogin(parentFragmentManager)
    }

    private fun initToolbar() {
        toolbarManager.applyDrawerMenuMode()
    }

    // region
    // Composables
    @Composable
    override fun Content(theme: FlameTheme) {
        Scaffold(
            topBar = {
                val topBarModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                FlameNavigationBar(
                    modifier = topBarModifier,
                    labels = NavigationBarLabelsBuilder().apply {
                        // The same resource id also supplies the content description on the
                        // accessibility builder below, but that one is read through StringLoader
                        // instead of the fragment's getString.
                        firstEndIconLabel = this@OnboardingLoginFragment.getString(ResourceIds2.accessibility_public_menu).plainToAnnotatedString()
                    }.build(),
                    decoration = NavigationBarDecorationBuilder().apply {
                        // The title-menu type with the label hidden and a transparent style shows
                        // only the end menu icon over the screen's container colour.
                        type = NavigationBarDecoration.Type.TitleMenu
                        isLabelVisible = false
                        style = NavigationBarDecoration.Style.TransparentStyle
                    }.build(),
                    interaction = NavigationBarInteractionBuilder().apply {
                        // A tap is logged first and then passed to toolbarManager, which owns the
                        // public menu.
                        firstEndIconOnClick = {
                            Logger2.logInfo(message = "Otwarcie Public Menu/Loaded  Public Menu")
                            toolbarManager.openPublicMenu()
                        }
                    }.build(),
                    accessibility = NavigationBarAccessibilityBuilder().apply {
                        firstEndIconContentDescription = StringLoader.getString(ResourceIds2.accessibility_public_menu).toString()
                    }.build(),
                )
            },
            containerColor = Color.f(),
            content = { paddings ->
                val contentModifier = Modifier
                    .padding(paddings)
                OnboardingLoginFragmentView(
                    modifier = contentModifier,
                    timeGreeting = getString(TimeImageAndGreetings().getGreetingResId(navigator)),
                    activateAppOnClick = {
                        Logger2.logInfo(message = "[zaufanie]Aktywuj aplikację na ekranie aktywacji aplikacji/application activation")
                        analyticsTracker.trackEvent(
                            TrackerTagPoland.LoginOnBoardingAnalytics.SetUp.screenName,
                            "click_activate_app",
                        )
                        activationFlow.loadBiometricLogin(parentFragmentManager)
                    },
                    openAccountOnClick =
                    {
                        Logger2.logInfo(message = "Otwórz konto/create accounts na ekranie aktywacji aplikacji")
                        startActivation()
                        analyticsTracker.trackEvent(
                            TrackerTagPoland.LoginOnBoardingAnalytics.SetUp.screenName,
                            "click_open_account",
                        )
                    },
                )
            },
        )
    }
    // endregion

    // region
    // Support
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // sequenceOf holds only the application context. firstNotNullOfOrNull yields null if that
        // context is not a ComponentProvider or if its component is not a LoginInjector. In either
        // case error throws IllegalStateException, and attaching fails.
        val injector =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LoginInjector }
                ?: error(
                    "Unable to find bindings for ${LoginInjector::class.java.simpleName} in the " +
                        "ApplicationComponent. If you're using a dagger.Subcomponent, you probably need " +
                        "`scopedBindings<${LoginInjector::class.java.simpleName}>()`.",
                )
        // This must run before the ViewModelProvider call, because viewModelFactory is a lateinit
        // field that only injection fills.
        injector.inject(this)

        // The provider is scoped to this fragment, so while the fragment's ViewModelStore is kept,
        // the same OnboardingLoginViewModel is returned rather than a new one.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[OnboardingLoginViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is safe here because onAttach has already assigned viewModel. The use case's flow
        // runs in viewModelScope.
        viewModel.initDynatraceLogging()
    }

    override fun onStart() {
        super.onStart()
        // While the fragment is started, the window resizes for the keyboard. onStop puts pan mode
        // back, so other screens in the same activity do not inherit resize mode.
        hostActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
    }

    override fun onStop() {
        super.onStop()
        hostActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )
    }
    // endregion

    // region
    // Overrides
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage(message = "[zaufanie]Załadowano ekran aktywacji aplikacji/Application activation screen loaded")
        analyticsTracker.trackScreen(
            TrackerTagPoland.LoginOnBoardingAnalytics.SetUp.screenName,
        )
        initToolbar()
        // If the use case reports a trusted device, this makes the view model's collector throw.
        // The screen therefore assumes only untrusted devices reach it.
        viewModel.checkGartaVo()
    }
}
// endregion
