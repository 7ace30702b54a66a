/*
 * Lists the personal area locations as GartaZaLocation values, each with a location string and
 * banner and tutorial flags. Every entry has both flags false, so hasBanner and isTutorial return
 * false for all of them, and all share the metric tag "area_personal". Several strings differ from
 * the entry names, such as CONTACT_DETAILS carrying "DATOS_CONTACTO", so value and name are not
 * interchangeable.
 */
package locations

import com.calnono.one.domain.common.gartaza.GartaZaLocation

object PersonalAreaLocation {

    /**
     * This enum class represents the available personal area locations
     */
    enum class PersonalArea(
        override val value: String,
        private val banner: Boolean,
        private val tutorial: Boolean,
    ) : GartaZaLocation {
        /**
         * The arguments are value, banner and tutorial, in that order; changing the second
         * argument to true makes hasBanner return true for that entry alone.
         */
        CONSENT_MANAGEMENT("CONSENT_MANAGEMENT", false, false),
        DATA_PROTECTION("DATA_PROTECTION", false, false),
        PRIVACY_POLICY("PRIVACY_POLICY", false, false),
        SSC_ALERTS("AREA_PERSONAL_ALERTAS_SSC", false, false),
        CONTACT_DETAILS("DATOS_CONTACTO", false, false),
        ANNUAL_RENT("RENTA_ANUAL", false, false),
        GDPR("GDPR", false, false),
        RECOVERY("RECOBROS_AREA_PERSONAL", false, false),
        FAVORITE_MANAGING("GESTION_FAVORITOS", false, false),
        DOCUMENTARY_MANAGEMENT("PERSONAL_AREA_DOCUMENTARY_MANAGEMENT", false, false),
        CONFIG_ALERTS("AREA_PERSONAL_CONFIG_ALERTAS", false, false),
        MAILBOX_CORRESPONDENCE("BUZON_CORRESPONDENCIA", false, false),
        TAXATION_DATA("TAXATION_DATA", false, false),
        PDM("PDM", false, false);

        /**
         * The same tag is returned for every entry, whatever the constructor arguments are.
         */
        override val metricTag: String get() =
            "area_personal"

        override fun hasBanner(): Boolean =
            banner

        override val isTutorial: Boolean get() =
            tutorial
    }
}
