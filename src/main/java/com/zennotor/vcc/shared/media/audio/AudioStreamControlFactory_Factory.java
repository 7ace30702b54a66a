/*
 * Dagger factory that builds AudioStreamControlFactory from two providers, one for the encoding
 * settings factory and one for the serializer.
 */
package com.zennotor.vcc.shared.media.audio;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.helpers.DataContractSerializer;

public final class AudioStreamControlFactory_Factory implements Factory<AudioStreamControlFactory> {
  private final Provider<IAudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider;

  private final Provider<DataContractSerializer> dataSerializerProvider;

  public AudioStreamControlFactory_Factory(
      Provider<IAudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider,
      Provider<DataContractSerializer> dataSerializerProvider) {
    this.audioEncodingSettingsFactoryProvider = audioEncodingSettingsFactoryProvider;
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public AudioStreamControlFactory get() {
    // Resolves both providers on each call, encoding settings factory first, and returns a new
    // AudioStreamControlFactory every time; this class caches nothing.
    return newInstance(audioEncodingSettingsFactoryProvider.get(), dataSerializerProvider.get());
  }

  /**
   * Static creator that only stores the two providers; no dependency is resolved until get() is
   * called.
   */
  public static AudioStreamControlFactory_Factory create(
      Provider<IAudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider,
      Provider<DataContractSerializer> dataSerializerProvider) {
    return new AudioStreamControlFactory_Factory(audioEncodingSettingsFactoryProvider, dataSerializerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the control factory directly. The
   * argument order must match the AudioStreamControlFactory constructor.
   */
  public static AudioStreamControlFactory newInstance(
      IAudioEncodingSettingsFactory audioEncodingSettingsFactory,
      DataContractSerializer dataSerializer) {
    return new AudioStreamControlFactory(audioEncodingSettingsFactory, dataSerializer);
  }
}
