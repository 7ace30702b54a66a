package app.offers.domain

import app.cyvanor.BillsLocationResolver
import app.loans.locations.LoansLocationResolver
import app.menu.bottombanner.BottomBannerLocationResolver
import app.mybusiness.rto.LocationResolver
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.garvovan.common.location.GarvoVanLocation
import com.calnono.one.loans.domain.locations.LoansLocation
import com.calnono.one.menu.common.locations.TellaNexLocation
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation
import offer.location.OfferLocationMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The offer locations of the loans, bills, menu banner and business parts, each part's locator registered in the
 * offer location mapper under its group: a part's own ids resolve to its locations, and an id the part does not
 * know is an unknown location.
 */
class FeatureGroupLocatorsTest {

    private val mapper = OfferLocationMapper(
        mapOf(
            "LOAN" to LoansLocationResolver(),
            "BAS" to BillsLocationResolver(),
            "PRMN" to BottomBannerLocationResolver(),
            "MB" to LocationResolver(),
        )
    )

    @Test
    fun eachPartResolvesItsOwnLocations() {
        assertEquals(LoansLocation.BottomSheetInterstitial, mapper.findByLocationAndGroup("MOVLOAN0002", "LOAN"))
        assertEquals(GarvoVanLocation.GarvoVanHome, mapper.findByLocationAndGroup("MOVBAS0001", "BAS"))
        assertEquals(TellaNexLocation.BannerOnBottom, mapper.findByLocationAndGroup("MOVPRMN0007", "PRMN"))
        assertEquals(MyBusinessLocation.MyBusinessHomeEInvoicing, mapper.findByLocationAndGroup("MOVMB0010", "MB"))
    }

    @Test
    fun anIdOutsideThePartIsUnknown() {
        assertEquals(UnknownRTOLocation.UnknownLocation, mapper.findByLocationAndGroup("MOVMB0001", "LOAN"))
        assertEquals(UnknownRTOLocation.UnknownLocation, mapper.findByLocationAndGroup("MOVLOAN0001", "BAS"))
        assertEquals(UnknownRTOLocation.UnknownLocation, mapper.findByLocationAndGroup("MOVBAS0001", "PRMN"))
        assertEquals(UnknownRTOLocation.UnknownLocation, mapper.findByLocationAndGroup("MOVMB0011", "MB"))
    }
}
