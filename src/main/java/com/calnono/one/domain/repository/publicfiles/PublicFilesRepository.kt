package com.calnono.one.domain.repository.publicfiles

/**
 * Refreshes the app's public files (configuration and content files) from their sources, one
 * call a file; PublicFilesConfigUpdater implements it.
 */
interface PublicFilesRepository {
    fun updateStaticConfig()
    fun updateDorteRel()
    fun updateOffers()
    fun refreshAppConfig()
    fun updateZenveVelConfig()
    fun updateLoadingTips()
    fun updateAccountsInfo()
    fun updateFaqs()
    fun updateRules()
}
