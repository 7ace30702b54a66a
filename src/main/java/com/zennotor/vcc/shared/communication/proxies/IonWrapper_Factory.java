/*
 * Dagger factory for IonWrapper. get builds a new IonWrapper on each call, fetching the Context at
 * once while wrapping the Gson and Ion providers in DoubleCheck.lazy. Each of those is therefore
 * resolved only on the first Lazy.get and then cached in that Lazy. create and newInstance are
 * static entry points for building the factory or an IonWrapper directly.
 */
package com.zennotor.vcc.shared.communication.proxies;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.Lazy;

import android.content.Context;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;

public final class IonWrapper_Factory implements Factory<IonWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Ion> ionProvider;

  public IonWrapper_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<Ion> ionProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.ionProvider = ionProvider;
  }

  @Override
  public IonWrapper get() {
    return newInstance(
        contextProvider.get(), DoubleCheck.lazy(gsonProvider), DoubleCheck.lazy(ionProvider));
  }

  public static IonWrapper_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<Ion> ionProvider) {
    return new IonWrapper_Factory(contextProvider, gsonProvider, ionProvider);
  }

  public static IonWrapper newInstance(
      Context context, Lazy<Gson> gSon, Lazy<Ion> ion) {
    return new IonWrapper(context, gSon, ion);
  }
}
