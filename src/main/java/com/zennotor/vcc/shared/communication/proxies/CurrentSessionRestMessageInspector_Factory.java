/*
 * Dagger factory that builds CurrentSessionRestMessageInspector instances from a session-object
 * provider and an interaction-object provider. get() asks each provider for a value at call time
 * and hands both to newInstance, so each get() returns a new inspector built from whatever the
 * providers supply at that moment. create() only wraps the providers, while newInstance()
 * constructs an inspector directly for callers that already hold both objects.
 */
package com.zennotor.vcc.shared.communication.proxies;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;

public final class CurrentSessionRestMessageInspector_Factory implements Factory<CurrentSessionRestMessageInspector> {
   private final Provider<ISessionObject> sessionObjectProvider;
   private final Provider<IInteractionObject> interactionObjectProvider;

   @Override
   public CurrentSessionRestMessageInspector get() {
      // The providers are queried in argument order, session object first and then interaction
      // object, and a new inspector is built on every call.
      return newInstance(this.sessionObjectProvider.get(), this.interactionObjectProvider.get());
   }

   public CurrentSessionRestMessageInspector_Factory(Provider<ISessionObject> sessionObjectProvider, Provider<IInteractionObject> interactionObjectProvider) {
      this.sessionObjectProvider = sessionObjectProvider;
      this.interactionObjectProvider = interactionObjectProvider;
   }

   public static CurrentSessionRestMessageInspector_Factory create(Provider<ISessionObject> sessionObjectProvider, Provider<IInteractionObject> interactionObjectProvider) {
      return new CurrentSessionRestMessageInspector_Factory(sessionObjectProvider, interactionObjectProvider);
   }

   public static CurrentSessionRestMessageInspector newInstance(ISessionObject sessionObject, IInteractionObject interactionObject) {
      return new CurrentSessionRestMessageInspector(sessionObject, interactionObject);
   }
}
