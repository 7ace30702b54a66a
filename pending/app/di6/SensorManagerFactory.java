package app.di6;

import android.content.Context;
import android.hardware.SensorManager;

import aW.e_2;
import aW.i_2;
import L20.a_2;

/**
 * Supplies the system SensorManager for the Context read from contextProvider on each get(). The
 * module returns whatever Android returns for that service.
 */
public final class SensorManagerFactory implements e_2<SensorManager> {
  private final FeatureModule module;
  private final a_2<Context> contextProvider;

  public SensorManagerFactory(FeatureModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SensorManagerFactory create(FeatureModule module, a_2<Context> contextProvider) {
    return new SensorManagerFactory(module, contextProvider);
  }

  public static SensorManager provideInstance(FeatureModule module, Context context) {
    return i_2.e(module.provideSensorManager(context));
  }

  @Override
  public SensorManager get() {
    return provideInstance(module, contextProvider.get());
  }
}
