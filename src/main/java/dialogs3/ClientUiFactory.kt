/*
 * Declares an abstract factory for the client UI pieces that vary by variant: a popup rendering
 * component and a dialog theme. Subclasses pick the concrete types, while callers supply the
 * configuration, text, window state, exit navigation and dialog manager collaborators. PDF helper
 * creation is shared by every subclass.
 */
package dialogs3

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import com.zennotor.vcc.android.helpers.PdfHelper
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import dialog.DialogManager
import interaction.pelvitor.exit.ExitActionsNavigator

abstract class ClientUiFactory{
    /**
     * Callers must have all five collaborators ready before asking for a popup component, since
     * none is optional.
     */
    abstract fun createPopupRenderingComponent(
        applicationConfigurationProvider: IClientApplicationConfigurationProvider,
        textResourcesProvider: ITextResourcesProvider,
        clientWindowStateController: ClientWindowStateController,
        exitActionsNavigator: ExitActionsNavigator,
        dialogsManager: DialogManager
    ): PopupRenderingComponent

    abstract fun createDialogTheme(fastCustomizationConfig: FastCustomizationConfig): DialogTheme

    /**
     * Kotlin members are final by default, so subclasses cannot replace this, and each call
     * returns a new PdfHelper.
     */
    fun createPdfHelper() = PdfHelper()

}
