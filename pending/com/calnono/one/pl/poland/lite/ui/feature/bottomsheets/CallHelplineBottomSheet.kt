/*
 * Shows a helpline prompt as a bottom sheet, with an icon, a centered description, an optional
 * subtitle and a single button, all drawn in Compose. The ui property hands out one Compose body,
 * which takes its theme from bottomSheetViewModel each time it composes. onAttach must inject
 * eventLogger and analyticsTracker first, because the button handler and onDestroy both read these
 * lateinit fields. Pressing the button logs an event and then asks analyticsTracker to dial the
 * primary help center number. Destroying the sheet logs a separate close event.
 */
package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import app.helpcenter.HelpCenterPhoneNumbers
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import poland.lite.injection.DortaRexInjector
import resourceids3.DrawableIds
import brand.BrandTheme
import javax.inject.Inject
import kotlin.sequences.sequenceOf
import component.ComponentProvider
import theme.ThemeConfig

class CallHelplineBottomSheet : BottomSheet() {
    /**
     * Reading this field before onAttach has injected it throws
     * UninitializedPropertyAccessException, since it is lateinit.
     */
    @Inject
    lateinit var eventLogger: DynatraceLogger

    /**
     * In this class it is used only to dial the helpline number in onCallHelplineSelected.
     */
    @Inject
    lateinit var analyticsTracker: IntentNavigator

    /**
     * This object is built once per fragment instance, but the lambda reads
     * bottomSheetViewModel.themeConfig at composition time, not at construction time.
     */
    private val sheetContent = BottomSheetConfig.Compose {
        CallHelplineContent(config = bottomSheetViewModel.themeConfig)
    }

    /**
     * Injection runs here so eventLogger and analyticsTracker are set before any click or
     * onDestroy uses them. It throws IllegalStateException when the application context is not a
     * ComponentProvider whose component is a DortaRexInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? DortaRexInjector }
        // A null here covers two failures: the application context is not a ComponentProvider, or
        // its component is not a DortaRexInjector.
        if (injector == null) {
            val simpleName = DortaRexInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    /**
     * Every read returns the same sheetContent object, so reading ui repeatedly does not rebuild
     * the content.
     */
    override val ui: BottomSheetConfig get() {
        return sheetContent
    }

    @Composable
    fun CallHelplineContent(config: ThemeConfig) {
        val description = StringLoader.getString(ResourceIds2.helplineDescription)
        // The subtitle may be null. In that case the block at the titleOptional check adds
        // nothing.
        val titleOptional = StringLoader.getString(ResourceIds2.helplineSubtitle)
        val buttonText = StringLoader.getString(ResourceIds2.helplineButton)
        // mergeDescendants = true lets accessibility services treat the column's children as one
        // combined node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(config.theme.colors.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // The empty contentDescription and clearAndSetSemantics together keep the icon out of
            // the accessibility tree.
            Image(
                imageVector = BrandTheme.vectorIcon(ImageVector.Companion, DrawableIds.iconEye),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(98.dp, 98.dp)
                    .clearAndSetSemantics { }

            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        SemanticsPropertiesKt.d0(this, description.toString())
                        SemanticsPropertiesKt.v(this)
                    },
                textAlign = TextAlign.Center,
                style = config.theme.typography.primaryTextStyle(true)
            )
            // A subtitle adds an 8 dp spacer and its text only when it is non-null. With null, the
            // description is followed directly by the 32 dp gap before the button.
            titleOptional?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it, modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = config.theme.typography.secondaryTextStyle(true)
                )
            }
            // These two 16 dp spacers stack into a 32 dp gap above the button.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(16.dp))
            // The accessibility description is the same text as the visible label, and the button
            // is always enabled.
            PelmeTor(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonStyle.Colors.SecondaryColors,
                buttonSize = ButtonSize.Medium(),
                buttonText = buttonText,
                isEnabled = true,
                contentDescription = buttonText.toString(),
                onClick = {
                    onCallHelplineSelected()
                }
            )
        }

    }

    /**
     * The event is logged before dialing, so an exception from sendMessage would stop the dial
     * from starting.
     */
    private fun onCallHelplineSelected() {
        eventLogger.sendMessage("[Pulpit_Lite] Wybranie opcji dzwonienia na infolinię/call after Call Contact Center option")
        analyticsTracker.dialPhone(HelpCenterPhoneNumbers.getPrimaryNumber())
    }

    /**
     * This close event is sent whenever the fragment is destroyed, whether or not the button was
     * pressed. It is logged before super.onDestroy runs.
     */
    override fun onDestroy() {
        eventLogger.sendMessage("[Pulpit_Lite] Zamknięcie informacji po zadzwoń na infolinię/closed message after Call Contact Center option")
        super.onDestroy()
    }

}
