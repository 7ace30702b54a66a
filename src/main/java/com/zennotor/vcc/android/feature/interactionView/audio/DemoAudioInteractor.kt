/*
 * Extends PelvitorAudioInteractor, passing it every constructor dependency except the
 * text-resources provider. It pushes consultant details onto the inherited viewStateSubject as
 * ConsultantInfoUpdateAction values. It registers itself with the interaction object as a
 * consultant-info listener in start and unregisters in stop, so changes and removals reach the
 * view only between those two calls.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import injection.config.AppScope
import app.provider.impl.NavigatorHolder
import app.vcc.audio.AudioSession
import app.video.session.VideoSession
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.feature.interactionView.audio.interactor.PelvitorAudioInteractor
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import interaction.pelvitor.exit.ExitActionsNavigator

/**
 * Audio interactor that also publishes the consultant's name and avatar title to the view.
 */
@AppScope
class DemoAudioInteractor internal constructor(
    interactionNavigatorProvider: NavigatorHolder,
    userInteractorProvider: InitializationUserInteractorHolder,
    audioComponent: AudioSession,
    videoComponent: VideoSession,
    filesUploadStream: FileUploadEventsProvider,
    avatarProvider: AvatarProvider,
    chatComponent: ChatComponent,
    conferenceComponent: ConferenceComponent,
    private val interactionObject: IInteractionObject,
    private val textResourcesProvider: ITextResourcesProvider,
    exitActionsNavigator: ExitActionsNavigator,
    filesManager: FilesManager,
    filesReceivingComponent: ChatReceivingListeners,
    braviNoComponent: BraviNoManager
) : PelvitorAudioInteractor(
    interactionNavigatorProvider,
    userInteractorProvider,
    audioComponent,
    videoComponent,
    filesUploadStream,
    avatarProvider,
    chatComponent,
    conferenceComponent,
    interactionObject,
    exitActionsNavigator,
    filesManager,
    filesReceivingComponent,
    braviNoComponent
), IInteractionObject.ConsultantInfoOnChangeListener {

    override fun openExchangedFiles2(option: ShowExchangedFiles) {
        // The lambda pushes ConsultantViewHidden whenever the navigator invokes it, while
        // ConsultantGuestViewHidden below is pushed as soon as openExchangedFiles returns.
        interactionNavigator.openExchangedFiles(option) { viewStateSubject.onNext(ConsultantViewHidden()) }
        viewStateSubject.onNext(ConsultantGuestViewHidden())
    }

    /**
     * Clears the consultant info on the view by sending an empty name and an empty title.
     */
    override fun onConsultantInfoRemoved() =
        viewStateSubject.onNext(ConsultantInfoUpdateAction("", ""))

    /**
     * The name is read fresh from the interaction object on each call, and the title is looked up
     * by the ConsultantAvatarTitle key.
     */
    override fun onConsultantInfoUpdated() {
        viewStateSubject.onNext(
            ConsultantInfoUpdateAction(
                interactionObject.consultantFullName,
                textResourcesProvider.getText(ApplicationTextResourcesKey.ConsultantAvatarTitle)
            )
        )
    }

    override fun start() {
        super.start()
        interactionObject.attachParticipantInfoUpdatedListener(this)
        // Publishes the current info at once rather than waiting for the first change callback.
        onConsultantInfoUpdated()
    }

    override fun stop() {
        // Detaching before super.stop reverses the order used in start, so no consultant-info
        // callback from this listener reaches the view after the base interactor has stopped.
        interactionObject.detachParticipantInfoUpdatedListener(this)
        super.stop()
    }
}
