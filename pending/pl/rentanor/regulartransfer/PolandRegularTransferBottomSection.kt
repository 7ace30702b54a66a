/*
 * Supplies a Poland-specific SwitchInputContent. It is bound in AppScope in place of the default
 * SwitchInputContentImpl, so the injector provides this class wherever SwitchInputContent is
 * requested. Its composable renders an info-styled Flame alert with localized text and a test tag
 * taken from DateTags.
 */
package pl.rentanor.regulartransfer

import androidx.compose.runtime.Composable
import app.resources5.ResourceIds2
import app.sendmoney.tracking.DateTags
import app.sendmoney.transfer.SwitchInputContent
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.TransferInputViewState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [SwitchInputContent.SwitchInputContentImpl::class]
)
class PolandRegularTransferBottomSection @Inject constructor() : SwitchInputContent {
    /**
     * One DateTags instance is kept for the object's lifetime and reused on every composition.
     */
    private val content = DateTags()

    @Composable
    override fun regularTransferBottomSectionItem(closeClickListener: () -> Unit, viewState: TransferInputViewState) {
        // Passed as the alert's testTag so UI tests can locate the alert.
        val tag = content.alertTag()

        FlameAlert(
            model =
            AlertDataBuilder()
                .apply { text(StringLoader.getString(ResourceIds2.regular_transfer_alert_text)) }
                .build(),
            style = AlertDecoration.Info,
            testTag = tag
        )
    }
}
