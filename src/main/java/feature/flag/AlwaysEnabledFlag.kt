package feature.flag

import app.featureflags2.FeatureFlag
/**
 * [FeatureFlag] which is always enabled.
 */
public class AlwaysEnabledFlag internal constructor() : FeatureFlag {
  /**
   * Returns a constant true; no configuration is read.
   */
  override fun isEnabled(): Boolean = true
}
