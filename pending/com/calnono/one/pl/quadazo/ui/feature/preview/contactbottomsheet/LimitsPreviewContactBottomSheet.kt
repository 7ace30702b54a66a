/*
 * Shows a Compose bottom sheet with two contact options, video call and sign language. A tap logs
 * a tracking event and passes the chosen ContactType to the view model. The fragment collects the
 * view model's events while its view is at least started. An OpenZensaBex event saves its value
 * and starts the camera and microphone permission flow, and once both permissions are granted that
 * value is launched through HelpCenterIntentContract; ShowError goes to the injected error
 * handler. Dependencies are injected in onAttach, which has to come before anything reads
 * viewModel, tracker or stringProvider, and newInstance passes the tracking context in as a
 * fragment argument.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import limits.LimitsInjector
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.components.view.button.OneOutlinedButton
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterIntentContract
import com.calnono.one.pl.helpcenter.ui.feature.bottomsheet.HelpcenterPermissionsRationaleBottomSheet
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.model.ContactType
import app.helpcenter4.showPermissionsRationale
import resources3.DrawableIds
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.logging3.DynatraceLogger
import app.theme2.AppColorPalette
import app.dailylimits.tracking.DailyLimitsEvents
import app.dailylimits.tracking.DynatraceLimitsContext
import app.hyperlink.OneTextStyle
import app.viewmodel2.ViewModelFactory

class LimitsPreviewContactBottomSheet : BottomSheet() {

    /**
     * viewModels is lazy, so the factory lambda only runs on first access; by then onAttach must
     * have injected viewModelFactory, or reading the lateinit property throws.
     */
    private val viewModel: LimitsPreviewContactBottomSheetViewModel by viewModels { viewModelFactory }

    /**
     * Both launchers are registered in property initializers, so they exist before the fragment is
     * created, which registerForActivityResult requires.
     */
    private val contactLauncher = registerForActivityResult(
        HelpCenterIntentContract()
    ) {
        onPermissionResult(it)
    }

    /**
     * The callback gets a map from each requested permission name to whether it was granted.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(permissions)
    }

    /**
     * This one array drives the grant check, the rationale check and the request, so both
     * permissions are always handled together.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * Holds the value from the last OpenZensaBex event so it can still be passed on after the
     * asynchronous permission request returns. It stays empty until that event arrives.
     */
    private var contactValue: String = ""

    /**
     * Read lazily from the arguments set by newInstance; with no arguments or no such key the
     * context is built from an empty string.
     */
    private val dynatraceContext: DynatraceLimitsContext by lazy {
        DynatraceLimitsContext(arguments?.getString("argument_dynatrace_limits_context") ?: "")
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var tracker: DynatraceLogger

    @Inject
    lateinit var stringProvider: LocalizedStrings

    /**
     * The getter returns a new Compose config on each read, and that config renders
     * LimitsPreviewContactLayout.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            LimitsPreviewContactLayout()
        }

    @Composable
    fun LimitsPreviewContactLayout() {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(color = Color.White)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is shown but hidden from accessibility services, so a screen reader lands
            // first on the two option rows.
            Text(
                modifier = Modifier
                    .semantics {
                        hideFromAccessibility()
                    }
                    .fillMaxWidth(),
                text = stringProvider.getString(ResourceIds.limitsPreviewContactTitle).toString(),
                textAlign = TextAlign.Center,
                style = OneTextStyle.title(
                    isBold = true,
                )
            )
            // Only the top corners are rounded, and the lower button rounds only its bottom
            // corners, so the two stacked buttons read as one card split in two.
            OneOutlinedButton(
                modifier = Modifier
                    .padding(
                        top = 32.dp
                    ),
                shape = RoundedCornerShape(
                    topStartPercent = 16,
                    topEndPercent = 16,
                    bottomEndPercent = 0,
                    bottomStartPercent = 0
                ),
                onClick = {
                    onVideoClick()
                },
                border = BorderStroke(1.dp, AppColorPalette.borderColor),
                contentPadding = PaddingValues(horizontal = 32.dp, vertical = 2.dp),
            ) {
                // mergeDescendants with Role.Button makes a screen reader treat the row as one
                // button; both icons clear their semantics, so only the label text is announced.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp)
                        .semantics(mergeDescendants = true) {
                            this.role = Role.Button
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = DrawableIds.videoCallIcon),
                        contentDescription = "",
                        modifier = Modifier.clearAndSetSemantics { },
                        tint = Color.Unspecified,
                    )
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        text = stringProvider.getString(ResourceIds.videoContactOption).toString(),
                        color = AppColorPalette.textColor,
                        style = OneTextStyle.body(
                            isBold = true,
                        )
                    )
                    Icon(
                        painter = painterResource(id = DrawableIds.chevronIcon),
                        contentDescription = "",
                        modifier = Modifier.clearAndSetSemantics { },
                        tint = Color.Unspecified,
                    )
                }
            }
            // The -1dp vertical offset overlaps this button's top border with the bottom border of
            // the one above, giving one 1dp dividing line instead of two.
            OneOutlinedButton(
                modifier = Modifier.offset(0.dp,(-1).dp),
                shape = RoundedCornerShape(
                    topStartPercent = 0,
                    topEndPercent = 0,
                    bottomEndPercent = 16,
                    bottomStartPercent = 16
                ),
                onClick = {
                    onSignLanguageClick()
                },
                border = BorderStroke(1.dp, AppColorPalette.borderColor),
                contentPadding = PaddingValues(horizontal = 32.dp, vertical = 2.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp)
                        .semantics(mergeDescendants = true) {
                            this.role = Role.Button
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = DrawableIds.signLanguageIcon),
                        contentDescription = "",
                        modifier = Modifier.clearAndSetSemantics { },
                        tint = Color.Unspecified,
                    )
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        text = stringProvider.getString(ResourceIds.signLanguageContactOption).toString(),
                        color = AppColorPalette.textColor,
                        style = OneTextStyle.body(
                            isBold = true,
                        )
                    )
                    Icon(
                        painter = painterResource(id = DrawableIds.chevronIcon),
                        contentDescription = "",
                        modifier = Modifier.clearAndSetSemantics { },
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }

    /**
     * Logs the choice before asking the view model. The view model answers through events() with
     * OpenZensaBex or ShowError.
     */
    private fun onVideoClick() {
        // The choice is logged before the view model is called, so it is recorded even when the
        // view model answers with ShowError.
        tracker.logInfo(
            DailyLimitsEvents.videocallChosenMessage(dynatraceContext)
        )
        viewModel.onContactSelected(ContactType.VIDEO_CONTACT)
    }

    /**
     * Follows the video path, but logs the accessibility event and selects SIGN_LANGUAGE_CONTACT.
     */
    private fun onSignLanguageClick() {
        tracker.logInfo(
            DailyLimitsEvents.accessibilityVideocallMessage(dynatraceContext)
        )
        viewModel.onContactSelected(ContactType.SIGN_LANGUAGE_CONTACT)
    }

    private fun onPermissionResult(result: Unit) {
        // The result is not used
    }

    /**
     * The closing event is logged before the base class handles the cancel.
     */
    override fun dismissWithCancel() {
        tracker.logInfo(
            DailyLimitsEvents.bottomSheetClosedMessage(dynatraceContext)
        )
        super.dismissWithCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so collection ends when the view is destroyed;
        // flowWithLifecycle cancels it when the lifecycle drops below STARTED and restarts it when
        // the lifecycle is STARTED again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events().onEach { event ->
                handleEvent(event)
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect()
        }
    }

    private fun handleEvent(event: LimitsPreviewContactBottomSheetViewModel.Event) {
        when (event) {
            is LimitsPreviewContactBottomSheetViewModel.OpenZensaBex -> {
                // The value must be stored before the permission flow starts, because the
                // permission callback runs later and launches contactValue, not the event.
                contactValue = event.value
                requestContactPermission()
            }
            is LimitsPreviewContactBottomSheetViewModel.ShowError -> {
                showError(event.error)
            }
        }
    }

    /**
     * Picks one of three outcomes. For example, if camera is granted and the microphone was never
     * requested, the grant check fails and neither permission needs a rationale, so the system
     * request is launched. If the user has denied the microphone once, the rationale sheet is
     * shown instead, and this call starts neither launcher.
     */
    private fun requestContactPermission() {
        if (hasAllPermissions()) {
            contactLauncher.launch(contactValue)
        } else if (permissions.hasRationaleForAny()) {
            showPermissionsRationale(
                HelpcenterPermissionsRationaleBottomSheet(),
                parentFragmentManager, stringProvider
            )
        } else {
            permissionsLauncher.launch(permissions)
        }
    }

    /**
     * Every entry in the permissions array must report PERMISSION_GRANTED; a single denied
     * permission makes the result false.
     */
    private fun hasAllPermissions(): Boolean {
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                hostActivity(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The parameter shadows the permissions array field and holds only the request result. The
     * contact launcher runs only when every returned flag is true, so a denial of either
     * permission opens nothing.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        if (permissions.values.all { it }) {
            contactLauncher.launch(contactValue)
        }
    }

    /**
     * any stops at the first permission for which the system asks for a rationale.
     */
    private fun Array<String>.hasRationaleForAny(): Boolean {
        return any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(hostActivity(), permission)
        }
    }

    /**
     * The fragment itself is passed to the handler, together with the error type from the view
     * model.
     */
    private fun showError(error: GlobalErrorType) {
        errorHandler.handleError(this, error)
    }

    override fun onAttach(context: Context) {
        // The sequence holds only the application context. mapNotNull yields nothing when the
        // context is not a ComponentProvider or when its component is not a LimitsInjector, and
        // firstOrNull then returns null, which triggers the exception.
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() as? LimitsInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${LimitsInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${LimitsInjector::class.java.simpleName}>()`."
            )
        // Fills the @Inject lateinit fields; injection has to happen here, before onViewCreated
        // and the Compose UI read them.
        injector.inject(this)
    }


    companion object {
        /**
         * The argument key must match the key that dynatraceContext reads; only the context's
         * limitsContext string is stored, and it is wrapped in a new DynatraceLimitsContext when
         * read back.
         */
        fun newInstance(
            dynatraceLimitsContext: DynatraceLimitsContext
        ) = LimitsPreviewContactBottomSheet()
            .apply {
                arguments = Bundle().apply {
                    putString(
                        "argument_dynatrace_limits_context",
                        dynatraceLimitsContext.limitsContext
                    )
                }
            }
    }

}
