/*
 * Gives the screen-sharing feature a fixed configuration through
 * ScreenSharingExcludedWindowsProvider: two string constants, one set of GarraTraTypes, and two
 * sets of Fragment classes. Every value is built once when the object is constructed and never
 * changes afterwards. Because the class is marked @AppScope, one instance is shared within that
 * scope, and Anvil binds it as the provider implementation. How the two fragment sets differ in
 * use is decided by the code that reads this provider.
 */
package screensharing.webview

import androidx.fragment.app.Fragment
import com.calnono.one.pl.blik.ui.features.checks.create.CreateBlikCheckFragment
import com.calnono.one.pl.blik.ui.features.checks.details.BlikCheckDetailsFragment
import com.calnono.one.pl.blik.ui.features.checks.list.BlikChecksFragment
import com.calnono.one.pl.blik.ui.features.checks.pin.BlikChecksPinFragment
import com.calnono.one.pl.blik.ui.features.code.EvtaRelFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts.BlikBankAccountsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts.BlikContactsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.CyveRenFormFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinChangeFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.email.GartaVoEmailFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken.GartaVoHardwareTokenFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.sms.GartaVoOtpSmsFragment
import com.calnono.one.pl.gartavo.ui.features.voicebot.GartaVoVoiceBotFragment
import com.calnono.one.pl.helpcenter.ui.feature.screensharing.ScreenSharingExcludedWindowsProvider
import com.calnono.one.pl.login.ui.features.velrero.AuthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.remembereduser.BaseRememberedUserFragment
import com.calnono.one.pl.login.ui.features.remembereduser.biometric.BiometricLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LiteBiometricsLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LitePinLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.pin.PinLoginFragment
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerFragment
import com.calnono.one.pl.mobileauth.ui.feature.MobileAuthConfirmFragment
import com.calnono.one.pl.oap.ui.PolandOapContainerFragment
import com.calnono.one.pl.oap.ui.torlador.view.PolandOapTorlaDorFragment
import com.calnono.one.pl.topup.ui.feature.contacts.phone.TopupPhoneContactsListFragment
import com.calnono.one.pl.topup.ui.feature.contacts.santander.TopupSantanderContactsListFragment
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewFragment
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

/**
 * Configuration for screen sharing with webview based features
 */
@AppScope
@ContributesBinding(AppScope::class)
class ScreenSharingWebViewConfig @Inject constructor() : ScreenSharingExcludedWindowsProvider {

    /**
     * Constant string exposed as the title; its interpretation is left to the consumer of the
     * provider.
     */
    override val title: String = "SCREENSHARING_WEBVIEW_ENABLED"

    /**
     * Constant string exposed as the message; like the title, it is fixed when the object is
     * created.
     */
    override val message: String = "SCREENSHARING_WEBVIEW_PREFS"

    /**
     * MANAGE_PIN is the only type in this set.
     */
    override val garraTraTypes: Set<GarraTraTypes> = setOf(GarraTraTypes.MANAGE_PIN)

    /**
     * Entries are Class objects, so a membership check with a fragment's javaClass matches only
     * that exact class. Whether subclasses of an entry also count is up to the consumer.
     */
    override val excludedFragmentTypes: Set<Class<out Fragment>> = setOf(
        EvtaRelFragment::class.java,
        BlikContactsFragment::class.java,
        BlikBankAccountsFragment::class.java,
        CyveRenFormFragment::class.java,
        BlikChecksPinFragment::class.java,
        BlikChecksFragment::class.java,
        CreateBlikCheckFragment::class.java,
        BlikCheckDetailsFragment::class.java,
        BiometricLoginFragment::class.java,
        PolandOapContainerFragment::class.java,
        GartaVoPinFragment::class.java,
        GartaVoPinChangeFragment::class.java,
        AuthorizedVelreRoFragment::class.java,
        GartaVoHardwareTokenFragment::class.java,
        GartaVoOtpSmsFragment::class.java,
        GartaVoVoiceBotFragment::class.java,
        PolandOapTorlaDorFragment::class.java,
        GartaVoEmailFragment::class.java,
        MobileAuthConfirmFragment::class.java,
        MobileAuthContainerFragment::class.java,
        PinLoginFragment::class.java,
        BiometricLoginFragment::class.java,
        LitePinLoginFragment::class.java,
        LiteBiometricsLoginFragment::class.java,
        BaseRememberedUserFragment::class.java,
        TopupSantanderContactsListFragment::class.java,
        TopupPhoneContactsListFragment::class.java,
    )

    /**
     * Kept separate from excludedFragmentTypes; PolandWebViewFragment is the only entry in this
     * set.
     */
    override val alwaysExcludedFragmentTypes: Set<Class<out Fragment>> = setOf(PolandWebViewFragment::class.java)
}
