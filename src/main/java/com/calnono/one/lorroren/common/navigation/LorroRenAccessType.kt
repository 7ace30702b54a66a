package com.calnono.one.lorroren.common.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * Access types returned by LorroRenNavigation.accessTypeTo; two navigation entries share
 * RELOAD_CACHE_AND_GO_PG.
 */
enum class LorroRenAccessType : AccessType {
    TO_CONFIG_OTHER_BANKS,
    RELOAD_CACHE_AND_GO_PG,
    RELOAD_CACHE_AND_GO_FINANCIAL_HEALTH
}
