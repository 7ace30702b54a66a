/*
 * Builds a scrollable screen of biometric option rows under a title bar whose back icon calls
 * onBack. Each WelmeNoBiometricSwitch becomes a row with a title and toggle, then a description,
 * an optional autologin info box and a divider. The title colour, switch state and switch
 * decoration come from the item's isEnabled and isChecked flags. Every tap goes through
 * DebouncedClick, which runs item.action. Whether the whole row or only the switch takes the click
 * depends on whether a screen reader with touch exploration is active.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import accessibility.isScreenReaderClickDisabled
import accessibility.tag
import accessibility.toTitleText
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDataBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import com.calnono.one.pl.personalarea.ui.feature.biometric.BiometricSwitchTypeTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources.DrawableRes
import localization.R
import solleno.WelmeNoBiometricSwitch
import app.theme2.AppColorPalette
import toggleswitch.FlameToggleSwitch
import toggle.ToggleSwitchAccessibilityBuilder
import toggle.ToggleSwitchInteractionBuilder
import app.hyperlink.OneTextStyle

@Composable
fun BiometricSetupView(
    items: List<WelmeNoBiometricSwitch>,
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // The caller's modifier adds system bar insets and the screen background to the Scaffold.
    Scaffold(
        modifier = modifier.systemBarsPadding().background(AppColorPalette.backgroundColor),
        topBar = {
            val navBarAccessibilityData = NavigationBarAccessibilityBuilder().apply {
                // Gives the back icon a spoken label, since it has no visible text.
                setStartIconContentDescription(stringResource(R.string._base_back))
            }.build()
            val navBarData = NavigationBarDataBuilder().apply {
                // The localized title is passed through toTitleText before it reaches the bar.
                setTitle(stringResource(R.string.fpo_pia_springboard_access_data_buttonText).toTitleText())
            }.build()
            val navBarDecoration = NavigationBarDecorationBuilder().apply {
                setType(NavigationBarDecoration.TitleBack)
                setLabelVisible(true)
                setStyle(NavigationBarDecoration.WhiteStyle)
            }.build()
            val navBarInteraction = NavigationBarInteractionBuilder().apply {
                // A tap on the back icon calls onBack directly, without the debounce used for the
                // switches.
                setStartIconOnClick(onBack)
            }.build()
            FlameNavigationBar(
                data = navBarData,
                decoration = navBarDecoration,
                modifier = Modifier.fillMaxSize(),
                interaction = navBarInteraction,
                accessibility = navBarAccessibilityData
            )
        },
        content = { paddingValues ->
            Column(
                modifier = modifier
                    .padding(paddingValues)
                    .background(AppColorPalette.backgroundColor)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Items are drawn in list order, with nothing between them. An empty list leaves
                // an empty scroll area under the bar.
                items.forEach { item ->
                    showWelmeNoOption(item)
                }
            }
        })
}
@Composable
private fun WelmeNoOptionSwitchView(
    item: WelmeNoBiometricSwitch
) {
    // Read here because the Row and switch modifiers below need it to look up the
    // AccessibilityManager.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let {
                // With TalkBack active the whole row handles the click
                val accessibilityManager: AccessibilityManager? = ContextCompat.getSystemService(
                    context,
                    AccessibilityManager::class.java
                )
                // The row becomes clickable only when accessibility is on, touch exploration is
                // on, and isScreenReaderClickDisabled() returns false. The switch modifier below
                // tests the negation, so the row and the switch never both get the clickable
                // modifier.
                if (accessibilityManager != null && 
                    accessibilityManager.isEnabled && 
                    accessibilityManager.isTouchExplorationEnabled && 
                    !isScreenReaderClickDisabled()) {
                    // A new DebouncedClick is built on each recomposition. Its 450 ms window still
                    // holds across taps, because the last accepted time is kept in
                    // TimestampHolder, not in the instance.
                    it.then(Modifier.clickable(role = Role.Switch, onClick = DebouncedClick(450L, item)))
                } else it
            }
            .padding(16.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        // The title is tagged with the item's type tag, the same value passed as the switch's tag.
        Text(
            text = StringLoader.getString(item.title),
            color = textColor(item.isEnabled),
            modifier = Modifier.tag(item.type.tag),
            style = OneTextStyle.optionTitleText()
        )

        FlameToggleSwitch(
            data = item.toggleSwitchData,
            modifier = Modifier
                .padding(start = 7.dp)
                .let {
                    // Without TalkBack the switch itself handles the click
                    val accessibilityManager: AccessibilityManager? = ContextCompat.getSystemService(
                        context,
                        AccessibilityManager::class.java
                    )
                    // This is the exact negation of the row's condition, so outside touch
                    // exploration the switch itself takes the click.
                    if (!(accessibilityManager != null &&
                            accessibilityManager.isEnabled &&
                            accessibilityManager.isTouchExplorationEnabled &&
                            !isScreenReaderClickDisabled())) {
                        it.then(Modifier.clickable(role = Role.Switch, onClick = DebouncedClick(450L, item)))
                    } else it
                },
            decoration = item.toggleSwitchDecoration,
            accessibility = ToggleSwitchAccessibilityBuilder().apply {
                // Label, hint and role description are fixed strings, the same for every item.
                setLabel(StringLoader.getString(R.string.accessibility_switch_label).toString())
                setHint(StringLoader.getString(R.string.accessibility_switch_hint).toString())
                setRoleDescription(StringLoader.getString(R.string.accessibility_switch_role).toString())
                // The spoken state is chosen from isChecked alone.
                setStateDescription(
                    if (item.isChecked) {
                        StringLoader.getString(R.string.accessibility_switch_on).toString()
                    } else {
                        StringLoader.getString(R.string.accessibility_switch_off).toString()
                    }
                )
            }.build(),
            interaction = ToggleSwitchInteractionBuilder().apply {
                // The switch's own toggle callback also goes through the debounce. If this and the
                // clickable modifier fire for one tap within 450 ms of each other, the action runs
                // only once.
                setOnToggle { DebouncedClick(450L, item).invoke() }
            }.build(),
            tag = item.type.tag
        )
    }
    // The description sits below the Row, not inside it, so it is not part of the row's merged
    // semantics. Its 16 dp padding lines it up with the row content.
    Text(
        text = StringLoader.getString(item.description),
        color = textColor(item.isEnabled),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = OneTextStyle.optionDescriptionText()
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Shown only for a disabled AUTO item.
    if (item.showInfo) {
        AutologinInformationBox()
    }

    Divider(
        color = AppColorPalette.dividerColor,
        thickness = 1.dp
    )
}
/**
 * Public entry point that only delegates to the private row view.
 */
