/*
 * Shows a help-center bottom sheet that explains why permissions are needed and offers to open the
 * app's system settings. On attach, it looks up a HelpCenterInjector from the application
 * context's component and injects itself, failing fast if none is found. The ui property wraps the
 * composable content in a Compose sheet configuration. The primary button starts the app-details
 * settings screen and then dismisses the sheet. The secondary button only dismisses it.
 */
package com.calnono.one.pl.helpcenter.ui.feature.bottomsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import helpcenter.di.HelpCenterInjector
import injection.ComponentHolder
import resources.ResourceIds
import app.hyperlink.OneTextStyle

class HelpcenterPermissionsRationaleBottomSheet : BottomSheet() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the injector from the component exposed by the application context
        val simpleName = HelpCenterInjector::class.java.simpleName
        // The one-element sequence yields null unless the application context is a ComponentHolder
        // whose component is also a HelpCenterInjector; either miss ends in the
        // IllegalStateException, whose message names the injector type via simpleName.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component() as? HelpCenterInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        // Runs on every attach, so a sheet that is attached again is injected again.
        injector.inject(this)
    }

    /**
     * The getter builds a fresh Compose configuration on each read rather than caching one.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            PermissionsRationaleUI()
        }

    @Composable
    fun PermissionsRationaleUI() {
        // The column sizes to its content and centers every child horizontally; the bottom padding
        // of 24dp is larger than the 16dp on the other sides.
        Column(
            modifier = Modifier.wrapContentHeight().background(Color.White)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // StringLoader.getString result is turned into a String with toString() before it is
            // passed to Text.
            Text(
                text = StringLoader.getString(ResourceIds.helpcenter_permissions_rationale_title).toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = OneTextStyle.title(true)
            )
            Text(
                text = StringLoader.getString(ResourceIds.helpcenter_permissions_rationale_description).toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = OneTextStyle.body(true)
            )
            // The primary button is given the Button role for accessibility services; clicking it
            // goes through onPrimaryButtonClick, which leaves the app for settings.
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Primary,
                text = StringLoader.getString(ResourceIds.helpcenter_permissions_rationale_settings_button).toString(),
                onClick = { onPrimaryButtonClick() },
                modifier = Modifier
                    .padding(top = 24.dp)
                    .wrapContentWidth()
                    .semantics {
                        setPrimaryButtonSemantics()
                    },
                enabled = true,
                elevated = true
            )
            // The secondary button sits 16dp below the primary one and only closes the sheet.
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Secondary,
                text = StringLoader.getString(ResourceIds.helpcenter_permissions_rationale_cancel_button).toString(),
                onClick = { onSecondaryButtonClick() },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .wrapContentWidth()
                    .semantics {
                        setSecondaryButtonSemantics()
                    },
                enabled = true,
                elevated = true
            )
        }
    }

    private fun onPrimaryButtonClick() {
        // Settings is launched before the dismiss, so the intent is started while the sheet is
        // still attached.
        openAppSettings()
        // The state-loss-tolerant dismiss is used so closing still goes through when the host may
        // already have saved its state on leaving for settings.
        dismissAllowingStateLoss()
    }

    private fun onSecondaryButtonClick() {
        dismissAllowingStateLoss()
    }

    /**
     * The primary and secondary helpers set the same role; they are kept separate so each button's
     * semantics can be changed on its own.
     */
    private fun SemanticsPropertyReceiver.setPrimaryButtonSemantics() {
        role = Role.Button
    }

    private fun SemanticsPropertyReceiver.setSecondaryButtonSemantics() {
        role = Role.Button
    }

    // Opens the system settings screen of this app so the user can grant permissions
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a URI such as package:<this app's package name>, which points the details screen
        // at this app rather than another one.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
