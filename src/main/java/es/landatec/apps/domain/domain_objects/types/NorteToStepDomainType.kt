/*
 * Pairs each step type from the data layer with a weight, a tracking value and a tag string, and
 * supplies a comparator that orders steps by weight. The tag strings are file-private constants
 * that other code can reach only through an entry's tags property. An entry's trackValue and tags
 * are separate strings and differ for most entries. Sorting with the comparator puts heavier steps
 * first and keeps declaration order among steps of equal weight.
 */
package es.landatec.apps.domain.domain_objects.types

import com.calnono.one.data.feature.norteto.NorteToStepTypeDTO
import java.util.Comparator

/**
 * Exactly one entry below uses each of these constants, so changing a value changes that single
 * entry's tags.
 */
private const val DIGITAL_PROFILE_TAG_ADDRESS = "Direction"
private const val DIGITAL_PROFILE_TAG_ALIAS = "Alias"
private const val DIGITAL_PROFILE_TAG_BIZUM = "Bizum"
private const val DIGITAL_PROFILE_TAG_EMAIL = "Email"
private const val DIGITAL_PROFILE_TAG_ENROLLMENT = "Phone"
private const val DIGITAL_PROFILE_TAG_GPDR = "Gdpr"
private const val DIGITAL_PROFILE_TAG_LANGUAGE = "Language"
private const val DIGITAL_PROFILE_TAG_LOCATION = "Geolocation"
private const val DIGITAL_PROFILE_TAG_NOTIFICATIONS = "NotificationPermission"
private const val DIGITAL_PROFILE_TAG_OPERATIVE_USER = "Operability"
private const val DIGITAL_PROFILE_TAG_PG_CUSTOMIZATION = "DisplayOptions"
private const val DIGITAL_PROFILE_TAG_PG_FREQUENT_DALVONIA = "ConfigureShortcuts"
private const val DIGITAL_PROFILE_TAG_PG_SELECTION = "ChooseSubject"
private const val DIGITAL_PROFILE_TAG_SAN_KEY = "SantanderKey"
private const val DIGITAL_PROFILE_TAG_TELEPHONE = "MobilePay"
private const val DIGITAL_PROFILE_TAG_TOUCH_ID = "FadeId"
private const val DIGITAL_PROFILE_TAG_USER_IMAGE = "Photo"

/**
 * The comparator reads only weight and, on ties, ordinal, so reordering the entries changes how
 * equal-weight steps sort.
 */
enum class NorteToStepDomainType(
    val type: NorteToStepTypeDTO,
    val weight: Int,
    val trackValue: String,
    val tags: String
) {
    LANGUAGE(NorteToStepTypeDTO.LANGUAGE, 3, "seleccion_idioma", DIGITAL_PROFILE_TAG_LANGUAGE),
    PG_SELECTION(NorteToStepTypeDTO.PG_SELECTION, 3, "vista_posicion_global", DIGITAL_PROFILE_TAG_PG_SELECTION),
    PG_CUSTOMIZATION(
        NorteToStepTypeDTO.PG_CUSTOMIZATION,
        3,
        "personalizar_posicion_global",
        DIGITAL_PROFILE_TAG_PG_CUSTOMIZATION
    ),
    PG_FREQUENT_DALVONIA(
        NorteToStepTypeDTO.PG_FREQUENT_DALVONIA,
        3,
        "configurar_accesos_directos",
        DIGITAL_PROFILE_TAG_PG_FREQUENT_DALVONIA
    ),
    ADDRESS(NorteToStepTypeDTO.ADDRESS, 6, "direccion", DIGITAL_PROFILE_TAG_ADDRESS),
    EMAIL(NorteToStepTypeDTO.EMAIL, 10, "email", DIGITAL_PROFILE_TAG_EMAIL),
    TELEPHONE(NorteToStepTypeDTO.TELEPHONE, 10, "telefono_movil", DIGITAL_PROFILE_TAG_TELEPHONE),
    ENROLLMENT(NorteToStepTypeDTO.ENROLLMENT, 10, "pago_movil", DIGITAL_PROFILE_TAG_ENROLLMENT),
    TOUCH_ID(NorteToStepTypeDTO.TOUCH_ID, 5, "touch_id", DIGITAL_PROFILE_TAG_TOUCH_ID),
    GPDR(NorteToStepTypeDTO.GPDR, 6, "gdpr", DIGITAL_PROFILE_TAG_GPDR),
    LOCATION(NorteToStepTypeDTO.LOCATION, 10, "geolocalizacion", DIGITAL_PROFILE_TAG_LOCATION),
    SAN_KEY(NorteToStepTypeDTO.SAN_KEY, 16, "santander_key", DIGITAL_PROFILE_TAG_SAN_KEY),
    OPERATIVE_USER(NorteToStepTypeDTO.OPERATIVE_USER, 5, "operatividad", DIGITAL_PROFILE_TAG_OPERATIVE_USER),
    NOTIFICATIONS(NorteToStepTypeDTO.NOTIFICATIONS, 10, "permiso notificacion", DIGITAL_PROFILE_TAG_NOTIFICATIONS),
    ALIAS(NorteToStepTypeDTO.ALIAS, 3, "alias", DIGITAL_PROFILE_TAG_ALIAS),
    USER_IMAGE(NorteToStepTypeDTO.USER_IMAGE, 3, "foto_perfil", DIGITAL_PROFILE_TAG_USER_IMAGE),
    BIZUM(NorteToStepTypeDTO.BIZUM, 10, "bizum", DIGITAL_PROFILE_TAG_BIZUM);

    companion object {
        /**
         * Builds a new comparator on each call.
         */
        fun comparator(): Comparator<NorteToStepDomainType> {
            return Comparator<NorteToStepDomainType> { step1, step2 ->
                when {
                    // A higher weight sorts first: SAN_KEY (16) comes before EMAIL (10), and EMAIL
                    // comes before LANGUAGE (3).
                    step1.weight > step2.weight -> -1
                    step1.weight < step2.weight -> 1
                    // Equal weights fall back to declaration order. EMAIL and TELEPHONE both weigh
                    // 10, and EMAIL is declared earlier, so it sorts first.
                    step1.ordinal > step2.ordinal -> 1
                    else -> -1
                }
            }
        }
    }
}
