/*
 * Holds sixteen components, each wrapped in a kotlin Lazy so it is built only when its value is
 * first read. The constructor creates the wrappers and nothing else, so constructing the holder is
 * cheap no matter how costly the components are. Fifteen of the initializers are handed this
 * holder, which lets one component reach back into the holder for others while it is being built.
 * The default component is the exception: it uses a shared initializer instance with no link to
 * the holder.
 */
package app.core4;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ComponentHolder extends BaseModule {
   private final Lazy firstComponent;
   private final Lazy secondComponent;
   private final Lazy thirdComponent;
   private final Lazy fourthComponent;
   private final Lazy fifthComponent;
   private final Lazy sixthComponent;
   private final Lazy defaultComponent;
   private final Lazy seventhComponent;
   private final Lazy eighthComponent;
   private final Lazy ninthComponent;
   private final Lazy tenthComponent;
   private final Lazy eleventhComponent;
   private final Lazy twelfthComponent;
   private final Lazy thirteenthComponent;
   private final Lazy fourteenthComponent;
   private final Lazy fifteenthComponent;

   public ComponentHolder() {
      // NONE mode adds no locking to a Lazy, so these values must only be read from one thread;
      // reading them from several threads gives undefined behavior.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.firstComponent = LazyKt.lazy(mode, new FirstComponentInitializer(this));
      this.secondComponent = LazyKt.lazy(mode, new TaskServiceProvider(this));
      this.thirdComponent = LazyKt.lazy(mode, new HttpClientProvider(this));
      this.fourthComponent = LazyKt.lazy(mode, new FourthComponentInitializer(this));
      this.fifthComponent = LazyKt.lazy(mode, new FifthComponentInitializer(this));
      this.sixthComponent = LazyKt.lazy(mode, new SixthComponentInitializer(this));
      // Created through a different LazyKt call from the rest, and not given the NONE mode chosen
      // above.
      this.defaultComponent = LazyKt.a(DefaultComponentInitializer.instance);
      this.seventhComponent = LazyKt.lazy(mode, new SeventhComponentInitializer(this));
      this.eighthComponent = LazyKt.lazy(mode, new EighthComponentInitializer(this));
      this.ninthComponent = LazyKt.lazy(mode, new NinthComponentInitializer(this));
      this.tenthComponent = LazyKt.lazy(mode, new TenthComponentInitializer(this));
      this.eleventhComponent = LazyKt.lazy(mode, new EleventhComponentInitializer(this));
      this.twelfthComponent = LazyKt.lazy(mode, new TwelfthComponentInitializer(this));
      this.thirteenthComponent = LazyKt.lazy(mode, new ThirteenthComponentInitializer(this));
      this.fourteenthComponent = LazyKt.lazy(mode, new FourteenthComponentInitializer(this));
      this.fifteenthComponent = LazyKt.lazy(mode, new FifteenthComponentInitializer(this));
   }
}
