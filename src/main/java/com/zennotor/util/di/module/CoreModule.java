/*
 * Passes both constructor shapes unchanged to ServicesCoreModule, which passes them on to
 * BaseCoreModule. One shape takes a ChatConfig and the other does not, and neither adds state or
 * checks.
 */
package com.zennotor.util.di.module;

import android.content.Context;

import app.config4.InteractionConfig;

import com.zennotor.util.threading.SafeThreadFactory;
import com.zennotor.vcc.android.activities.fragments.chat.ChatConfig;

public class CoreModule extends ServicesCoreModule {
   public CoreModule(Context context, InteractionConfig interactionConfig, SafeThreadFactory safeThreadFactory) {
      super(context, interactionConfig, safeThreadFactory);
   }

   public CoreModule(Context context, InteractionConfig interactionConfig, ChatConfig chatConfig, SafeThreadFactory safeThreadFactory) {
      super(context, interactionConfig, chatConfig, safeThreadFactory);
   }
}
