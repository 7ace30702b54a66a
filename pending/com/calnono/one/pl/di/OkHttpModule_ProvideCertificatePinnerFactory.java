/*
 * Dagger factory that yields the CertificatePinner built by the held OkHttpModule. get() and the
 * static provideCertificatePinner share the same module call and null check.
 */
package com.calnono.one.pl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class OkHttpModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final OkHttpModule module;

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module);
  }

  public OkHttpModule_ProvideCertificatePinnerFactory(OkHttpModule module) {
    this.module = module;
  }

  public static OkHttpModule_ProvideCertificatePinnerFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideCertificatePinnerFactory(module);
  }

  public static CertificatePinner provideCertificatePinner(OkHttpModule instance) {
    // A null pinner from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatePinner());
  }
}
