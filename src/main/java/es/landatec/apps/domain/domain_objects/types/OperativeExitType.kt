package es.landatec.apps.domain.domain_objects.types

/**
 * Defines all available exit options for an operative process.
 */
enum class OperativeExitType {
    /**
     * Entries carry no values, so callers branch on the constant alone.
     */
    CLOSE,

    GLOBAL_POSITION,

    SEND_MONEY,

    BIZUM,

    BILLS_AND_TAXES;
}
