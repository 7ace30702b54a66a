package pfm.signal

import app.common.kotlin.ApiMarker

/**
 * Empty class with no state, so every instance carries no data.
 */
@ApiMarker
class PfmPlaceholder
