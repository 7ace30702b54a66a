package com.calnono.one.sanlibrary.v3.common.error.exception;

/**
 * Excepción abstracta de la llamada al servicio.
 */
@Deprecated
public abstract class BSANException extends Exception {


    /**
     * Stays null unless the two-argument constructor is used. Extends Exception, so it is checked
     * and callers must catch or declare it.
     */
    private String url; // Url del servicio en caso de error

    /**
     * Constructor por defecto de la excepción.
     *
     * @param message Mensaje del tipo de error provocado.
     */
    protected BSANException(final String message) {
        super(message);
    }

    /**
     * Constructor por defecto de la excepción.
     *
     * @param message Mensaje del tipo de error provocado.
     * @param url     Url del servicio, en de error
     */
    protected BSANException(final String message, final String url) {
        super(message);
        this.url = url;
    }

    /**
     * Obtenemos la url del servicio en caso de error
     *
     * @return Url del servicio
     */
    public String getUrl() {
        return url;
    }

}
