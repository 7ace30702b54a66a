/*
 * Reports whether transmission is secure and whether HTTP tunnelling is forced.
 */
package com.zennotor.vcc.shared.configuration;

public interface ICommunicationConfiguration {
  boolean isSecureTransmission();

  boolean getForceHttpTunelling();
}
