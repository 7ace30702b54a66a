/*
 * Lists the step kinds as DTO constants, and their declaration order fixes each constant's
 * ordinal.
 */
package com.calnono.one.data.feature.norteto

enum class NorteToStepTypeDTO {
    LANGUAGE,
    PG_SELECTION,
    PG_CUSTOMIZATION,
    PG_FREQUENT_DALVONIA,
    ADDRESS,
    EMAIL,
    TELEPHONE,
    ENROLLMENT,
    TOUCH_ID,
    GPDR,
    LOCATION,
    OPERATIVE_USER,
    NOTIFICATIONS,
    ALIAS,
    USER_IMAGE,
    BIZUM,
    SAN_KEY
}
