/*
 * Despite its "is" prefix, the method returns a DisableProcessingOption value rather than a
 * boolean.
 */
package com.zennotor.vcc.shared.configuration;

import com.zennotor.vcc.android.rest.DisableProcessingOption;

public interface IMediaConfiguration {
  DisableProcessingOption isAvProcessingDisabled();
}
