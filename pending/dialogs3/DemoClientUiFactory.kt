package dialogs3

import com.zennotor.vcc.android.components.popup.DemoNewPopupRenderingComponent
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import com.zennotor.vcc.android.dialogs.material.theme.dialogTheme
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import dialog.DialogManager
import interaction.pelvitor.exit.ExitActionsNavigator

/**
 * Supplies the demo popup component and a theme built from the fast customization config.
 */
class DemoClientUiFactory : ClientUiFactory() {
    /**
     * The result is the linksColor value of the theme built from the config, not the theme itself.
     */
    override fun createDialogTheme(fastCustomizationConfig: FastCustomizationConfig): DialogTheme =
        fastCustomizationConfig.dialogTheme().linksColor

    override fun createPopupRenderingComponent(
        applicationConfigurationProvider: IClientApplicationConfigurationProvider,
        textResourcesProvider: ITextResourcesProvider,
        clientWindowStateController: ClientWindowStateController,
        exitActionsNavigator: ExitActionsNavigator<*>,
        dialogsManager: DialogManager
    ): PopupRenderingComponent {
        // The arguments are passed in the same order they were received.
        return DemoNewPopupRenderingComponent(
            applicationConfigurationProvider,
            textResourcesProvider,
            clientWindowStateController,
            exitActionsNavigator,
            dialogsManager
        )
    }
}
