package app.personaldata.display

import injection.config.AppScope
import app.zenredex.ZenredexModel
import app.resources5.LocalizedStrings
import strings.StringIds
import com.calnono.one.domain.type.zenredex.ZenredexTypeV2
import com.calnono.one.domain.type.zenredex.ZenredexVersion
import com.squareup.anvil.annotations.ContributesBinding

/**
 * The default config, title and description all come from ZenredexInfoDefaults. The title and
 * description strings are looked up through whichever LocalizedStrings the caller passes in.
 */
interface ZenredexInfoProvider {
    val zenredexConfig: ZenredexModel
    fun getZenredexTitle(stringLoader: LocalizedStrings): CharSequence
    fun getZenredexDescription(stringLoader: LocalizedStrings): CharSequence

    object ZenredexInfoDefaults {
        fun getZenredexTitle(instance: ZenredexInfoProvider, message: LocalizedStrings): CharSequence =
            message.getString(StringIds.zenredex_general_banner_title)

        /**
         * Creates a new ZenredexModel on every call, using the general URL and version
         * V2.
         */
        fun getZenredexConfig(instance: ZenredexInfoProvider): ZenredexModel = ZenredexModel(
            relativeUrl = ZenredexTypeV2.ZENREDEX_URL_GENERAL.value,
            version = ZenredexVersion.V2
        )

        fun getZenredexDescription(instance: ZenredexInfoProvider, info: LocalizedStrings): CharSequence =
            info.getString(StringIds.zenredex_general_banner_message)
    }

    @ContributesBinding(AppScope::class)
    @AppScope
    class ZenredexInfoProviderImpl : ZenredexInfoProvider {
        /**
         * This getter is computed on each access and not stored, so every read returns a fresh
         * model.
         */
        override val zenredexConfig: ZenredexModel
            get() = ZenredexInfoDefaults.getZenredexConfig(this)

        override fun getZenredexTitle(stringLoader: LocalizedStrings): CharSequence =
            ZenredexInfoDefaults.getZenredexTitle(this, stringLoader)

        override fun getZenredexDescription(stringLoader: LocalizedStrings): CharSequence =
            ZenredexInfoDefaults.getZenredexDescription(this, stringLoader)
    }
}
