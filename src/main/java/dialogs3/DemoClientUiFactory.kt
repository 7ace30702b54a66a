/*
 * Provides the demo variant of the client UI factory, returning a DemoNewPopupRenderingComponent
 * for popups and a theme built straight from the fast customization config. It holds no state, so
 * every call constructs fresh objects.
 */
package dialogs3

import com.zennotor.vcc.android.components.popup.DemoNewPopupRenderingComponent
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import com.zennotor.vcc.android.dialogs.material.theme.dialogTheme
import com.zennotor.vcc.android.dialogs.material.theme.dialogTheme
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import dialog.DialogManager
import interaction.pelvitor.exit.ExitActionsNavigator

/**
 * Inherits createPdfHelper unchanged, since the base class does not open it for overriding.
 */
class DemoClientUiFactory : ClientUiFactory() {
    /**
     * The theme built from the config.
     */
    override fun createDialogTheme(fastCustomizationConfig: FastCustomizationConfig): DialogTheme =
        dialogTheme(fastCustomizationConfig).build()

    override fun createPopupRenderingComponent(
        applicationConfigurationProvider: IClientApplicationConfigurationProvider,
        textResourcesProvider: ITextResourcesProvider,
        clientWindowStateController: ClientWindowStateController,
        exitActionsNavigator: ExitActionsNavigator,
        dialogsManager: DialogManager
    ): PopupRenderingComponent {
        // Each collaborator is forwarded unchanged and in the order received, so the demo
        // component sees exactly what the caller passed, with no wrapping or defaults added here.
        return DemoNewPopupRenderingComponent(
            applicationConfigurationProvider,
            textResourcesProvider,
            clientWindowStateController,
            exitActionsNavigator,
            dialogsManager
        )
    }
}
