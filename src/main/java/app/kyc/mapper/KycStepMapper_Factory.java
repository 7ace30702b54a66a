package app.kyc.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.gson.Gson;

/**
 * Every get() builds a new KycStepMapper from the current values of its providers; nothing is
 * cached here.
 */
public final class KycStepMapper_Factory implements Factory<KycStepMapper> {
  private final Provider<Gson> gsonProvider;

  public KycStepMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public KycStepMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static KycStepMapper_Factory create(Provider<Gson> gsonProvider) {
    return new KycStepMapper_Factory(gsonProvider);
  }

  public static KycStepMapper newInstance(Gson gson) {
    return new KycStepMapper(gson);
  }
}
