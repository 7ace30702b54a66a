/*
 * Picks the single What's New campaign to show from a remotely supplied list, and persists which
 * campaigns were dismissed plus a counter that paces warning campaigns. getActiveWhatsNewCampaign
 * first advances or resets that counter. It then merges ordinary campaigns (not dismissed,
 * matching the current customer profile) with warning campaigns aimed at devices below a
 * campaign's minimum SDK, the latter only while the counter is zero. The mapper turns the merged
 * list into display models in the current language, and the first with slides wins. Dismissals and
 * the counter live in the same CacheStore under the two companion keys, so renaming a key orphans
 * previously persisted data.
 */
package whatsnew.repository

import android.os.Build
import app.cache2.CacheStore
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import app.ribbon.RibbonAndWhatsNewDataSource
import app.locale2.LanguageStore
import app.whatsnew.WhatsNewMapper
import app.whatsnew2.WhatsNewCampaignSource
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.WhatsNewContextTypeDTO
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.WhatsNewDTO
import com.calnono.one.pl.data.feature.whatsnew.WhatsNewIntervalModel
import com.calnono.one.pl.data.feature.whatsnew.WhatsNewStorageModel
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewCampaignModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Anvil registers this class as the WhatsNewCampaignSource binding in AppScope.
 */
