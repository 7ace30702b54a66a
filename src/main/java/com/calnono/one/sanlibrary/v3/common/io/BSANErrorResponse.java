package com.calnono.one.sanlibrary.v3.common.io;

/**
 * Respuestas a una consulta de bbdd en la que se ha producido un error.
 *
 */
@Deprecated
public class BSANErrorResponse<ResponseType> extends BSANOkResponse<ResponseType> {

    /**
     * Constructor por defecto de la respuesta indicando error.
     *
     * @param meta información del error.
     */
    public BSANErrorResponse(Meta meta) {
        super(meta, null);
    }

    @Override
    public ResponseType getResponseData() {
        // Always throws, so callers must check isSuccess before reading data.
        throw new RuntimeException("BSANErrorResponse does not have response data!");
    }

    @Override
    public boolean isSuccess() {
        // Reports failure even when the given meta carries the OK code.
        return false;
    }

}
