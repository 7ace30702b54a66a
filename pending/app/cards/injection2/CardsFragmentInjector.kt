package app.cards.injection2

import injection.config.AppScope
import com.calnono.one.pl.cards.ui.feature.nocards.NoCardsDialog
import com.calnono.one.pl.cards.ui.feature.repayment.PolandSolmeTraContainerFragment
import com.calnono.one.pl.cards.ui.feature.repayment.confirmation.SolmeTraConfirmationFragment
import com.calnono.one.pl.cards.ui.feature.repayment.main.PolandSolmeTraMainFragment
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.SolmeTraBaseBottomSheet
import com.squareup.anvil.annotations.ContributesTo

/**
 * Component to inject into Fragments belonging to the Cards project/module.
 */
@ContributesTo(AppScope::class)
interface CardsFragmentInjector {
    /**
     * Each overload injects one fragment type. Dagger injects members by the declared parameter
     * type, so subclasses of a listed type only get the fields that type declares.
     */
    fun inject(fragment: NoCardsDialog)
    fun inject(fragment: PolandSolmeTraContainerFragment)
    fun inject(fragment: SolmeTraConfirmationFragment)
    fun inject(fragment: PolandSolmeTraMainFragment)
    /**
     * A bottom sheet subclass passed here gets only the members declared on
     * SolmeTraBaseBottomSheet injected.
     */
    fun inject(fragment: SolmeTraBaseBottomSheet)
}
