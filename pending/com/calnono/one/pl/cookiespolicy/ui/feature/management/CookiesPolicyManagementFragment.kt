/*
 * Shows a screen where the user reviews and changes three cookie consent choices (technical,
 * analytics and marketing) and then saves and leaves. All state lives in a view model scoped to
 * the host activity: the Compose UI reads its state flow, and checkbox toggles, the save button
 * and the system back press call back into it. The view model's Exit event closes the module
 * through the global navigator. Dependencies are injected in onAttach, so they are ready before
 * onViewCreated subscribes to events, loads settings and configures the top bar. Analytics and
 * marketing toggles also send analytics messages.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.management

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckBoxDecorationBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckboxMode
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox
import com.calnono.one.components.view.button.OneFloatingButton
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.pl.cookiespolicy.ui.model.CookieCheckboxModel
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.ui.compose.bridge.ComposeFragment

import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import app.theme2.AppColorPalette
import app.cookies.CookiesPolicyNavigator
import app.cookiespolicy.inject.CookiesPolicyInjector
import com.calnono.flame.components.theme.config.ThemeConfigHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import localization.ResourceIds
import app.resources5.LocalizedStrings as StringLoader
import app.logging3.DynatraceLogger
import tracking.trackingName
import app.hyperlink.OneTextStyle
import app.viewmodel2.ViewModelFactory

class CookiesPolicyManagementFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var dialogManager: CookiesPolicyNavigator

    @Inject
    lateinit var analytics: DynatraceLogger

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Scoped to the activity rather than this fragment, so the state is kept across fragment view
     * recreation and is shared with anything else in the activity that requests the same view
     * model type; the factory is only read on first access, after injection.
     */
    private val viewModel: CookiesPolicyManagementViewModel by activityViewModels { viewModelFactory }

    /**
     * The when is used as a statement, so any Event subtype other than Exit is silently ignored.
     */
    private fun renderEvent(event: CookiesPolicyManagementViewModel.Event) {
        when (event) {
            is CookiesPolicyManagementViewModel.Exit ->
                navigator.closeModule()
        }
    }

    private fun setupTopBar() {
        // Does nothing when no top bar is available; the back arrow is hidden, leaving the system
        // back press and the save button as the ways off the screen.
        topBarManager.getTopBar()?.apply {
            setTitle(resourceProvider.getString(ResourceIds.managementTitle))
            setAccessibilityTitle(resourceProvider.getString(ResourceIds.managementAccessibilityTitle))
            setBackVisible(false)
        }
    }

    @Composable
    override fun UI() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        CookiesManagement(state)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks only at the application context. When it is a ThemeConfigHolder whose component is
        // a CookiesPolicyInjector, that component is used; otherwise error throws an
        // IllegalStateException and the fragment cannot attach.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ThemeConfigHolder)?.provideComponent() }
            .firstOrNull { it is CookiesPolicyInjector } as? CookiesPolicyInjector
            ?: run {
                val simpleName = CookiesPolicyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every lateinit field. It must run before onViewCreated and the UI touch them, or
        // they throw UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the default back behaviour for as long as the view exists, so pressing back
        // saves the choices exactly as the button does, instead of just popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.saveAndClose()
        }

        // Collection is bound to the view lifecycle and starts before loadSettings, so events
        // emitted from then on reach renderEvent only while the view is alive.
        viewModel.events
            .onEach(::renderEvent)
            .launchInLifeCycle(viewLifecycleOwner)

        viewModel.loadSettings()
        analytics.logMessage("[Cookies Policy Setting] Otworzenie ekranu /Screen open")

        setupTopBar()
    }

    private fun showCookiesDialog() {
        dialogManager.showPrivacyPolicy(parentFragmentManager)
    }

    /**
     * The technical choice is forwarded without any analytics message. Analytics and marketing
     * choices each send a selected or unselected message that matches the new value.
     */
    private fun onCookieCheckedChanged(model: CookieCheckboxModel, isChecked: Boolean) {
        when (model) {
            CookieCheckboxModel.TECHNICAL -> viewModel.onTechnicalCookiesChecked(isChecked)
            CookieCheckboxModel.ANALYTICS -> {
                viewModel.onAnalyticsCookiesChecked(isChecked)
                if (isChecked) {
                    analytics.sendMessage("[Cookies Policy Setting] Zaznaczenie checkboxa A./Checkbox A. selected")
                } else {
                    analytics.sendMessage("[Cookies Policy Setting] Odznaczenie checkboxa A./Checkbox A. unselected")
                }
            }
            CookieCheckboxModel.MARKETING -> {
                viewModel.onMarketingCookiesChecked(isChecked)
                if (isChecked) {
                    analytics.sendMessage("[Cookies Policy Setting] Zaznaczenie checkboxa M./Checkbox M. selected")
                } else {
                    analytics.sendMessage("[Cookies Policy Setting] Odznaczenie checkboxa M./Checkbox M. unselected")
                }
            }
        }
    }

    @Composable
    fun CookiesManagement(state: CookiesPolicyManagementViewModel.State) {
        Box {
            // The 64dp bottom padding keeps room at the end of the list, so the last description
            // is not left under the floating button that the Box draws over the list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 64.dp)
            ) {
                item {
                    Column(modifier = Modifier.padding(bottom = FlameConfigState.current().spacing().xLarge())) {
                        ClickablePrivacyPolicyText(ResourceIds.privacyPolicyText, ResourceIds.privacyPolicyLink)
                        Spacer(modifier = Modifier.height(16.dp))

                        // The technical row reflects state.default and is read-only (see
                        // generateCheckBoxDecoration), so the user cannot change it here.
                        CookieSelection(CookieCheckboxModel.TECHNICAL, state.default)
                        CookieSelection(CookieCheckboxModel.ANALYTICS, state.analyticsChecked)
                        CookieSelection(CookieCheckboxModel.MARKETING, state.marketingChecked)
                    }
                }
            }

            // Declared after the list inside the Box, so it is drawn on top and pinned to the
            // bottom centre whatever the scroll position.
            OneFloatingButton(
                type = OneFloatingButtonType.Primary,
                text = resourceProvider.getString(ResourceIds.saveAndClose),
                onClick = { viewModel.saveAndClose() },
                modifier = Modifier
                    .semantics {
                        trackingName("[Cookies Policy Setting] Przycisk Zapisz i zamknij /Save and close button")
                    }
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(24.dp),
                showBackground = true,
                testTag = getString(ResourceIds.saveAndCloseDescription)
            )
        }
    }

    @Composable
    fun ClickablePrivacyPolicyText(textId: Int, linkId: Int) {
        Text(
            text = resourceProvider.getString(textId).toString(),
            style = OneTextStyle.bodyStyle(true)
        )

        Text(
            text = resourceProvider.getString(linkId).toString(),
            modifier = Modifier
                .clickable(onClick = { showCookiesDialog() })
                .semantics { role = Role.Button },
            style = OneTextStyle.bodyStyle(true).copy(color = AppColorPalette.linkColor())
        )
    }

    @Composable
    fun CookieSelection(model: CookieCheckboxModel, checked: Boolean) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
            flameCheckBox(
                data = generateCheckBoxData(
                    model = model,
                    checked = checked
                ),
                // Only the read-only technical checkbox gets its own spoken description
                modifier = Modifier
                    .clearAndSetSemantics {
                        // For a checked technical box this reads as the checked text, a full stop,
                        // the technical cookies name, a full stop, then the role text and the
                        // read-only text separated by a space.
                        contentDescription = getString(
                            if (checked) ResourceIds.checkboxChecked else ResourceIds.checkboxUnchecked
                        ) + ". " + getString(ResourceIds.technicalCookiesName) + ". " +
                            getString(ResourceIds.checkboxRole) + " " + getString(ResourceIds.readOnlyState)
                    }
                    .takeIf { model == CookieCheckboxModel.TECHNICAL } ?: Modifier,
                decoration = generateCheckBoxDecoration(model),
                interaction = CheckBoxInteractionBuilder().apply {
                    // The callback reports the new checked value together with the row's model,
                    // and onCookieCheckedChanged routes it to the matching view model method.
                    setOnCheckedChange {
                        onCookieCheckedChanged(model, it)
                    }
                }.build(),
                accessibility = CheckBoxAccessibilityBuilder().apply {
                    setImportantForAccessibility(true)
                }.build()
            )

            Text(
                text = resourceProvider.getString(model.cookieDescriptionResourceId).toString(),
                modifier = Modifier.padding(start = 30.dp, top = 8.dp, bottom = 16.dp),
                color = AppColorPalette.descriptionColor(),
                style = OneTextStyle.descriptionStyle(true)
            )
        }
    }

    /**
     * Title and checked flag come from the model and state on each recomposition. The checkbox
     * shows whatever state says, not a value of its own.
     */
    private fun generateCheckBoxData(model: CookieCheckboxModel, checked: Boolean) =
        CheckBoxDataBuilder()
            .apply {
                setText(
                    resourceProvider.getString(model.cookieTitleResourceId)
                )
                setChecked(checked)
            }
            .build()

    private fun generateCheckBoxDecoration(model: CookieCheckboxModel) =
        CheckBoxDecorationBuilder()
            .apply {
                // Only the technical row is read-only. Analytics and marketing stay enabled, so
                // only those two can raise toggle callbacks from user interaction.
                setState(
                    if (model == CookieCheckboxModel.TECHNICAL) {
                        CheckboxMode.ReadOnly
                    } else {
                        CheckboxMode.Enabled
                    }
                )
            }
            .build()
}
