package com.calnono.one.sanlibrary.v3.common.io;

/**
 * Respuestas a una consulta de bbdd, correctas, pero en las que no se espera dato alguno.
 */
@Deprecated
public class BSANOkEmptyResponse implements BSANResponse<Void> {

    /**
     * Constructor por defecto de la respuesta.
     */
    public BSANOkEmptyResponse() {
        super();
    }

    @Override
    public Void getResponseData() {
        throw new RuntimeException("BSANOkEmptyResponse does not have responseData!");
    }

    @Override
    public String getCode() {
        // Fixed OK code, with no Meta behind it.
        return Meta.CODE_OK;
    }

    @Override
    public String getErrorCode() {
        // Both error accessors always throw. Only read them when isSuccess is false, which never
        // happens for this type.
        throw new RuntimeException("BSANOkEmptyResponse does not have errorCode!");
    }

    @Override
    public String getErrorMessage() {
        throw new RuntimeException("BSANOkEmptyResponse does not have errorMessage!");
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

}
