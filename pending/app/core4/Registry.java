/*
 * Keeps a bootstrap AppConfig and a CompletableProvider, both set once at construction; neither is
 * exposed by this class.
 */
package app.core4;

public final class Registry {
   private final AppConfig scope;
   private final CompletableProvider resolver;

   public Registry(AppConfig bootstrapConfig, CompletableProvider completableProvider) {
      this.scope = bootstrapConfig;
      this.resolver = completableProvider;
   }
}