@Composable
fun showWelmeNoOption(item: WelmeNoBiometricSwitch) {
    WelmeNoOptionSwitchView(item)
}
@Composable
private fun AutologinInformationBox() {

    // The padding order matters. The first padding is an outer margin outside the rounded fill,
    // while the second is inner spacing inside the clipped background.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so screen readers skip the decorative icon and read only the
        // text.
        Icon(
            painter = painterResource(DrawableRes.ic_diamond_orange_24dp),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = StringLoader.getString(R.string.fpo_pia_security_autologin_informationBox),
            style = OneTextStyle.infoBoxText()
        )
    }
}

/**
 * Enabled items use black text, and disabled items use the palette's disabled colour.
 */
private fun textColor(isEnabled: Boolean): Color =
    if (isEnabled) Color.Black else AppColorPalette.disabledTextColor

/**
 * The decoration follows isEnabled alone, because the first two branches between them cover both
 * of its values.
 */
private val WelmeNoBiometricSwitch.toggleSwitchDecoration: ToggleSwitchDecoration
    get() = when {
        !isEnabled -> ToggleSwitchDecoration.Disable
        isEnabled -> ToggleSwitchDecoration.Enabled
        isChecked -> ToggleSwitchDecoration.Enabled
        else -> ToggleSwitchDecoration.Disable
    }

/**
 * A disabled item always shows OFF, even if checked. For example, isEnabled=false with
 * isChecked=true gives OFF, and isEnabled=true with isChecked=true gives ON.
 */
private val WelmeNoBiometricSwitch.toggleSwitchData: ToggleSwitchData
    get() = when {
        !isEnabled -> ToggleSwitchData.OFF
        isChecked -> ToggleSwitchData.ON
        else -> ToggleSwitchData.OFF
    }

// The autologin info box is shown only for a disabled AUTO switch
private val WelmeNoBiometricSwitch.showInfo: Boolean
    get() = !isEnabled && type == BiometricSwitchTypeTag.AUTO

/**
 * Fill colour used only by the autologin info box.
 */
private val backgroundColor = Color(0xFFFFFAEB)
