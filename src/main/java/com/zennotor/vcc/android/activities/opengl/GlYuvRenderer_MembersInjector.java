/*
 * Completes a GlYuvRenderer after construction by setting its lateinit statistics aggregator.
 * injectMembers fetches an aggregator from the stored provider and assigns it through the static
 * helper.
 */
package com.zennotor.vcc.android.activities.opengl;

import javax.inject.Provider;

import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import dagger.MembersInjector;

/**
 * Must run before the renderer's first draw that has a frame, since onDrawFrame reads the field.
 */
public final class GlYuvRenderer_MembersInjector implements MembersInjector<GlYuvRenderer> {
  private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;

  public GlYuvRenderer_MembersInjector(Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider) {
    this.vccStatisticsAggregatorProvider = vccStatisticsAggregatorProvider;
  }

  public static MembersInjector<GlYuvRenderer> create(Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider) {
    return new GlYuvRenderer_MembersInjector(vccStatisticsAggregatorProvider);
  }

  @Override
  public void injectMembers(GlYuvRenderer instance) {
    // A fresh call to the provider happens on every injectMembers, once per renderer injected.
    injectVccStatisticsAggregator(instance, vccStatisticsAggregatorProvider.get());
  }

  /**
   * Static so a component can set the field without an injector instance; it only assigns, and a
   * second call replaces the earlier aggregator.
   */
  public static void injectVccStatisticsAggregator(GlYuvRenderer instance, IVccStatisticsAggregator vccStatisticsAggregator) {
    instance.vccStatisticsAggregator = vccStatisticsAggregator;
  }
}
