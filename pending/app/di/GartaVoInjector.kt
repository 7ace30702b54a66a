/*
 * Declares Dagger member-injection methods for the GartaVo screens; Anvil's @ContributesTo adds
 * this interface to the AppScope component, so that component implements each overload and fills
 * the injected fields of the fragment passed in.
 */
package app.di

import injection.config.AppScope
import com.calnono.one.pl.gartavo.ui.features.GartaVoContainerFragment
import com.calnono.one.pl.gartavo.ui.features.info.GartaVoInfoFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinChangeFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.email.GartaVoEmailFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken.GartaVoHardwareTokenFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.sms.GartaVoOtpSmsFragment
import com.calnono.one.pl.gartavo.ui.features.success.GartaVoSuccessFragment
import com.calnono.one.pl.gartavo.ui.features.voicebot.GartaVoVoiceBotFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface GartaVoInjector {
    /**
     * Overloads are chosen by the argument's static type, and Dagger injects only the members of
     * the declared fragment class, so each new screen needs its own overload here.
     */
    public fun inject(fragment: GartaVoPinFragment)

    public fun inject(fragment: GartaVoPinChangeFragment)

    public fun inject(fragment: GartaVoOtpSmsFragment)

    public fun inject(fragment: GartaVoHardwareTokenFragment)

    public fun inject(fragment: GartaVoInfoFragment)

    public fun inject(fragment: GartaVoEmailFragment)

    public fun inject(fragment: GartaVoSuccessFragment)

    public fun inject(fragment: GartaVoVoiceBotFragment)

    public fun inject(fragment: GartaVoContainerFragment)
}
