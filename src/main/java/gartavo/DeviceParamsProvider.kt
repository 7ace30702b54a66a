/*
 * Exposes TrustedDeviceParamsDataSource under a second type, adding no members.
 */
package gartavo

import app.pl.trust.TrustedDeviceParamsDataSource

public interface DeviceParamsProvider : TrustedDeviceParamsDataSource
