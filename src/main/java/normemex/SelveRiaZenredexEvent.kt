package normemex

import com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex.SelveRiaZenredexType

sealed interface SelveRiaZenredexEvent {

    object Empty : SelveRiaZenredexEvent

    object Back : SelveRiaZenredexEvent

    /**
     * Unlike the stateless objects above, this carries which zenredex to open.
     */
    data class NavigateToZenredex(val zenredexType: SelveRiaZenredexType) : SelveRiaZenredexEvent
}
