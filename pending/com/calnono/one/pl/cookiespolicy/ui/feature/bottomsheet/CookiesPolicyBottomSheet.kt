/*
 * Shows a cookie-consent bottom sheet built with Compose and turns the user's choices into
 * view-model calls, then reacts to the side effects the view model emits. Dependencies are
 * injected in onAttach from the application's component, which must happen before any view model
 * or the tracker is touched. Taps are logged, then forwarded to the fragment-scoped view model.
 * Effects collected in onViewCreated notify the activity-scoped shared view model, navigate, and
 * dismiss the sheet, so other screens in the same activity can observe that the sheet closed.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import accessibility.tag
import accessibility.toAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import icons.Drawables
import app.cookiespolicy.inject.CookiesPolicyInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import component.ComponentProvider
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.hyperlink.OneTextStyle
import app.viewmodel2.ViewModelFactory

/**
 * The ui property supplies the content, and the base sheet decides how that content is hosted and
 * shown.
 */
class CookiesPolicyBottomSheet : BottomSheet() {

    /**
     * Set by injector.inject in onAttach; reading any injected field earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tracker: DynatraceLogger

    /**
     * Scoped to this fragment, so its state is discarded with the sheet; the factory lambda runs
     * only on first access, after injection has filled viewModelFactory.
     */
    private val viewModel: CookiesPolicyBottomSheetViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to the hosting activity, so it outlives this sheet and is the channel through which
     * the rest of the activity learns about the sheet's outcome.
     */
    private val sharedViewModel: CookiePolicyBottomSheetSharedViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Lays out, top to bottom, an icon, a title, a description, a policy link and three buttons,
     * with 16dp between most items.
     */
    @Composable
    fun CookiesPolicyLayout() {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(color = Color.White)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp, top = 64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // clearAndSetSemantics with an empty block leaves the icon with no semantics, so
            // screen readers skip it despite the empty contentDescription.
            Icon(
                painter = painterResource(id = Drawables.cookiesInfo),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .tag("icnCookiesInf")
                    .clearAndSetSemantics { ignoreIconSemantics() },
                tint = Color.Black
            )
            // getString returns a value that is converted with toString here, while the link below
            // uses toAnnotatedString on the same kind of value.
            Text(
                text = resourceProvider.getString(ResourceIds.cookiesTitle).toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .tag("cookies_title_cookiesInf"),
                textAlign = TextAlign.Center,
                style = OneTextStyle.titleStyle(true)
            )
            Text(
                text = resourceProvider.getString(ResourceIds.cookiesDescription).toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .tag("cookies_text_cookiesInf"),
                textAlign = TextAlign.Center,
                style = OneTextStyle.bodyStyle(true)
            )
            // The click only asks the view model; the NavigateToCookiesPolicyDocument effect it
            // leads to is handled in observeViewModel.
            FlameActionLink(
                data = ActionLinkDataBuilder().apply {
                    setText(resourceProvider.getString(ResourceIds.cookiesPolicyLink).toAnnotatedString())
                }.build(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp),
                interaction = ActionLinkInteractionBuilder().apply {
                    setOnClick { viewModel.navigateToCookiePolicyDocument() }
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    setImportantForAccessibility(true)
                    // Uses the same string as the visible link text, so the spoken label matches
                    // what is shown.
                    setContentDescription(
                        resourceProvider.getString(ResourceIds.cookiesPolicyLink).toString()
                    )
                    setFontScaling(true)
                }.build()
            )
            // Primary style marks accept-all as the main action; manage and reject below use the
            // secondary style.
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Primary,
                text = resourceProvider.getString(ResourceIds.acceptAllButton).toString(),
                onClick = ::onAcceptAllClicked,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .wrapContentWidth()
                    .semantics(mergeDescendants = false) { applyAllowButtonSemantics() },
                enabled = true,
                isImportantForAccessibility = true,
                tag = "cookiesBtnAllow"
            )
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Secondary,
                text = resourceProvider.getString(ResourceIds.manageButton).toString(),
                onClick = ::onManageClicked,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .wrapContentWidth()
                    .semantics(mergeDescendants = false) { applyManageButtonSemantics() },
                enabled = true,
                isImportantForAccessibility = true,
                tag = "cookiesBtnManage"
            )
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Secondary,
                text = resourceProvider.getString(ResourceIds.rejectAllButton).toString(),
                onClick = ::onRejectClicked,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .wrapContentWidth()
                    .semantics(mergeDescendants = false) { applyRejectButtonSemantics() },
                enabled = true,
                isImportantForAccessibility = true,
                tag = "cookiesBtnReject"
            )
        }
    }

    /**
     * Each handler logs the tap through the tracker first and then delegates, and none of them
     * changes the UI directly; any visible result arrives later as a side effect.
     */
    private fun onAcceptAllClicked() {
        tracker.sendMessage("[Cookies Policy BottomSheet] Użycie przycisku Akceptuj wszystko/ Tap on Accept all button")
        viewModel.acceptAll()
    }

    private fun onRejectClicked() {
        tracker.sendMessage("[Cookies Policy BottomSheet] Użycie przycisku Odrzuć wszystko/ Tap on Reject all button")
        viewModel.rejectAll()
    }

    private fun onManageClicked() {
        tracker.sendMessage("[Cookies Policy BottomSheet] Użycie przycisku Zarządzaj/ Tap on manage button")
        viewModel.navigateToCookiesPage()
    }

    /**
     * The three apply functions set the same role; keeping one per button lets a button's
     * semantics change without touching the others.
     */
    private fun SemanticsPropertyReceiver.applyAllowButtonSemantics() {
        role = Role.Button
    }

    private fun SemanticsPropertyReceiver.applyManageButtonSemantics() {
        role = Role.Button
    }

    private fun SemanticsPropertyReceiver.applyRejectButtonSemantics() {
        role = Role.Button
    }

    /**
     * Left empty on purpose, since it runs inside clearAndSetSemantics, where an empty block means
     * no semantics at all.
     */
    private fun SemanticsPropertyReceiver.ignoreIconSemantics() {
        // no-op
    }

    /**
     * The getter builds a fresh Compose config on every read rather than caching one.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            CookiesPolicyLayout()
        }

    /**
     * Injection happens here, before onViewCreated and before the lazy view models are created,
     * because both rely on the injected factory and tracker.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application-level component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<CookiesPolicyInjector>()
            .firstOrNull()
        // Fails fast at attach time instead of crashing later on an uninitialized lateinit field.
        if (injector == null) {
            val simpleName = CookiesPolicyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.logMessage("[Cookies Policy BottomSheet] Otworzenie Komunikatu/Loaded Cookies Bottom Sheet")
        // Called once per view creation, so recreating the view starts another collector in
        // lifecycleScope.
        observeViewModel()
    }

    private fun observeViewModel() {
        // flowWithLifecycle with its default minimum state STARTED stops collecting when the
        // fragment drops below STARTED and resubscribes when it returns.
        lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(lifecycle)
                .collect { sideEffect ->
                    when (sideEffect) {
                        // The shared view model is told first, then the sheet is dismissed;
                        // dismissAllowingStateLoss lets this run even after the state has been
                        // saved.
                        CookiesPolicyBottomSheetViewModel.SideEffect.DismissBottomSheet -> {
                            sharedViewModel.onBottomSheetClosed()
                            dismissAllowingStateLoss()
                        }

                        // Passes true to onBottomSheetClosed, unlike the plain dismiss case, then
                        // navigates before dismissing so the navigation starts while the sheet is
                        // still attached.
                        CookiesPolicyBottomSheetViewModel.SideEffect.NavigateToCookiesPolicyPage -> {
                            sharedViewModel.onBottomSheetClosed(true)
                            navigator.goTo(PolandNavigation.COOKIE_POLICY)
                            dismissAllowingStateLoss()
                        }

                        // Only forwards the request to the shared view model and leaves the sheet
                        // open, unlike the other two effects.
                        CookiesPolicyBottomSheetViewModel.SideEffect.NavigateToCookiesPolicyDocument -> {
                            sharedViewModel.navigateToCookiesPolicyDocument()
                        }
                    }
                }
        }
    }
}
