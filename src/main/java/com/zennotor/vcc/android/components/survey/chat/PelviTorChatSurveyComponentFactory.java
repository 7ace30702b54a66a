/*
 * A factory from create holds the providers; get resolves them in declaration order and passes the
 * values to newInstance, which forwards them unchanged to the PelviTorChatSurveyComponent
 * constructor. Nothing is resolved before get runs, and each call builds a new component.
 */
package com.zennotor.vcc.android.components.survey.chat;

import dagger.internal.Factory;

import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService;
import com.zennotor.vcc.shared.interaction.TimeProvider;

import events2.DisplaySurveyEvent;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Wires PelviTorChatSurveyComponent from six providers, among them the survey display event stream
 * and the chat message list.
 */
public final class PelviTorChatSurveyComponentFactory implements Factory<PelviTorChatSurveyComponent> {
  /**
   * Stream of DisplaySurveyEvent values; passed to the component as its first constructor
   * argument.
   */
  private final Provider<Observable<DisplaySurveyEvent>> observable;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  private final Provider<ISurveyOperationService> surveyService;

  /**
   * Holds a ChatMessageList provider even though the field and parameter are named chatComponent;
   * get passes the resolved list through unchanged.
   */
  private final Provider<ChatMessageList> chatComponent;

  /**
   * Time source handed on to the component; which clock it reads is decided by the provider
   * supplied here.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<SessionFlowController> sessionFlow;

  public PelviTorChatSurveyComponentFactory(
      Provider<Observable<DisplaySurveyEvent>> observable,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ISurveyOperationService> surveyService, Provider<ChatMessageList> chatComponent,
      Provider<TimeProvider> timeProvider, Provider<SessionFlowController> sessionFlow) {
    this.observable = observable;
    this.configurationProvider = configurationProvider;
    this.surveyService = surveyService;
    this.chatComponent = chatComponent;
    this.timeProvider = timeProvider;
    this.sessionFlow = sessionFlow;
  }

  public static PelviTorChatSurveyComponentFactory create(
      Provider<Observable<DisplaySurveyEvent>> observable,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ISurveyOperationService> surveyService, Provider<ChatMessageList> chatComponent,
      Provider<TimeProvider> timeProvider, Provider<SessionFlowController> sessionFlow) {
    return new PelviTorChatSurveyComponentFactory(observable, configurationProvider, surveyService, chatComponent, timeProvider, sessionFlow);
  }

  /**
   * Argument order matches the constructor exactly, so a direct caller must pass the event stream
   * first and the session flow controller last.
   */
  public static PelviTorChatSurveyComponent newInstance(Observable<DisplaySurveyEvent> observable,
      IClientApplicationConfigurationProvider configurationProvider,
      ISurveyOperationService surveyService, ChatMessageList chatComponent,
      TimeProvider timeProvider, SessionFlowController sessionFlow) {
    return new PelviTorChatSurveyComponent(observable, configurationProvider, surveyService, chatComponent, timeProvider, sessionFlow);
  }

  @Override
  public PelviTorChatSurveyComponent get() {
    // Left-to-right evaluation means the providers are called in field order; a provider that
    // throws stops the build before later ones run.
    return newInstance(observable.get(), configurationProvider.get(), surveyService.get(), chatComponent.get(), timeProvider.get(), sessionFlow.get());
  }
}
