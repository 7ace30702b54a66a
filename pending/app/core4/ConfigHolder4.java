/*
 * Holds one lazily created config value, whose initializer is a shared instance that is not bound
 * to this holder.
 */
package app.core4;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class ConfigHolder4 extends BaseModule {
   private final Lazy defaultConfig;

   public ConfigHolder4() {
      this.defaultConfig = LazyKt.a(MdcFacadeProvider.instance);
   }
}
