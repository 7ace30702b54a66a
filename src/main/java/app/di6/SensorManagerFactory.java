/*
 * Wraps FeatureModule.provideSensorManager as a Factory: get() fetches a Context and has the
 * module look up the system SensorManager through it. Android's getSystemService can return null
 * when the service is unavailable. In that case the null check throws NullPointerException from
 * get() rather than handing null to consumers.
 */
package app.di6;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SensorManagerFactory implements Factory<SensorManager> {
  private final FeatureModule module;
  private final Provider<Context> contextProvider;

  public SensorManagerFactory(FeatureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SensorManagerFactory create(FeatureModule module, Provider<Context> contextProvider) {
    return new SensorManagerFactory(module, contextProvider);
  }

  public static SensorManager provideInstance(FeatureModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSensorManager(context));
  }

  @Override
  public SensorManager get() {
    return provideInstance(module, contextProvider.get());
  }
}
