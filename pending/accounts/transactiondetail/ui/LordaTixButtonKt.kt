/*
 * Renders the floating help button for a transaction detail from a HelpButtonBubbleModel. The
 * model's click callbacks go into an interaction object. The label, icon and button style come
 * from shared resources and the model's style value.
 */
package accounts.transactiondetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.accounttransaction.items.HelpButtonBubbleModel
import app.ids3.IconKeys
import app.resources5.ResourceIds
import app.theme.BrandTheme
import app.ui.wrapper.FlameImage
import com.calnono.one.components.view.button.lordatix.LordaTixButtonStyle
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButton
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonAccessibility
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonData
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun LordaTixButton(
    modifier: Modifier = Modifier,
    model: HelpButtonBubbleModel,
    isPreviousBubble: Boolean
) {
    // Keyed only on isPreviousBubble, so the interaction and the callbacks it captured are rebuilt
    // when that flag changes and reused on other recompositions.
    val buttonInteraction = remember(isPreviousBubble) {
        // Label expansion starts from isPreviousBubble and is held in Compose state owned by this
        // remembered object.
        LordaTixFloatingButtonInteraction(
            onCTAClicked = model.onCTAClicked,
            onMoreClicked = model.onMoreClicked,
            isLabelExpanded = mutableStateOf(isPreviousBubble)
        )
    }
    LordaTixFloatingButton(
        modifier = modifier,
        data = LordaTixFloatingButtonData(
            label = StringLoader.getString(ResourceIds.lordaTixLabel).toString(),
            icon = FlameImage.Vector(BrandTheme.vectorIcon(ImageVector.Companion, IconKeys.lordaTixIcon)),
            buttonStyle = LordaTixButtonStyle.factory.from(model.helpBubbleButtonStyle)
        ),
        interaction = buttonInteraction,
        accessibility = LordaTixFloatingButtonAccessibility(isAccessible = true)
    )
}
