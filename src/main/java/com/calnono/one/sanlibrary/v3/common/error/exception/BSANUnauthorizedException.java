package com.calnono.one.sanlibrary.v3.common.error.exception;

/**
 * Excepción para el cuando la llamada al servicio de salida porque el usuario que no se ha logado en el sistema.
 */
@Deprecated
public class BSANUnauthorizedException extends BSANException {

    /**
     * Constructor por defecto de la excepción.
     *
     * @param message Mensaje del tipo de error provocado.
     */
    public BSANUnauthorizedException(final String message) {
        // Built from a message only, so getUrl always returns null.
        super(message);
    }

}
