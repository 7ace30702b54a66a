/*
 * Module component holding two lazily built values, each given this holder as context; NONE mode
 * means neither Lazy is synchronized across threads.
 */
package app.core4;

import api.request2.ModuleComponent;
import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolder2 extends BaseModule implements ModuleComponent {
   private final Lazy first;
   private final Lazy second;

   public LazyHolder2() {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.first = LazyKt.lazy(mode, new FirstLazyInitializer(this));
      this.second = LazyKt.lazy(mode, new SecondLazyInitializer(this));
   }
}
