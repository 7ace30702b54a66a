/*
 * Dagger Factory for DataContractSerializer that passes its Gson dependency as a Lazy rather than
 * as an instance. get() wraps the Gson provider with DoubleCheck.lazy and hands it to the module,
 * so Gson is fetched only when the serializer first calls Lazy.get().
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;

import dagger.Lazy;

public final class BaseCoreModule_ProvideDataContractSerializerFactory implements Factory<DataContractSerializer> {
  private final BaseCoreModule module;

  private final Provider<Gson> gsonProvider;

  public BaseCoreModule_ProvideDataContractSerializerFactory(BaseCoreModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataContractSerializer get() {
    // A fresh Lazy is made on every get(), so its memoized Gson is shared only within the one
    // serializer it was passed to; two get() calls yield two independent Lazy wrappers.
    return provideDataContractSerializer(module, DoubleCheck.lazy(gsonProvider));
  }

  public static BaseCoreModule_ProvideDataContractSerializerFactory create(BaseCoreModule module, Provider<Gson> gsonProvider) {
    return new BaseCoreModule_ProvideDataContractSerializerFactory(module, gsonProvider);
  }

  /**
   * A null serializer from the module raises NullPointerException.
   */
  public static DataContractSerializer provideDataContractSerializer(BaseCoreModule module, Lazy<Gson> gson) {
    return Preconditions.checkNotNullFromProvides(module.provideDataContractSerializer(gson));
  }
}
