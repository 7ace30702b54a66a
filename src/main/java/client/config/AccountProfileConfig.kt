/*
 * Gives every subclass fixed Tealium account and profile names unless it overrides them.
 */
package client.config

import tealium.TealiumInfo

abstract class AccountProfileConfig : TealiumInfo {
    override val accountName: String = "YOUR_TEALIUM_ACCOUNT"
    override val profileName: String = "YOUR_TEALIUM_PROFILE"
}
