package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * The customer overview's view configuration inside the default user preference profile. Nothing
 * reads its fields yet, so it declares none; Gson skips the keys it does not know.
 */
@Keep
class CustomerOverviewViewConfigurationDTO
