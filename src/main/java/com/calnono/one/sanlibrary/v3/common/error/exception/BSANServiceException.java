package com.calnono.one.sanlibrary.v3.common.error.exception;

/**
 * Excepción de la capa de servicios.
 */

@Deprecated
public class BSANServiceException extends BSANException {

    /**
     * Constructor por defecto de la excepción.
     *
     * @param message Mensaje del tipo de error provocado.
     */
    public BSANServiceException(String message) {
        super(message);
    }

    /**
     * Constructor por defecto de la excepción.
     *
     * @param message Mensaje del tipo de error provocado.
     * @param url     Url del servicio en case de error
     */
    public BSANServiceException(String message, String url) {
        // Keeps the failing service URL for getUrl. The one-argument form leaves it null.
        super(message, url);
    }

}
