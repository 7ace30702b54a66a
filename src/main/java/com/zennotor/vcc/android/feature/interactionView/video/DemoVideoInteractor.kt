/*
 * Extends the video interactor so that consultant info changes reach the video state stream as
 * ConsultantInfoUpdateAction values carrying a name and a title. Each consultant info callback
 * builds such an action and emits it on the inherited stateSubject. Exchanged files open with a
 * close callback that emits ExchangedFilesClosed. start and stop wrap the superclass lifecycle and
 * bracket the consultant listener registration.
 */
package com.zennotor.vcc.android.feature.interactionView.video

import app.provider.impl.NavigatorHolder as InteractionNavigatorHolder
import app.tree.factory.UploadFileListenerHolder
import app.vcc.audio.AudioSession
import app.video.session.VideoSession
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.video.interactor.PelvitorVideoInteractor
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import interaction.pelvitor.exit.ExitActionsNavigator

/**
 * Adds consultant name and title updates to PelvitorVideoInteractor. It listens on
 * interactionObject only between start and stop.
 */
class DemoVideoInteractor(
    interactionInteractionNavigatorProvider: InteractionNavigatorHolder,
    userInteractorProvider: InitializationUserInteractorHolder,
    chatComponent: ChatComponent,
    audioComponent: AudioSession,
    videoComponent: VideoSession,
    conferenceComponent: ConferenceComponent,
    avatarProvider: AvatarProvider,
    uploadProvider: UploadFileListenerHolder,
    olpComponent: MivoZaComponent,
    private val interactionObject: IInteractionObject,
    private val textResourcesProvider: ITextResourcesProvider,
    exitActionsNavigator: ExitActionsNavigator,
    filesManager: FilesManager,
    screenSharingComponent: ScreenSharingManager,
    filesReceivingComponent: ChatReceivingListeners,
    braviNoComponent: BraviNoManager,
) : PelvitorVideoInteractor(
    interactionInteractionNavigatorProvider,
    userInteractorProvider,
    chatComponent,
    audioComponent,
    videoComponent,
    conferenceComponent,
    avatarProvider,
    uploadProvider,
    olpComponent,
    interactionObject,
    exitActionsNavigator,
    filesManager,
    screenSharingComponent,
    filesReceivingComponent,
    braviNoComponent,
), IInteractionObject.ConsultantInfoOnChangeListener {

    /**
     * Emits NoOpUpdate right after asking the navigator to open the list; the passed lambda emits
     * ExchangedFilesClosed later, when the navigator invokes it.
     */
    override fun showExchangedFiles(option: ShowExchangedFiles) {
        navigator.openExchangedFiles(option) {
            stateSubject.onNext(ExchangedFilesClosed())
        }
        stateSubject.onNext(NoOpUpdate())
    }

    override fun onConsultantInfoRemoved() {
        // Removal is sent as an ordinary update with an empty name and an empty title rather than
        // as a separate action type.
        stateSubject.onNext(ConsultantInfoUpdateAction("", ""))
    }

    override fun onConsultantInfoUpdated() {
        val consultantFullName = interactionObject.consultantFullName
        // The title is always the configured default text for this key, never a value taken from
        // the interaction object.
        val defaultConsultantAvatarTitle =
            textResourcesProvider.getText(ApplicationTextResourcesKey.ConsultantAvatarTitle)

        stateSubject.onNext(
            ConsultantInfoUpdateAction(
                consultantFullName,
                defaultConsultantAvatarTitle,
            ),
        )
    }

    override fun start() {
        // The superclass starts first, then the listener is attached and the current info is
        // pushed at once, so a subscriber gets a name and title without waiting for a change
        // event.
        super.start()
        interactionObject.attachParticipantInfoUpdatedListener(this)

        onConsultantInfoUpdated()
    }

    override fun stop() {
        // Detaches before super.stop, running the steps of start in reverse order.
        interactionObject.detachParticipantInfoUpdatedListener(this)
        super.stop()
    }
}
