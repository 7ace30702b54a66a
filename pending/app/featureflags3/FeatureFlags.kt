/*
 * Supplies fixed feature flag values for LegacyConfig, with one instance per app scope. Each
 * isFlag getter reads its private backing field. A and C through G are true, B and H through K
 * start false, and isFlagDisabled always returns false.
 */
package app.featureflags3

import com.squareup.anvil.annotations.ContributesBinding
import currency.format.LegacyConfig

/**
 * Anvil binds this class as the LegacyConfig implementation in AppScope, and the scope annotation
 * keeps a single instance there.
 */
@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class FeatureFlags : LegacyConfig {
    private val flagA = true
    override val isFlagA get() = flagA

    private var flagB: Boolean = false
    override val isFlagB get() = flagB

    private val flagC = true
    override val isFlagC get() = flagC

    private val flagD = true
    override val isFlagD get() = flagD

    private val flagE = true
    override val isFlagE get() = flagE

    private val flagF = true
    override val isFlagF get() = flagF

    private val flagG = true
    override val isFlagG get() = flagG

    private var flagH: Boolean = false
    override val isFlagH get() = flagH

    private var flagI: Boolean = false
    override val isFlagI get() = flagI

    private var flagJ: Boolean = false
    override val isFlagJ get() = flagJ

    private var flagK: Boolean = false
    override val isFlagK get() = flagK

    // Always off in this configuration
    override val isFlagDisabled get() = false
}
