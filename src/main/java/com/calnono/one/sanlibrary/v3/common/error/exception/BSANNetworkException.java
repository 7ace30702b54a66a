package com.calnono.one.sanlibrary.v3.common.error.exception;

/**
 * Excepción de la capa de comunicaciones.
 */
@Deprecated
public class BSANNetworkException extends BSANException {

    /**
     * Constructor por defecto de la excepción.
     *
     * @param message Mensaje del tipo de error provocado.
     */
    public BSANNetworkException(final String message) {
        // Only a message is accepted, so getUrl always returns null here.
        super(message);
    }

}
