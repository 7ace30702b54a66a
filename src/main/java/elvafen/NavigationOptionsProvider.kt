/*
 * Declares a contract that returns lists of NavigationOption for a card identified by vPan, one
 * method per topic, such as transfers, limits or security. getOptionsByCategory returns such lists
 * keyed by a String, and isAvailable takes no card.
 */
package elvafen

import com.calnono.one.domain.common.navigation.NavigationOption

interface NavigationOptionsProvider {
    fun getTransferOptions(vPan: String): List<NavigationOption>
    fun getPaymentOptions(vPan: String): List<NavigationOption>
    fun getCardSettingsOptions(vPan: String): List<NavigationOption>
    fun getLimitOptions(vPan: String): List<NavigationOption>
    fun getStatementOptions(vPan: String): List<NavigationOption>
    fun getBlockOptions(vPan: String): List<NavigationOption>
    fun getActivationOptions(vPan: String): List<NavigationOption>
    fun getRewardOptions(vPan: String): List<NavigationOption>
    fun getInsuranceOptions(vPan: String): List<NavigationOption>
    fun getSecurityOptions(vPan: String): List<NavigationOption>
    fun getNotificationOptions(vPan: String): List<NavigationOption>
    fun getContactOptions(vPan: String): List<NavigationOption>
    fun getReportOptions(vPan: String): List<NavigationOption>
    fun getAliasOptions(vPan: String): List<NavigationOption>
    fun getDigitalOptions(vPan: String): List<NavigationOption>
    /**
     * The interface fixes neither the key values nor any link between them and the per-topic
     * methods.
     */
    fun getOptionsByCategory(vPan: String): Map<String, List<NavigationOption>>
    fun isAvailable(): Boolean
}
