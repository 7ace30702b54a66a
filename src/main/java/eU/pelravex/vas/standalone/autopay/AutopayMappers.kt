/*
 * Converters that read autopay data from a property source and map highways and payment modes to
 * display values. The highway list converter reads the selected payment mode and the highways,
 * then pairs each highway with that one mode. The title and text mappers take such pairs and pick
 * a status attribute or a status string from the highway's blocked, registered and paid-online
 * flags, with a no-payment-mode case when the mode is NONE. Each property getter builds a new
 * converter on every access.
 */
package eu.pelravex.vas.standalone.autopay

import android.content.Context
import tolls.Highway as HighwayItem
import tolls.VehicleCategory
import app.collect.Converter
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.funding.FundingSource
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.property.PropertySource
import app.res.AttrIds
import res.StringIds
import app.common.kotlin.PairFactory

class AutopayMappers {
    companion object AutopaySelectors {
        val vehicleCategoriesSource: Converter<PropertySource, List<VehicleCategory>>
            get() = PropertyFunctions.listValue<VehicleCategory>("vehicle_categories")

        val highwaysSource: Converter<PropertySource, List<HighwayItem>>
            get() = PropertyFunctions.listValue<HighwayItem>("highways")

        /**
         * Reads selected_payment_mode and resolves it with FundingSource.valueOf, so a missing
         * value throws NullPointerException and an unknown name throws IllegalArgumentException.
         */
        val selectedPaymentModeSource: Converter<PropertySource, FundingSource>
            get() = Functions.compose<PropertySource, String?, FundingSource>(
                PropertyFunctions.stringValue("selected_payment_mode"),
                Converter { toPaymentMode(it) },
            )

        /**
         * Every highway in the result shares the single selected mode, and an empty highway list
         * gives an empty result.
         */
        val highwayListSource: Converter<PropertySource, List<Pair<HighwayItem, FundingSource>>>
            get() = Converter { source ->
                val paymentMode = selectedPaymentModeSource.convert(source)
                val highways = highwaysSource.convert(source)

                buildHighwayList(highways, paymentMode)
            }

        /**
         * The declared type is nullable, but paymentModeToCode always returns a code, even for a
         * null mode.
         */
        fun paymentModeCodeMapper(): Converter<FundingSource?, Int?> {
            return Converter { it: FundingSource? -> paymentModeToCode(it) }
        }

        /**
         * The pair is destructured with the highway first and the payment mode second.
         */
        fun highwayTitleMapper(): Converter<Pair<HighwayItem, FundingSource>, Int?> {
            return Converter { (first, second) ->
                highwayTitleCode(first, second)
            }
        }

        fun highwayTextMapper(context: Context): Converter<Pair<HighwayItem, FundingSource>, String?> {
            return Converter { (first, second) ->
                highwayText(
                    context,
                    first,
                    second,
                )
            }
        }

        /**
         * A null mode, NONE, and any mode other than OTHER or BANK all map to the none attribute.
         */
        private fun paymentModeToCode(paymentMode: FundingSource?): Int {
            if (paymentMode == null) {
                return AttrIds.paymentModeNone
            }
            when (paymentMode) {
                FundingSource.NONE -> return AttrIds.paymentModeNone
                FundingSource.OTHER -> return AttrIds.paymentModeOther
                FundingSource.BANK -> return AttrIds.paymentModeBank
                else -> return AttrIds.paymentModeNone
            }
        }

        private fun toPaymentMode(paymentModeName: String?): FundingSource {
            return FundingSource.valueOf(paymentModeName!!)
        }

        private fun buildHighwayList(
            highways: List<HighwayItem>,
            paymentMode: FundingSource,
        ): List<Pair<HighwayItem, FundingSource>> {
            return highways.map { mapToPair(it, paymentMode) }
        }

        private fun mapToPair(it: HighwayItem, paymentMode: FundingSource): Pair<HighwayItem, FundingSource> {
            return PairFactory.create<HighwayItem, FundingSource>(it, paymentMode)
        }

        private fun highwayTitleCode(
            highway: HighwayItem,
            paymentMode: FundingSource,
        ): Int {
            // highwayListed is true for every mode except NONE.
            val highwayListed = paymentMode != FundingSource.NONE
            // A blocked highway returns a warning before any other flag is checked.
            if (highway.isBlocked()) {
                return AttrIds.highwayStatusWarning
            }

            // A registered or paid highway without a payment mode falls through to the last code
            if ((!highway.isRegistered() && !highway.isPaidOnline()) || highwayListed) {
                // Example: a highway neither registered nor paid with mode NONE enters this block
                // and gets the default code. A highway that is only registered, with mode BANK,
                // gets a warning. A highway with both flags and mode NONE skips the block and gets
                // the no-payment-mode code.
                if (highway.isRegistered() && !highway.isPaidOnline()) {
                    return AttrIds.highwayStatusWarning
                }
                if (highway.isPaidOnline() && !highway.isRegistered()) {
                    return AttrIds.highwayStatusWarning
                }
                if (highway.isRegistered() && highway.isPaidOnline()) {
                    return AttrIds.highwayStatusActive
                }
                return AttrIds.highwayStatusDefault
            }

            return AttrIds.highwayStatusNoPaymentMode
        }

        private fun highwayText(
            context: Context,
            highway: HighwayItem,
            paymentMode: FundingSource,
        ): String? {
            // Uses the same test as highwayTitleCode, so the text and the title code branch on the
            // same cases.
            val highwayListed = paymentMode != FundingSource.NONE

            if (highway.isBlocked()) {
                return context.getString(StringIds.highwayBlocked)
            }

            // A registered or paid highway without a payment mode falls through to the last text
            if ((!highway.isRegistered() && !highway.isPaidOnline()) || highwayListed) {
                // Unlike the title code, a highway with neither flag gets pending text, and one
                // both registered and paid online falls through to null, so it shows no text.
                if (!highway.isRegistered() && !highway.isPaidOnline()) {
                    return context.getString(StringIds.highwayPending)
                } else if (highway.isRegistered() && !highway.isPaidOnline()) {
                    return context.getString(StringIds.highwayRegistered)
                }

                if (!highway.isRegistered() && highway.isPaidOnline()) {
                    return context.getString(StringIds.highwayPaidOnline)
                }
                return null
            }

            // Reached only when the highway is registered or paid online while the mode is NONE.
            return context.getString(StringIds.highwayNoPaymentMode)
        }
    }
}
