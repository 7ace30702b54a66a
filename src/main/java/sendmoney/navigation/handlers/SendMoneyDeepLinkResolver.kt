/*
 * Turns a deep-link Uri into navigation data for the send-money feature, and is contributed
 * through Anvil as one of a set of DeepLinkNavigationContract bindings. Only the
 * internal-transfers shortcut yields data. Every other navigation value, including null, yields
 * null.
 */
package sendmoney.navigation.handlers

import android.net.Uri
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.SwitchesData
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation.deeplink2.DeepLinkNavigationContract
import app.common.view.normalizeQueryParam
import javax.inject.Singleton

@ContributesMultibinding(Singleton::class)
class SendMoneyDeepLinkResolver(private val deepLinkIntentKeys: DeepLinkIntentKeys) : DeepLinkNavigationContract {

    override fun getKeys(): DeepLinkIntentKeys = deepLinkIntentKeys

    override fun resolveNavigationData(intentData: Uri, navigation: InternalNavigation?): SwitchesData? {
        return when (navigation) {
            // The account, amount and concept values are each read from the query parameter named
            // by the injected keys and passed through normalizeQueryParam.
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> SwitchesData(
                account = intentData.normalizeQueryParam(deepLinkIntentKeys.DEEPLINK_ACCOUNT),
                amount = intentData.normalizeQueryParam(deepLinkIntentKeys.DEEPLINK_AMOUNT),
                concept = intentData.normalizeQueryParam(deepLinkIntentKeys.DEEPLINK_CONCEPT),
            )
            else -> null
        }
    }
}
