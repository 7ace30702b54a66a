/*
 * Declares which offer render types may be shown at each My Business location. The map goes from a
 * GPLocation to the set of simple class names of the allowed Render subclasses and is filled once
 * in init. It is contributed to an AppScope multibinding of LocationOfferFilter, alongside any
 * other such filters.
 */
package app.mybusiness.rto

import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import com.calnono.one.common.GPLocation
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation.*
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class LocationBasketMap : LocationOfferFilter {
    /**
     * Values hold Render class simple names taken at runtime, so renaming a Render class changes
     * the string it must match. A location with no key here has no entry at all.
     */
    override val allowedOfferTypes: MutableMap<GPLocation, Set<String>> = hashMapOf()

    init {
        // Only the home top slot allows Carrousel, and it is also the only listed slot without
        // Banner2.
        allowedOfferTypes[MyBusinessHomeTop] = setOf(
            Render.Carrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
        )

        // PoS and e-invoicing allow just the image and icon banners.
        allowedOfferTypes[MyBusinessHomePoS] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
        )

        allowedOfferTypes[MyBusinessHomeEInvoicing] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
        )

        // Every basket and news location from here down allows the same three types: image banner,
        // icon banner and Banner2.
        allowedOfferTypes[MyBusinessHomeAccountBasket] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )

        allowedOfferTypes[MyBusinessHomeCardBasket] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )

        allowedOfferTypes[MyBusinessHomeIntraBasketAccounts] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )

        allowedOfferTypes[MyBusinessHomeIntraBasketCards] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )

        allowedOfferTypes[MyBusinessNewsMobilePaymentsSolution] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )

        allowedOfferTypes[MyBusinessNewsPoSSolution] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )

        allowedOfferTypes[MyBusinessNewsApplyForBusinessLoan] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
    }
}
