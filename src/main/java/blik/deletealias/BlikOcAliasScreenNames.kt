package blik.deletealias

import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteBrowser
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteBrowserSuccess
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteDevice
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteDeviceSuccess
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteShop
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteShopSuccess

/**
 * Maps an alias type to the screen name of its delete screen: MD goes to the device screen, UID to
 * the shop screen and COOKIE to the browser screen.
 */
internal fun BlikOcAliasTypeModel.getDeleteScreenName() = when (this) {
    BlikOcAliasTypeModel.MD -> DeleteDevice.DELETE_DEVICE.screenName
    BlikOcAliasTypeModel.UID -> DeleteShop.DELETE_SHOP.screenName
    BlikOcAliasTypeModel.COOKIE -> DeleteBrowser.DELETE_BROWSER.screenName
    else -> null
}

/**
 * Uses the same MD, UID and COOKIE mapping as getDeleteScreenName, but returns success-screen
 * names, and also null for any other type.
 */
internal fun BlikOcAliasTypeModel.getDeleteSuccessScreenName() = when (this) {
    BlikOcAliasTypeModel.MD -> DeleteDeviceSuccess.DELETE_DEVICE_SUCCESS.screenName
    BlikOcAliasTypeModel.UID -> DeleteShopSuccess.DELETE_SHOP_SUCCESS.screenName
    BlikOcAliasTypeModel.COOKIE -> DeleteBrowserSuccess.DELETE_BROWSER_SUCCESS.screenName
    else -> null
}
