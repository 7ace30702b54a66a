/*
 * Lays out a BLIK summary screen as a vertical column: a fixed summary image, a title, a label and
 * the formatted PLN amount, then an optional rounded shortcut button and a large primary button at
 * the bottom. Both buttons take their text and click lambda from SummaryButtonData. The shortcut
 * click is also debounced through TimestampHolder.
 */
package solretor

import accessibility.plainToAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import formatting.formatPln
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import app.util.android.TimestampHolder
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonInteractionBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose as flameShortcutRoundedButtonCompose
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import java.math.BigDecimal

@Composable
fun BlikV2SummaryView(
    title: AnnotatedString,
    label: String,
    amount: BigDecimal,
    pelmeTor: SummaryButtonData,
    shortcutButton: SummaryButtonData
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is decorative, so its content description is null and screen readers skip it.
        Image(
            painter = painterResource(id = DrawableIds.summaryImage),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(80.dp)
        )

        // The title, and the amount below it, are marked invisible to accessibility services, so
        // screen readers skip both of them and read only the label of these three texts.
        Text(
            text = title,
            modifier = Modifier.semantics {
                invisibleToUser()
            },
            style = MaterialTheme.typography.h5
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.body1
        )
        Text(
            text = amount.formatPln(),
            modifier = Modifier
                .padding(top = 24.dp)
                .semantics {
                    invisibleToUser()
                },
            style = MaterialTheme.typography.h5
        )

        // The shortcut button is drawn only when both its text and its icon are non-null. If
        // either is missing, nothing is shown in its place.
        shortcutButton.buttonText?.let { buttonText ->
            shortcutButton.buttonIcon?.let { buttonIcon ->
                flameShortcutRoundedButtonCompose(
                    roundedButtonData = FlameShortcutRoundedButtonDataBuilder().apply {
                        setText(buttonText)
                        // The same text serves as the visible text, the info tag label, the tag's
                        // accessibility label and the content description.
                        setTagData(
                            InfoTagDataBuilder().apply {
                                setLabel(buttonText.plainToAnnotatedString())
                                setAccessibilityLabel(buttonText)
                            }.build()
                        )
                        setIcon(FlameImage.Resource(buttonIcon))
                        setContentDescription(buttonText)
                    }.build(),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    decoration = RoundedButtonDecorationBuilder().apply {
                        setIconColor(null)
                        setType(FlameShortcutButtonType.VERTICAL)
                    }.build(),
                    interaction = RoundedButtonInteractionBuilder().apply {
                        // TimestampHolder is read statically, so any other code that sets it also
                        // delays this button. Example: with 1000 ms stored, a click at 1300 gives
                        // 300, which is not above 450, so the click is dropped. A click at 1451
                        // gives 451 and runs. Dropped clicks leave the timestamp unchanged, so
                        // they do not extend the wait.
                        setOnClick {
                            // Ignores clicks repeated within 450 ms
                            val elapsedMillis = SystemClock.elapsedRealtime()
                            val actionAllowed =
                                elapsedMillis - TimestampHolder.getTimestamp() > 450L

                            if (actionAllowed) {
                                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                shortcutButton.buttonClicked()
                            }
                        }
                    }.build(),
                    shortcutConfig = ShortcutConfigBuilder().apply {
                        setEnabled(true)
                    }.build()
                )
            }
        }

        // The weighted spacer takes the column's remaining height, which pushes the primary button
        // to the bottom when the column is given a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        // Only the text and click handler of the primary button's data are used. Its buttonIcon is
        // ignored, and a null buttonText is passed through as the title.
        FlamePelmeTor(
            data = PelmeTorData(title = pelmeTor.buttonText),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true)
            ),
            interaction = PelmeTorInteraction(onClick = pelmeTor.buttonClicked)
        )
    }
}
