/*
 * Renders a column for a subscriptions product row with up to three optional parts: a heading, a
 * selector with an icon, and an info alert. Each part appears only when its input is present: text
 * must be non-empty, and title and alertText must be non-null. Callers can therefore pass any
 * combination, and with none of them the Column renders nothing inside. Spacing and typography are
 * read from FlameConfigState's current config at each use, not cached in this function.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode

@Composable
fun Alerts24SubscriptionsProductRow(
    text: String,
    title: String? = null,
    stateDescription: String = "",
    icon: FlameImage? = null,
    iconSize: Float = ProductCardDecoration.ImageSize.ImageSizeSmall.size(),
    alertText: String? = null,
    semanticsText: String
) {
    Column(modifier = Modifier) {
        // An empty string skips the heading and its padding entirely; for example, text = "" with
        // a title given shows only the selector.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = FlameConfigState.getConfig().spacing().primary(),
                    end = FlameConfigState.getConfig().spacing().primary(),
                    top = FlameConfigState.getConfig().spacing().primary(),
                    bottom = FlameConfigState.getConfig().spacing().secondary()
                ),
                style = FlameConfigState.getConfig().typography()
                    .titleStyle().invoke(true)
            )
        }
        if (title != null) {
            // clearAndSetSemantics in the modifier drops the semantics of the selector's children,
            // including the title and state description built below, so accessibility services
            // announce only semanticsText for this element.
            FlameSelectorVertical(
                text = AnnotatedAccessibilityBuilder().apply {
                    setTitle(AnnotatedString(title))
                    setDefaultStateDescription(stateDescription)
                }.build(),
                modifier = Modifier
                    .padding(
                        start = FlameConfigState.getConfig().spacing().tertiary(),
                        top = FlameConfigState.getConfig().spacing().secondary(),
                        end = FlameConfigState.getConfig().spacing().tertiary()
                    )
                    .clearAndSetSemantics { contentDescription = semanticsText },
                decoration = FlameSelectorDecorationBuilder().apply {
                    setIcon(icon)
                    // iconSize defaults to the small product-card image size, and setIcon receives
                    // null when the caller passes no icon.
                    setIconSize(iconSize)
                    // Mode and check style are fixed here rather than taken from parameters, so
                    // every row built by this function shows the same selector look.
                    setSelectorState(SelectorMode.Default)
                    setSelectorType(CheckStyle.DefaultCheckStyle)
                }.build(),
            )
        }
        // The same alertText string feeds both the visible text and the content description, so
        // the spoken alert always matches what is shown.
        if (alertText != null) {
            FlameAlert(
                modifier = Modifier
                    .padding(
                        start = FlameConfigState.getConfig().spacing().primary(),
                        top = FlameConfigState.getConfig().spacing().tertiary(),
                        end = FlameConfigState.getConfig().spacing().primary(),
                    ),
                decoration = AlertDecoration.Info,
                data = AlertDataBuilder().apply {
                    setText(AnnotatedString(alertText))
                }.build(),
                accessibility = AlertAccessibilityBuilder().apply {
                    setContentDescriptionText(alertText)
                }.build()
            )
        }
    }
}
