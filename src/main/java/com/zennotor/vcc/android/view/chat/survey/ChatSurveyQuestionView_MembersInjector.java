package com.zennotor.vcc.android.view.chat.survey;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

/**
 * Static setters for ChatSurveyQuestionView's two provider fields, which DemoComponent calls from the
 * view's inject (the same form as the other views' injectors).
 */
public final class ChatSurveyQuestionView_MembersInjector {

  public static void injectStyleProvider(ChatSurveyQuestionView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectTextResourcesProvider(ChatSurveyQuestionView instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }
}
