package com.calnono.one.sanlibrary.v3.common.error.exception;

/**
 * Excepción de la capa de servicios.
 */
@Deprecated
public class BSANServiceNoImplemented extends BSANException {

    /**
     * Constructor por defecto de la excepción.
     *
     * @param message Mensaje del tipo de error provocado.
     */
    public BSANServiceNoImplemented(final String message) {
        // No URL constructor exists, so getUrl always returns null.
        super(message);
    }

}
