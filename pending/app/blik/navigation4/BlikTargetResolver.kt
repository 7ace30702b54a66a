package app.blik.navigation4

import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.ui.features.BlikContainerFragment
import com.calnono.one.pl.blik.ui.featuresv2.BlikV2ContainerFragment
import com.calnono.one.pl.blik.ui.navigation.TargetContainer

// Decide quale container lanciare per una BlikNavigation.
// V2 se la navigazione è supportata solo in v2, oppure se è supportata in v2 e BTS è disponibile; altrimenti V1.
fun resolveTargetContainer(
    blikNavigation: BlikNavigation,
    isBlikBtsAvailable: Boolean
): TargetContainer {
    // True when the navigation exists only in V2, so it goes to V2 even without BTS.
    val canUseV1 = !blikNavigation.isSupportedInV1() && blikNavigation.isSupportedInV2()
    val canUseV2 = blikNavigation.isSupportedInV2() && isBlikBtsAvailable

    return if (canUseV1 || canUseV2) {
        TargetContainer.V2
    } else {
        TargetContainer.V1
    }
}

/**
 * Checked against each container's supportedNavigations() list. A navigation in neither list
 * resolves to V1.
 */
private fun BlikNavigation.isSupportedInV1(): Boolean =
    BlikContainerFragment.supportedNavigations().contains(this)

private fun BlikNavigation.isSupportedInV2(): Boolean =
    BlikV2ContainerFragment.supportedNavigations().contains(this)
