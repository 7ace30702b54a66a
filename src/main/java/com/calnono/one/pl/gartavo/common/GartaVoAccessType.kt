package com.calnono.one.pl.gartavo.common

import com.calnono.one.domain.type.access.AccessType

/**
 * Each constant is the accessTypeTo target of the matching GartaVoNavigation entry.
 */
enum class GartaVoAccessType: AccessType {
    TO_DEVICE_TRUST, TO_CHANGE_PIN
}
