package com.zennotor.vcc.android.business;

/**
 * Declares an initialisation call and a notification that configuration has changed.
 */
public interface IMediaStateProvider {
  void init();
  void notifyConfigurationChanged();
}
