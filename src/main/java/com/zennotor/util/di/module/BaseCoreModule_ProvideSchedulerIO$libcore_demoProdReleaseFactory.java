/*
 * Supplies the RxJava Scheduler returned by BaseCoreModule's
 * provideSchedulerIO$libcore_demoProdRelease as a Dagger binding. It needs only the module to do
 * so.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory implements Factory<Scheduler> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulerIO$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory(module);
  }

  public static Scheduler provideSchedulerIO$libcore_demoProdRelease(BaseCoreModule instance) {
    // A null Scheduler from the module is rejected here with a NullPointerException, before any
    // subscribeOn or observeOn call could receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerIO$libcore_demoProdRelease());
  }
}
