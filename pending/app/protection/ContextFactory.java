package app.protection;

import android.content.Context;

/**
 * Each get() builds a new AudioCaptureDetector for the provided context.
 */
public final class ContextFactory implements L20.a_2 {
   public final L20.a_2 contextProvider;

   public ContextFactory(L20.a_2 contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return new AudioCaptureDetector((Context)contextProvider.get());
   }
}
