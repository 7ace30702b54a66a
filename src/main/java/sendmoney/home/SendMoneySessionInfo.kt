package sendmoney.home

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope

/**
 * The session values the send-money AML checks read. The token, client id and URL may be missing
 * (GetAmlRequirementConfigUseCase then gives no web-view config, or an empty client id).
 */
interface SendMoneySessionInfo {
    val isAmlRequired: Boolean
    val accessToken: String?
    val clientId: String?
    val amlUrl: String?

    /**
     * The default binding, replaced by the country's implementer.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class Default : SendMoneySessionInfo
}
