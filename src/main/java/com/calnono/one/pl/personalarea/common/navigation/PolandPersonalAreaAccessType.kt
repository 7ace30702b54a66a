/*
 * Access types that PolandPersonalAreaNavigation maps its guarded destinations to.
 */
package com.calnono.one.pl.personalarea.common.navigation

import com.calnono.one.domain.type.access.AccessType

enum class PolandPersonalAreaAccessType : AccessType {
    TO_AUTOPAY_CONSENT,
    PRIVACY_POLICY
}
