/*
 * Injection provider that creates a fresh AudioCaptureDetector from the provided Context on every
 * get() call.
 */
package app.protection;

import android.content.Context;

public final class ContextFactory implements javax.inject.Provider {
   public final javax.inject.Provider contextProvider;

   public ContextFactory(javax.inject.Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return new AudioCaptureDetector((Context)contextProvider.get());
   }
}
