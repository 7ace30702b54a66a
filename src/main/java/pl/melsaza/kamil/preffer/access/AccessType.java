package pl.melsaza.kamil.preffer.access;

/**
 * The type of access to the variable.
 */
public enum AccessType {

    /**
     * Access to variable caused by modifying it.
     */
    SET,

    /**
     * Acces to value caused by get variable value.
     */
    GET

}
