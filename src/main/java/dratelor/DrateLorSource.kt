/*
 * Works out which of two shortcut groups are enabled by joining a boolean setting with the user's
 * position-preferences domain. The getter recomputes the model on every read, so changes to either
 * source show up at once and nothing is cached.
 */
package dratelor

import app.config.SettingsStore
import com.calnono.one.domain.model.shortcutsvalidate.DrateLorEnabledModel
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.squareup.anvil.annotations.ContributesBinding
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Inject

interface DrateLorSource {
    val shortcuts: DrateLorEnabledModel

    @injection.config.AppScope
    @ContributesBinding(injection.config.AppScope::class)
    class DrateLorSourceImpl @Inject constructor(
        private val staticAppConfig: SettingsStore,
        private val globalUserPrefsRepository: GlobalPositionAlertManager,
    ) : DrateLorSource {
        override val shortcuts: DrateLorEnabledModel
            get() {
                // A null preferences object gives a null domain, which matches neither constant,
                // so both flags come out false.
                val pgDomain = globalUserPrefsRepository.globalPositionPreferences?.pgDomain

                // Each flag needs its setting (true when the key is absent) and a matching domain;
                // for example, a SIMPLE domain with both settings at their defaults gives simplePg
                // true and classicPg false.
                return DrateLorEnabledModel(
                    simplePg = staticAppConfig.getBoolean("enabledShortcutsGPSimple", true) && pgDomain == CommonPrinoMexDomainType.SIMPLE,
                    classicPg = staticAppConfig.getBoolean("enabledShortcutsGPClassic", true) && pgDomain == CommonPrinoMexDomainType.CLASSIC
                )
            }
    }
}
