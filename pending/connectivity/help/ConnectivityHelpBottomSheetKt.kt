/*
 * Builds and shows the connectivity help bottom sheet. showConnectivityHelp loads the title, text,
 * sub text, support label and four tips from LocalizedStrings and reads the offline-support flag
 * from SettingsStore. It hands these to the sheet as a ConnectivityHelpContent, along with a
 * ConnectivityHelpActions whose click dials support, and then shows the sheet. ConnectivityLayout
 * renders that content as a column: title, text, a tip list built from TipsList and DashDivider,
 * sub text, and an optional support button. All test tags come from one testTag prefix, so with
 * the default prefix the second tip is tagged "bottomSheet_help_tip2".
 */
package connectivity.help

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import app.config.SettingsStore
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.presentation.manager.connectivity.bottomsheet.ConnectivityHelpBottomSheet
import com.calnono.one.presentation.manager.connectivity.bottomsheet.track.ConnectivityHelpTracker
import com.calnono.one.presentation.manager.connectivity.bottomsheet.track.ConnectivityHelpTrackerTag.ConnectivityHelp.OperativeType
import theme.FlameTheme

/**
 * Stacks everything top-aligned in a column that wraps its content height, with the theme
 * background behind it.
 */
@Composable
fun ConnectivityLayout(
    content: ConnectivityHelpContent,
    actions: ConnectivityHelpActions,
    testTag: String = "bottomSheet_help",
    theme: FlameTheme
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(theme.decisionColors.background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = content.title,
            style = theme.getDecisionTypography().heading()(true),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = theme.getSpacing().titleSpacing())
                .tag("${testTag}_title")
        )

        Text(
            text = content.text,
            style = theme.getDecisionTypography().body()(true),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = theme.getSpacing().contentSpacing())
                .tag("${testTag}_text")

        )

        // Tip positions are 1-based, and only the final tip gets isLast set. For four tips the
        // positions are 1 to 4, and only tip 4 adds a closing divider. An empty list renders no
        // tips and no dividers.
        content.tips.forEachIndexed { index, tip ->
            TipsList(tip, index.plus(1), index + 1 == content.tips.size, testTag, theme)
        }

        Text(
            text = content.subText,
            style = theme.getDecisionTypography().body()(true),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = theme.getSpacing().contentSpacing())
                .tag("${testTag}_content")
        )

        // The button is composed only when the flag is true. Otherwise the column ends with the
        // sub text.
        if (content.isOfflineContactSupportEnabled)
            PelmeTor(
                modifier = Modifier
                    .padding(vertical = theme.getSpacing().contentSpacing()),
                colors = ButtonColors2.SecondaryColors,
                buttonSize = ButtonSize.Medium(fullWidth = true),
                buttonText = content.contactSupportText.plainToAnnotatedString(),
                isEnabled = true,
                buttonLabel = "${testTag}_primaryButton",
            ) {
                // The safe call means a ConnectivityHelpActions built without a callback gives a
                // button whose click does nothing.
                actions.pelmeTorOnClick?.invoke()
            }
    }
}

/**
 * Draws one straight line along the top edge, from x = 0 to the full width. The stroke width is
 * taken from the canvas height, which is fixed at 1 dp.
 */
@Composable
fun DashDivider(theme: FlameTheme) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        drawLine(
            color = theme.getDecisionColors().divider(),
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(0f, 0f), 0f)
        )
    }
}

/**
 * Draws a divider above each tip, and an extra divider below the last one, so n tips produce n + 1
 * dividers. index only feeds the test tag.
 */
@Composable
fun TipsList(
    tip: String,
    index: Int,
    isLast: Boolean = false,
    testTag: String,
    theme: FlameTheme
) {
    DashDivider(theme)
    Text(
        text = tip,
        style = theme.getDecisionTypography().body()(true),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = theme.getSpacing().contentSpacing(), vertical = theme.getSpacing().contentSpacing())
            .tag("${testTag}_tip$index")
    )
    if (isLast) DashDivider(theme)
}

/**
 * Fills the receiver sheet with content and actions, then shows it and returns the same instance
 * so callers can keep a reference.
 */
fun ConnectivityHelpBottomSheet.showConnectivityHelp(
    config: BottomSheetConfig?,
    fragmentManager: FragmentManager,
    intentManager: IntentNavigator,
    connectivityHelpTracker: ConnectivityHelpTracker,
    staticAppConfig: SettingsStore,
    stringLoader: LocalizedStrings
): ConnectivityHelpBottomSheet {
    // A null config skips setConfig entirely.
    config?.let { setConfig(it) }
    val isOfflineContactSupportEnabled =
        staticAppConfig.getBoolean("isOfflineContactSupportEnabled", false)
    // The tips are kept in this fixed order, and their list order becomes their 1-based positions
    // in the tags.
    val tips = listOf(
        stringLoader.getString(ResourceIds2.connectivityHelpTip1).toString(),
        stringLoader.getString(ResourceIds2.connectivityHelpTip2).toString(),
        stringLoader.getString(ResourceIds2.connectivityHelpTip3).toString(),
        stringLoader.getString(ResourceIds2.connectivityHelpTip4).toString()
    )
    // The arguments are positional and must follow the constructor order: title, text, subText,
    // contactSupportText, tips, flag.
    setHelpState(
        ConnectivityHelpContent(
            stringLoader.getString(ResourceIds2.connectivityHelpTitle).toString(),
            stringLoader.getString(ResourceIds2.connectivityHelpText).toString(),
            stringLoader.getString(ResourceIds2.connectivityHelpSubText).toString(),
            stringLoader.getString(ResourceIds2.connectivityHelpContactSupport).toString(),
            tips, isOfflineContactSupportEnabled
        )
    )
    setSupportState(
        ConnectivityHelpActions {
            callSupportTeam(intentManager, staticAppConfig, connectivityHelpTracker)
        }
    )
    // This tag is the same string as ConnectivityLayout's default testTag.
    show(fragmentManager, "bottomSheet_help")
    return this
}

private fun callSupportTeam(
    intentManager: IntentNavigator,
    staticAppConfig: SettingsStore,
    connectivityHelpTracker: ConnectivityHelpTracker
) {
    // The number is read on each call rather than cached, then passed to dialPhone. The support
    // event is tracked after the dial request.
    val supportPhone = staticAppConfig["consultiveUserSupportPhone"]
    intentManager.dialPhone(supportPhone)
    connectivityHelpTracker.trackEvent(OperativeType.UNSTABLE_CONNECTION_SUPPORT_TEAM)
}
