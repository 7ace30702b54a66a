package app.core4;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class SessionHolder {
   private String sessionId;
   /**
    * Built with the holder itself and evaluated only on first read.
    */
   private final Lazy sessionLazy$delegate = LazyKt.a(new PublicKeyLoader(this));

   public final String getSessionId() {
      return this.sessionId;
   }
}
