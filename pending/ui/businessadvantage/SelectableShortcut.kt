/*
 * Composables for a shortcut-picking screen: an empty slot drawn as a dashed circle with a
 * caption, a shortcut button that reacts to being selected or disabled, and a helper that picks
 * the add or remove badge. The caller owns all state and passes it in as flags, so each piece only
 * reflects what it is given.
 */
package ui.businessadvantage

import accessibility.tag
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resids2.DrawableIds
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.shortcut.InfoBadge
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonCompose
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonData
import com.calnono.one.ui.compose.extension.shake
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ui.wrapper.FlameImage
import theme.FlameTheme

@Composable
fun DashedCircle() {
    // The stroke width is in pixels, not dp. The dash pattern is 10px drawn then 10px gap, and
    // phase 0 starts the outline on a drawn dash.
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 10f), phase = 0f)
    )
    Box(
        modifier = Modifier
            .size(56.dp, 56.dp)
            .drawBehind {
                // With no radius or center given, the circle is centered and its radius is half
                // the smaller side of the 56dp box. The stroke sits on that edge, so half its
                // width falls outside the box.
                drawCircle(
                    color = AppColorPalette.color12,
                    style = stroke
                )
            }
    )
}

@Composable
fun EmptyShortcutSpace(modifier: Modifier = Modifier, tagValue: String) {
    // The slot is a fixed 90dp wide. semantics(true) merges the circle and caption so
    // accessibility reads them as one node, found by tagValue.
    Column(
        modifier = modifier
            .width(90.dp).padding(top = 16.dp)
            .tag(tagValue)
            .semantics(true) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DashedCircle()

        Text(
            text = StringLoader.getString(ResourceIds2.emptyShortcutSpaceText),
            color = AppColorPalette.color12,
            fontSize = with(LocalDensity.current) {
               FlameTheme().getFlameFontStyle().getFontSize().dp.toSp()
            },
            textAlign = TextAlign.Center,
            lineHeight = with(LocalDensity.current) {
               FlameTheme().getFlameFontStyle().getLineHeight().dp.toSp()
            }
        )
    }
}

@Composable
fun SelectableShortcut(
    modifier: Modifier = Modifier,
    isDisabled : Boolean = false,
    isSelected : Boolean,
    data : ShortcutRoundedButtonData
){
    // The transition is remembered, so the shake keeps running across recompositions instead of
    // restarting.
    val transition = rememberInfiniteTransition("transition")
    ShortcutRoundedButtonCompose(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shake(!isDisabled && !isSelected, transition = transition)
            .scale(if (isSelected) 1.2f else 1f)
            .alpha(if (isSelected) 0.9f else 1f)
            .semantics(true) { },
        data = data
    )
}


/**
 * Returns null when hidden, so no badge is shown. Otherwise isSelected picks both the icon and the
 * tag: selected gives the "_sel" icon with tag "remove", unselected gives the outline icon with
 * tag "add".
 */
@Composable
fun getInfoBadge(hidden: Boolean, isSelected: Boolean): InfoBadge? =
    if (hidden) {
        null
    } else {
        InfoBadge(
            icon = FlameImage.Resource(
                if (isSelected) DrawableIds.ico_flame_badge_outline_sel else DrawableIds.ico_flame_badge_outline
            ),
            size = 24.dp,
            tag = if (isSelected) "remove" else "add"
        )
    }