@ContributesBinding(AppScope::class, boundType = WhatsNewCampaignSource::class)
class WhatsNewRepositoryImpl(
    private val languageRepository: LanguageStore,
    private val ribbonAndWhatsNewConfigDataSource: RibbonAndWhatsNewDataSource,
    private val whatsNewMapper: WhatsNewMapper,
    private val dataRepository: CacheStore,
    private val kidsAppRepository: Validatable,
    private val customerRepository: CustomerContextProvider
) : WhatsNewCampaignSource {
    companion object {
        private const val WHATS_NEW_STORAGE = "WhatsNewRepositoryImpl.WHATS_NEW_STORAGE"
        private const val WHATS_NEW_STORAGE_INTERVAL = "WhatsNewRepositoryImpl.WHATS_NEW_STORAGE_INTERVAL"
    }

    /**
     * The counter update runs before isWarningIntervalZero is read, so the zero check sees this
     * call's new value; with increaseWarningCounter false the stored counter is left as it was.
     */
    override fun getActiveWhatsNewCampaign(increaseWarningCounter: Boolean): WhatsNewCampaignModel? {
        val allCampaigns = getWhatsNewCampaigns()
        updateWarningInterval(allCampaigns, increaseWarningCounter)

        val storedIds = dataRepository.load(WhatsNewStorageModel::class.java, WHATS_NEW_STORAGE)?.data.orEmpty()
        // Only entries whose warningCampaign is exactly false pass here, and the warning list
        // needs exactly true, so a campaign with a null flag appears in neither.
        val filteredChunks = filterByStoredIds(allCampaigns, storedIds)
            .filter { it.warningCampaign == false }
            .filterByProfileId()
        // Warning campaigns skip the dismissed-ID and profile filters, so dismissing one does not
        // hide it.
        val filteredWarnings = filterWarningCampaignsBySdk(allCampaigns)
        // Warning campaigns are only offered while the stored counter is at zero.
        val finalList = (filteredWarnings.takeIf { isWarningIntervalZero() }.orEmpty() + filteredChunks).distinctBy { campaign -> campaign.campaign }
        val models = whatsNewMapper.toCampaignModels(finalList, getCurrentLanguage())
        // Returns null when the list is empty or every mapped campaign has empty slides.
        return models.firstOrNull { campaign -> campaign.slides.isNotEmpty() }
    }

    /**
     * Appends the id to the persisted dismissed list, creating the list on first use; an id
     * already present is added again, which filterByStoredIds treats the same as one entry.
     */
    override fun dismissCampaign(id: Int) {
        val storedCampaignModel = dataRepository.load(WhatsNewStorageModel::class.java, WHATS_NEW_STORAGE)
        val storedData = storedCampaignModel?.data
        if (storedData != null) {
            val updatedList = storedData.toMutableList()
            updatedList.add(id)
            dataRepository.put(WhatsNewStorageModel(ArrayList(updatedList.toList())), PersistentCache(), StoragePolicy.PERSISTENT, WHATS_NEW_STORAGE)
        } else {
            dataRepository.put(WhatsNewStorageModel(arrayListOf(id)), PersistentCache(), StoragePolicy.PERSISTENT, WHATS_NEW_STORAGE)
        }
    }

    /**
     * Passes true, so every availability check also advances or resets the warning counter.
     */
    override fun isWhatsNewAvailable(): Boolean = getActiveWhatsNewCampaign(true)?.slides?.isNotEmpty() == true

    /**
     * A null config yields an empty list and hence no campaign.
     */
    private fun getWhatsNewCampaigns(): List<WhatsNewDTO> = ribbonAndWhatsNewConfigDataSource.get()?.whatsNew.orEmpty()

    /**
     * Falls back to English when no app language is set.
     */
    private fun getCurrentLanguage(): AppLanguage = languageRepository.appLanguage ?: AppLanguage.ENGLISH

    private fun incrementWarningInterval() {
        val storedCampaignModel = dataRepository.load(WhatsNewIntervalModel::class.java, WHATS_NEW_STORAGE_INTERVAL)
        // With nothing stored, resetWarningInterval writes 0 and then 1 is written below, so a
        // first call leaves the counter at 1.
        val counter = storedCampaignModel?.interval ?: resetWarningInterval()
        dataRepository.put(WhatsNewIntervalModel(counter + 1), PersistentCache(), StoragePolicy.PERSISTENT, WHATS_NEW_STORAGE_INTERVAL)
    }

    private fun resetWarningInterval(): Int {
        dataRepository.put(WhatsNewIntervalModel(0), PersistentCache(), StoragePolicy.PERSISTENT, WHATS_NEW_STORAGE_INTERVAL)
        return 0
    }

    private fun isWarningIntervalZero(): Boolean {
        // A missing value counts as zero, matching the default used in updateWarningInterval.
        val currentInterval = dataRepository.load(WhatsNewIntervalModel::class.java, WHATS_NEW_STORAGE_INTERVAL)?.interval ?: 0

        return currentInterval == 0
    }

    /**
     * Keeps warning campaigns whose minimum SDK is above the running device's: a minimum of 30
     * passes on SDK 28 and fails on SDK 33, and a null minimum becomes 0, which never passes.
     */
    private fun filterWarningCampaignsBySdk(allCampaigns: List<WhatsNewDTO>): List<WhatsNewDTO> {
        val currentSdk = Build.VERSION.SDK_INT
        return allCampaigns
            .filter { it.warningCampaign == true }
            .filter { (it.minAllowedAndroidSDK ?: 0) > currentSdk }
    }

    // Resets the stored counter once it reaches the interval of the first SDK-restricted campaign,
    // otherwise advances it; nothing is written unless the counter is to be increased.
    private fun updateWarningInterval(allCampaigns: List<WhatsNewDTO>, increaseWarningCounter: Boolean) {
        // Example: with interval 3, a stored 0 and increaseWarningCounter true, successive calls
        // take the counter from 0 to 1, then 1 to 2, then at 2 (3 minus 1) reset it to 0, so only
        // every third call sees zero.
        val counter = dataRepository.load(WhatsNewIntervalModel::class.java, WHATS_NEW_STORAGE_INTERVAL)?.interval ?: 0
        // The interval is taken from the first campaign with any minAllowedAndroidSDK, whether or
        // not it is a warning campaign.
        allCampaigns.firstOrNull { it.minAllowedAndroidSDK != null }
            ?.interval.let {
                // Because plain let runs on a null interval, a missing one gives -1, which a
                // counter rising from 0 never equals, so the counter only grows; an interval of 1
                // gives 0 and keeps the counter at zero.
                if (counter == ((it ?: 0) - 1)) {
                    if (increaseWarningCounter) {
                        resetWarningInterval()
                    }
                } else if (increaseWarningCounter) {
                    incrementWarningInterval()
                }
            }
    }

    /**
     * Drops every campaign whose id appears in the persisted dismissed list.
     */
    private fun filterByStoredIds(items: List<WhatsNewDTO>, storedIds: List<Int?>): List<WhatsNewDTO> = items.filterNot { it.campaign in storedIds }

    /**
     * A campaign with null or empty profileIds is kept for every profile; otherwise one matching
     * entry is enough.
     */
    private fun List<WhatsNewDTO>.filterByProfileId() = filter { it.profileIds.isNullOrEmpty() || it.profileIds.any { profile -> profile.isValidForCurrentProfile() } }

    /**
     * INDIVIDUAL and KID both require an INDIVIDUAL context and are split by
     * kidsAppRepository.isValid, so an individual customer matches exactly one of the two.
     */
    private fun WhatsNewContextTypeDTO.isValidForCurrentProfile() = when (this) {
        WhatsNewContextTypeDTO.INDIVIDUAL -> customerRepository.getContextType() == ContextTypeModel.INDIVIDUAL && !kidsAppRepository.isValid
        WhatsNewContextTypeDTO.COMPANY -> customerRepository.getContextType() == ContextTypeModel.COMPANY
        WhatsNewContextTypeDTO.MINI_COMPANY -> customerRepository.getContextType() == ContextTypeModel.MINI_COMPANY
        WhatsNewContextTypeDTO.PROXY -> customerRepository.getContextType() == ContextTypeModel.PROXY
        WhatsNewContextTypeDTO.KID -> customerRepository.getContextType() == ContextTypeModel.INDIVIDUAL && kidsAppRepository.isValid
    }
}
