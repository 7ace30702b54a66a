/*
 * Tells Dagger which concrete class to hand out when code asks for each presenter, interactor and
 * component type used by the chat, audio, video and presentation features. Every entry is an
 * abstract @Binds method: the single parameter is the implementation and the return type is the
 * requested type, so Dagger generates no factory here and reuses the implementation's own binding.
 * Each implementation therefore needs an @Inject constructor or a binding elsewhere in the graph.
 * No method here is scoped, so any scope comes from the implementation class itself. Several
 * requested types are served by demo interactors.
 */
package com.zennotor.util.di.module

import app.audio.presenter.AudioPresenterBase
import app.chat3.ChatInteractionView
import app.chat.presenter.BaseChatPresenter
import app.chat.presenter.ChatPresenterImpl
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer
import com.zennotor.vcc.android.activities.opengl.IGlYuvRenderer
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView
import com.zennotor.vcc.android.components.chat.history.PelvitorChatHistory
import com.zennotor.vcc.android.components.chat.sending.ChatSending
import com.zennotor.vcc.android.components.chat.sending.PelvitorChatSendingComponent
import com.zennotor.vcc.android.components.inactivity.ChatInactivityMonitor
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenterImpl
import com.zennotor.vcc.android.components.survey.ending.EndingSurveyComponent
import com.zennotor.vcc.android.feature.interactionView.audio.AudioInteractionView
import com.zennotor.vcc.android.feature.interactionView.audio.AudioPresenter
import com.zennotor.vcc.android.feature.interactionView.audio.DemoAudioInteractor
import com.zennotor.vcc.android.feature.interactionView.chat.DemoChatMessagesInteractor
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatFilesInteractor
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatInteractor
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatMessagesInteractor
import com.zennotor.vcc.android.feature.interactionView.chat.ChatPresenter
import com.zennotor.vcc.android.feature.interactionView.presentation.interactor.PresentationInteractor
import com.zennotor.vcc.android.feature.interactionView.presentationchat.interactor.PelvitorPresentationChatInteractor
import com.zennotor.vcc.android.feature.interactionView.video.DemoVideoInteractor
import com.zennotor.vcc.android.feature.interactionView.video.VideoPresenter
import com.zennotor.vcc.android.feature.interactionView.video.interactor.PelvitorVideoInteractorContract
import com.zennotor.vcc.business.configuration.color.IColorProvider
import com.zennotor.vcc.business.configuration.color.PelvitorColorProvider
import dagger.Binds
import dagger.Module
import interaction.presentation.BaseInteractionViewPresenter
import interaction.presentation.InteractionViewPresenter
import factory.chat.PresentationViewInteractor
import presenters.InteractorPresenter
import presenters.StatefulPresenter
import app.survey2.EndingSurveyAvailability
import interaction.InteractionStateController
import interaction.InteractionStateSource
import eU.BaseVideoPresenter

/**
 * Inherits the bindings declared in BaseBindsCoreModule, so binding a type both there and here
 * would make Dagger report a duplicate binding at compile time. Method names mean nothing to
 * Dagger; only the parameter type and return type decide what gets bound, which matters where the
 * names do not match the types.
 */
@Module
abstract class BindsCoreModule : BaseBindsCoreModule() {
    // region Presenters

    @Binds
    internal abstract fun bindPresentationPresenter(presenter: InteractionViewPresenter): BaseInteractionViewPresenter

    /**
     * Code injecting BaseVideoPresenter receives VideoPresenter.
     */
    @Binds
    internal abstract fun bindVideoPresenter(presenter: VideoPresenter): BaseVideoPresenter

    /**
     * Requests for AudioPresenterBase resolve to the feature's AudioPresenter.
     */
    @Binds
    internal abstract fun bindAudioPresenter(presenter: AudioPresenter): AudioPresenterBase

    /**
     * The return type is written fully qualified because ChatPresenter in this file refers to the
     * imported feature class, which is the implementation bound here to app.chat2.ChatPresenter.
     */
    @Binds
    internal abstract fun bindChatPresenter(presenter: ChatPresenter): app.chat2.ChatPresenter

    /**
     * Despite the method name, this binds ChatPresenterImpl as the BaseChatPresenter.
     */
    @Binds
    internal abstract fun bindPresentation2Presenter(presenter: ChatPresenterImpl): BaseChatPresenter

    /**
     * Requests for StatefulPresenter resolve to InteractorPresenter.
     */
    @Binds
    internal abstract fun bindUpgradePresenter(presenter: InteractorPresenter): StatefulPresenter

    // endregion

    // region Interactors

    @Binds
    internal abstract fun bindChatInteractor(interactor: ChatInteractor): ChatFilesInteractor

    /**
     * Requests for ChatMessagesInteractor get DemoChatMessagesInteractor.
     */
    @Binds
    internal abstract fun bindChatMessagesInteractor(interactor: DemoChatMessagesInteractor): ChatMessagesInteractor

    /**
     * PresentationViewInteractor from factory.chat serves requests for PresentationInteractor.
     */
    @Binds
    internal abstract fun bindPresentationInteractor(interactor: PresentationViewInteractor): PresentationInteractor

    /**
     * ChatInteractionView is supplied by PelvitorPresentationChatInteractor, despite the method
     * name.
     */
    @Binds
    internal abstract fun bindPresentation2Interactor(interactor: PelvitorPresentationChatInteractor): ChatInteractionView

    /**
     * Consumers of PelvitorVideoInteractorContract get DemoVideoInteractor. The audio binding
     * below works the same way for AudioInteractionView.
     */
    @Binds
    internal abstract fun bindVideoInteractor(interactor: DemoVideoInteractor): PelvitorVideoInteractorContract

    @Binds
    internal abstract fun bindAudioInteractor(interactor: DemoAudioInteractor): AudioInteractionView

    /**
     * InteractionStateController is handed out wherever InteractionStateSource is injected.
     */
    @Binds
    internal abstract fun bindUpgradeInteractor(interactor: InteractionStateController): InteractionStateSource

    // endregion

    @Binds
    abstract fun bindGlYuvRenderer(renderer: GlYuvRenderer): IGlYuvRenderer

    /**
     * Code asking for EndingSurveyComponent gets EndingSurveyAvailability.
     */
    @Binds
    internal abstract fun bindsEndingSurveyComponent(endingSurveyComponent: EndingSurveyAvailability): EndingSurveyComponent

    /**
     * ChatInactivityMonitor is supplied wherever UserInactivityManager is injected.
     */
    @Binds
    internal abstract fun bindUserInactivityMonitor(chatInactivityMonitor: ChatInactivityMonitor): UserInactivityManager

    /**
     * Unlike most methods here this one is public, like bindGlYuvRenderer and bindsColorProvider,
     * so it stays visible outside this Kotlin module.
     */
    @Binds
    abstract fun bindsChatSurveyPresenter(pelvitorChatSurveyPresenter: ChatSurveyPresenterImpl): ChatSurveyPresenter

    /**
     * ChatSending requests resolve to PelvitorChatSendingComponent.
     */
    @Binds
    internal abstract fun bindsChatSendingComponent(chatSendingComponent: PelvitorChatSendingComponent): ChatSending

    /**
     * The requested type is ChatHistoryView, backed by PelvitorChatHistory.
     */
    @Binds
    internal abstract fun bindsChatHistoryRepository(chatHistoryRepository: PelvitorChatHistory): ChatHistoryView

    /**
     * IColorProvider resolves to PelvitorColorProvider.
     */
    @Binds
    abstract fun bindsColorProvider(colorProvider: PelvitorColorProvider): IColorProvider
}
