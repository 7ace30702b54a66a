/*
 * Composables that draw a settings screen: a section with an icon, a heading title, the caller's
 * content and a full-width divider; an item row with a title, a subtitle, an optional action link
 * and an optional toggle switch; a skeleton placeholder shaped like a section; and a fixed item
 * height. The item never stores switch state. It shows whatever isChecked reports, and both the
 * TalkBack row and the switch pass changes to onToggled, so the caller must update isChecked for
 * the display to change. Text styles and the divider colour are read from
 * FlameConfigState.getConfig() on each composition.
 */
package app.blik.settings

import accessibility.applySemantics
import accessibility.LocalTalkBackEnabled
import accessibility.plainToAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.SkeletonItem
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleSwitchInteractionHolder

/**
 * Both optional parts are independent. With both null, the row shows only the title and subtitle.
 * With both set, the link sits under the subtitle and the switch sits on the right.
 */
@Composable
fun BlikSettingItem(title: String,subtitle: String, modifier: Modifier = Modifier, switchData: SettingItemSwitchData? = null, actionLinkData: SettingItemActionLinkData? = null) {
    // Read once and used twice, so the row modifier and the switch semantics agree. When it is
    // false or there is no switch, semantics(true) merges the children into one focusable node, so
    // title and subtitle are read together.
    val localTalkBack = LocalTalkBackEnabled.current
    // With TalkBack on and a switch present, the whole row acts as the switch
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = if (localTalkBack && switchData != null) modifier.toggleable(value = switchData.isChecked, role = Role.Switch , onValueChange = { switchData.onToggled(it) }) else modifier.semantics(true) {} ) {
        // weight(1f) gives the text column all width left after the switch, so long titles wrap
        // instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = FlameConfigState.getConfig().typography.bodyLargeStrong.invoke(true)
            )
            Text(
                text = subtitle,
                style = FlameConfigState.getConfig().typography.bodyMediumDefault.invoke(true)
            )
            // The link's text, click handler and content description all come from actionLinkData,
            // each passed through its own builder.
            if (actionLinkData != null) {
                FlameActionLink(
                    data =
                    ActionLinkDataBuilder()
                        .apply {
                            setText(plainToAnnotatedString(actionLinkData.text))
                        }
                        .build(),
                    interaction =
                    ActionLinkInteractionBuilder()
                        .apply {
                            setOnClick(actionLinkData.onClicked)
                        }
                        .build(),
                    accessibility =
                    ActionLinkAccessibilityBuilder()
                        .apply {
                            setContentDescription(actionLinkData.contentDescription)
                        }
                        .build()
                )
            }
        }
        if (switchData != null) {
            // The displayed state is recomputed from switchData.isChecked on every composition,
            // so it shows whatever switchData reports.
            val stateSwitch = if(switchData.isChecked) ToggleSwitchData.ON else ToggleSwitchData.OFF
            FlameToggleSwitch(
                modifier = Modifier.padding(start = 8.dp).clearAndSetSemantics {
                    applySemantics(localTalkBack, switchData.switchTag)
                },
                data = stateSwitch,
                interaction =
                ToggleSwitchInteractionHolder()
                    .apply {
                        // The switch reports a ToggleSwitchData, which is mapped to a Boolean: ON
                        // gives true and any other value gives false. The switch's data still
                        // comes from isChecked, so tapping an OFF switch only calls
                        // onToggled(true) and changes nothing on screen until isChecked changes.
                        setOnClick {
                            switchData.onToggled(
                                it == ToggleSwitchData.ON
                            )
                        }
                    }
                    .createInteraction())
        }
    }

}

/**
 * content runs inside the padded inner Column, 16dp below the title row. The divider is outside
 * that Column, so it spans the full width without the 16dp inset.
 */
@Composable
fun BlikSettingsSection(painter: Painter, title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.Top) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // contentDescription is null because the icon is decorative and the title beside
                // it carries the meaning. The 31dp size matches the placeholder in
                // BlikSettingsSectionSkeleton.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(31.00.dp)
                )
                // heading() marks the title as a heading node, so screen readers can jump between
                // sections by heading.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 8.dp).semantics { this.heading() },
                    style = FlameConfigState.getConfig().typography.headlineMedium.invoke(true)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            content()
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(FlameConfigState.getConfig().colors().divider)

        )
    }
}

/**
 * Mirrors BlikSettingsSection's padding: a 31dp icon block and a title bar, then bars for one item
 * with 16dp and 4dp gaps. It draws no divider.
 */
@Composable
fun BlikSettingsSectionSkeleton(shape: ShapeProvider) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top) {
        Row {
            SkeletonItem(shape, Modifier.size(31.dp))
            SkeletonItem(shape, Modifier.padding(start = 8.dp).fillMaxWidth().height(31.dp))
        }
        SkeletonItem(shape, Modifier.padding(top = 16.dp).width(268.dp).height(24.dp))
        SkeletonItem(shape, Modifier.padding(top = 4.dp).fillMaxWidth().height(20.dp))

    }

}

/**
 * A constant, not measured from the composed layout, so changes to paddings or text styles above
 * do not change what getItemHeight returns.
 */
private val itemHeight = 127.dp
fun getItemHeight() = itemHeight
