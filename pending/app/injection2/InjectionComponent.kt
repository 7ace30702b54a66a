/*
 * Declares seventeen members-injection methods and contributes them, through Anvil, to the
 * component for b_2. Each method receives an object that was already built elsewhere, such as a
 * view, an adapter or an offer list item. Dagger then fills that object's injected members rather
 * than creating the object.
 */
package app.injection2

import injection.config.AppScope as b_2
import app.offers4.AccountListItem
import app.offers4.BannerItem
import app.offers4.CardDetailItem
import app.offers4.CarouselOfferItem
import app.offers4.DepositListItem
import app.offers4.FundListItem
import app.offers4.InsuranceProtectionAdapter
import app.offers4.InsuranceSavingDetailedItem
import app.offers4.InsuranceSavingItem
import app.offers4.LegacyInsuranceProtectionAdapter
import app.offers4.LoanListItem
import app.offers4.ManagedPortfolioItem
import app.offers4.NotManagedPortfolioItem
import app.offers4.PensionItem
import app.offers4.QuavaVioItem
import app.offers4.StockAccountOfferItem
import com.calnono.one.gp.legacy.ui.simple.SimplePGView
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(b_2::class)
interface InjectionComponent {
    /**
     * Overloads are chosen at compile time by the argument's declared type. An object passed
     * through one of these methods only has the members visible to that declared type injected.
     */
    fun inject(who: SimplePGView)
    fun inject(who: LegacyInsuranceProtectionAdapter)
    fun inject(who: InsuranceProtectionAdapter)
    fun inject(who: InsuranceSavingItem)
    fun inject(who: InsuranceSavingDetailedItem)
    fun inject(who: PensionItem)
    fun inject(who: ManagedPortfolioItem)
    fun inject(who: NotManagedPortfolioItem)
    fun inject(who: BannerItem)
    fun inject(who: StockAccountOfferItem)
    fun inject(who: CarouselOfferItem )
    fun inject(who: AccountListItem )
    fun inject(who: LoanListItem )
    fun inject(who: QuavaVioItem )
    fun inject(who: CardDetailItem )
    fun inject(who: DepositListItem )
    fun inject(who: FundListItem )
}
