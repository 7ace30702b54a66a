/*
 * Builds a PelviTorSurveyManagementComponent from a stream of interaction-initialized events, a
 * stream of interaction-type-changed events and an EndingSurveyComponent. get on a factory from
 * create resolves all three providers and passes them to newInstance, which forwards them to the
 * constructor in that order.
 */
package com.zennotor.vcc.android.components.survey.ending;

import dagger.internal.Factory;

import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;

import interaction.permission.InteractionTypeChangedEvent;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PelviTorSurveyManagementComponentFactory implements Factory<PelviTorSurveyManagementComponent> {
  private final Provider<Observable<InteractionInitializedEvent>> initializedEvents;

  /**
   * Carries InteractionTypeChangedEvent values despite its name; it becomes the second constructor
   * argument.
   */
  private final Provider<Observable<InteractionTypeChangedEvent>> surveyEvents;

  /**
   * The EndingSurveyComponent is resolved together with the two streams on every get, not once
   * when the factory is made.
   */
  private final Provider<EndingSurveyComponent> managementDependency;

  public PelviTorSurveyManagementComponentFactory(
      Provider<Observable<InteractionInitializedEvent>> initializedEvents,
      Provider<Observable<InteractionTypeChangedEvent>> surveyEvents,
      Provider<EndingSurveyComponent> managementDependency) {
    this.initializedEvents = initializedEvents;
    this.surveyEvents = surveyEvents;
    this.managementDependency = managementDependency;
  }

  public static PelviTorSurveyManagementComponentFactory create(
      Provider<Observable<InteractionInitializedEvent>> initializedEvents,
      Provider<Observable<InteractionTypeChangedEvent>> surveyEvents,
      Provider<EndingSurveyComponent> managementDependency) {
    return new PelviTorSurveyManagementComponentFactory(initializedEvents, surveyEvents, managementDependency);
  }

  public static PelviTorSurveyManagementComponent newInstance(
      Observable<InteractionInitializedEvent> initializedEvents,
      Observable<InteractionTypeChangedEvent> surveyEvents,
      EndingSurveyComponent managementDependency) {
    return new PelviTorSurveyManagementComponent(initializedEvents, surveyEvents, managementDependency);
  }

  @Override
  public PelviTorSurveyManagementComponent get() {
    // Each call returns a new component built from freshly resolved values.
    return newInstance(initializedEvents.get(), surveyEvents.get(), managementDependency.get());
  }
}
