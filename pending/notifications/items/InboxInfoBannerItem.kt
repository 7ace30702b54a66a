/*
 * Draws a dismissible info card: an info icon, a message, a secondary action link that calls the
 * caller's onClick, and a close icon. Whether the card shows is held in remembered state inside
 * the composable, so closing it only lasts while this composition keeps that state. The caller is
 * never told that the card was closed, and the link never hides it. Optional accessibility text
 * can replace the visible message for screen readers.
 */
package notifications.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.K
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColorPalette
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.resources7.DrawableRes
import app.hyperlink.OneTextStyle
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import inbox.resources.InboxDrawables
import shapes.cornerShape
import textvalue.toLinkText

/**
 * Both text and number are string resource ids; number, when given, supplies the content
 * description read instead of the visible message.
 */
@Composable
fun InboxInfoBannerItem(
    text: Int,
    number: Int? = null,
    onClick: () -> Unit,
) {
    // Starts true so the card shows on first composition; remember keeps the flag across
    // recompositions, and the close icon is the only writer.
    val isExpanded = remember { mutableStateOf(true) }
    // Once isExpanded turns false the content plays its exit transition and then leaves the
    // composition.
    AnimatedVisibility(
        visible = isExpanded.value,
        exit = K()
    ) {
        // Null whenever number is null, which later leaves the message's semantics untouched.
        val test = number?.let { StringLoader.getString(it).text }
        // Shadows the text parameter, so from here on text means the resolved string, not the
        // resource id.
        val text = StringLoader.getString(text)
        // Modifier order matters: the first padding is outer margin outside the rounded
        // background, and the final 20dp padding is inner spacing inside it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppColorPalette.color31, cornerShape(10.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = DrawableRes.painter(DrawableIds.info),
                    null,
                    modifier = Modifier.size(20.dp),
                 )
                // weight(1f) gives this column all width left over after the two icons, keeping
                // the close icon pinned to the right edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth()
                        .padding(start = 8.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = text,
                        fontSize = 14.sp,
                        style = OneTextStyle.oneB300Regular(false),
                        modifier = Modifier.semantics {
                            // Only overrides when a description exists; otherwise screen readers
                            // fall back to the visible message text.
                            if (test != null) {
                                contentDescription = test
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Tapping the link calls onClick but leaves isExpanded alone, so the card
                    // stays visible unless the caller removes it.
                    FlameActionLink(
                        decoration = ActionLinkDecorationBuilder().apply {
                            setStyle(ActionLinkDecoration.Style.Variant.SECONDARY)
                        }.build(),
                        data = ActionLinkDataBuilder().apply {
                            // The same string feeds the visible link text and, below, its content
                            // description, so both stay in step.
                            setText(toLinkText(StringLoader.getString(ResourceIds2.info_banner_link)))
                        }.build(),
                        interaction = ActionLinkInteractionBuilder().apply {
                            setOnClick(onClick)
                        }.build(),
                        accessibility = ActionLinkAccessibilityBuilder().apply {
                            setContentDescription(StringLoader.getString(ResourceIds2.info_banner_link).toString())
                        }.build()
                    )
                }
                // Tapping the icon hides the banner
                Image(
                    painter = DrawableRes.painter(InboxDrawables.close),
                    contentDescription = StringLoader.getString(ResourceIds2.close_banner_description).toString(),
                    modifier = Modifier
                        .size(14.dp)
                        .clickable(
                            onClick = {
                                isExpanded.value = !isExpanded.value
                            }
                        )
                )
            }
        }
    }
}
