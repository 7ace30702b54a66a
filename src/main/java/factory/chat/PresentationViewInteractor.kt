/*
 * Extends the shared presentation interactor with switching of the eraser, arrow and highlighter
 * tools and with consultant name and title updates. Each change is pushed to the inherited
 * stateSubject as a presentation message. A toggle reads buttonsToolMode and picks the chosen
 * tool, or Cursor if that tool was already active, then emits an Editor message. The interactor
 * registers as the consultant info listener after the parent starts and unregisters before the
 * parent stops. On start it emits the current consultant info at once.
 */
package factory.chat

import app.provider.impl.NavigatorHolder
import app.vcc.audio.AudioSession
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.feature.interactionView.presentation.interactor.PelvitorPresentationInteractor
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.interaction.presentation.PresentationController
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.IInteractionObject.ConsultantInfoOnChangeListener
import injection.config.AppScope
import interaction.pelvitor.exit.ExitActionsNavigator

@AppScope
class PresentationViewInteractor(navigatorProvider: NavigatorHolder,
                                 chatComponent: ChatComponent,
                                 audioComponent: AudioSession,
                                 filesUploadStream: FileUploadEventsProvider,
                                 private val interactionObject: IInteractionObject,
                                 private val textResourcesProvider: ITextResourcesProvider,
                                 exitActionsNavigator: ExitActionsNavigator,
                                 filesManager: FilesManager,
                                 filesReceivingComponent: ChatReceivingListeners,
                                 presentationController: PresentationController,
                                 braviNoComponent: BraviNoManager
) : PelvitorPresentationInteractor(navigatorProvider,
    chatComponent,
    audioComponent,
    filesUploadStream,
    interactionObject,
    exitActionsNavigator,
    filesManager,
    filesReceivingComponent,
    presentationController,
    braviNoComponent), ConsultantInfoOnChangeListener {


    /**
     * Example: if the mode is Eraser, takeIf yields null and the mode becomes Cursor. If it is
     * Arrow, Highlighter or Cursor, it becomes Eraser.
     */
    override fun toggleEraserTool() {
        val mode = buttonsToolMode
        // Choosing the tool that is already active switches back to the cursor
        PresentationButtonsToolMode
            .Eraser
            .takeIf { mode != it }
            .run { buttonsToolMode = this ?: PresentationButtonsToolMode.Cursor }

        // Every toggle emits exactly one Editor message, built from the mode just stored.
        stateSubject.onNext(Editor(buttonsToolMode))
    }

    /**
     * Same rule as the eraser: Arrow replaces any other mode, and Arrow itself falls back to
     * Cursor.
     */
    override fun toggleArrowTool() {
        val mode = buttonsToolMode
        PresentationButtonsToolMode
            .Arrow
            .takeIf { mode != it }
            .run { buttonsToolMode = this ?: PresentationButtonsToolMode.Cursor }

        stateSubject.onNext(Editor(buttonsToolMode))
    }

    /**
     * Same rule again: Highlighter replaces any other mode, and Highlighter itself falls back to
     * Cursor.
     */
    override fun toggleHighlighterTool() {
        val mode = buttonsToolMode
        PresentationButtonsToolMode
            .Highlighter
            .takeIf { mode != it }
            .run { buttonsToolMode = this ?: PresentationButtonsToolMode.Cursor }

        stateSubject.onNext(Editor(buttonsToolMode))
    }

    /**
     * Listener callback that reports removal as a normal update message with both name and title
     * empty, not as a separate message type.
     */
    override fun onConsultantInfoRemoved() {
        val action = ConsultantInfoUpdateAction("", "")
        stateSubject.onNext(action)
    }

    /**
     * Reads the full name from the interaction object on each call. The title is a fixed text
     * resource, so it comes from configuration rather than from the consultant.
     */
    override fun onConsultantInfoUpdated() {
        val action = ConsultantInfoUpdateAction(
            interactionObject.getConsultantFullName(),
            textResourcesProvider
                .getText(ApplicationTextResourcesKey.ConsultantAvatarTitle))
        stateSubject.onNext(action)
    }

    /**
     * Order matters: the listener is attached only after the parent has started, so consultant
     * callbacks arrive only while the interactor is running.
     */
    override fun start() {
        super.start()

        interactionObject.attachParticipantInfoUpdatedListener(this)
        // Emits the current name and title once, so subscribers get consultant info without
        // waiting for a change callback.
        onConsultantInfoUpdated()
    }

    /**
     * Detaches before the parent stops, mirroring start, so no consultant update is emitted during
     * or after shutdown.
     */
    override fun stop() {
        interactionObject.detachParticipantInfoUpdatedListener(this)

        super.stop()
    }
}
