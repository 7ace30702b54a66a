/*
 * Forwards each constructor's arguments unchanged to the matching BaseCoreModule constructor and
 * adds no fields or checks. CoreModule extends this class with the same two constructor shapes,
 * with and without ChatConfig.
 */
package com.zennotor.util.di.module;

import android.content.Context;

import app.config4.InteractionConfig;

import com.zennotor.util.threading.SafeThreadFactory;
import com.zennotor.vcc.android.activities.fragments.chat.ChatConfig;

public class ServicesCoreModule extends BaseCoreModule {
   public ServicesCoreModule(Context context, InteractionConfig interactionConfig, SafeThreadFactory safeThreadFactory) {
      super(context, interactionConfig, safeThreadFactory);
   }

   public ServicesCoreModule(Context context, InteractionConfig interactionConfig, ChatConfig chatConfig, SafeThreadFactory safeThreadFactory) {
      super(context, interactionConfig, chatConfig, safeThreadFactory);
   }
}
