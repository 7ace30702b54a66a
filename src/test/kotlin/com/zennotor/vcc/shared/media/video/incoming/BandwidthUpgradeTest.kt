package com.zennotor.vcc.shared.media.video.incoming

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Video bandwidth is raised in shrinking steps up to the configured limit, keeping the previous value to fall back to, and not twice within the step time. */
class BandwidthUpgradeTest {

    private fun config(stepTimeMs: Int) = fake<IAdaptationConfiguration> { name, _ ->
        when (name) {
            "getUpgradeInitialStepKbps" -> 250
            "getUpgradeStepSizeFactorPercent" -> 50
            "getUpgradeUpperLimitKbps" -> 900
            "getUpgradeStepTimeDeltaMs" -> stepTimeMs
            else -> error(name)
        }
    }

    @Test
    fun stepsShrinkUpToTheLimit() {
        val announced = mutableListOf<Int>()
        val upgrade = BandwidthUpgrade(config(-1), 500, Action1 { announced += it })
        while (upgrade.tryToUpgrade()) Unit
        assertEquals(listOf(750, 875, 900), announced)
        assertEquals(875, upgrade.fallBackKbps)
    }

    @Test
    fun noSecondStepWithinTheStepTime() {
        val upgrade = BandwidthUpgrade(config(60_000), 500, Action1 { })
        upgrade.tryToUpgrade()
        assertFalse(upgrade.tryToUpgrade())
        assertEquals(750, upgrade.currentKbps)
    }
}
