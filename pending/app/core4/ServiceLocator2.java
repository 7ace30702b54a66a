/*
 * Holds eight services as kotlin Lazy values, each created only when it is first read. Seven of
 * the initializers receive this locator, so a service can pull other services from it while it is
 * being created. The default service instead uses a shared initializer instance.
 */
package app.core4;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ServiceLocator2 extends BaseModule {
   private final Lazy firstService;
   private final Lazy secondService;
   private final Lazy thirdService;
   private final Lazy fourthService;
   private final Lazy fifthService;
   private final Lazy sixthService;
   private final Lazy seventhService;
   private final Lazy defaultService;

   public ServiceLocator2() {
      // Unsynchronized lazies: every read must happen on a single thread.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.firstService = LazyKt.lazy(mode, new FirstServiceInitializer(this));
      this.secondService = LazyKt.lazy(mode, new SecondServiceInitializer(this));
      this.thirdService = LazyKt.lazy(mode, new ThirdServiceInitializer(this));
      this.fourthService = LazyKt.lazy(mode, new CachedServiceFactory(this));
      this.fifthService = LazyKt.lazy(mode, new EventServiceLocator(this));
      this.sixthService = LazyKt.lazy(mode, new NetworkServiceProvider(this));
      this.seventhService = LazyKt.lazy(mode, new SeventhServiceInitializer(this));
      // Built with a different LazyKt call from the others and without the NONE mode.
      this.defaultService = LazyKt.a(DefaultServiceInitializer.instance);
   }
}
