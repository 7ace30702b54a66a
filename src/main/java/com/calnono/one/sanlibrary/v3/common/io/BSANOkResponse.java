package com.calnono.one.sanlibrary.v3.common.io;

/**
 * Respuestas a una consulta de bbdd.
 */
@Deprecated
public class BSANOkResponse<ResponseType> implements BSANResponse<ResponseType> {

    private final Meta meta;
    private final ResponseType data;

    /**
     * Constructor por defecto de la respuesta.
     *
     * @param data datos recibidos de la consulta.
     */
    public BSANOkResponse(ResponseType data) {
        // Meta defaults to OK, so isSuccess is true for any data, including null.
        this.meta = Meta.createOk();
        this.data = data;
    }

    /**
     * Constructor por defecto de la respuesta.
     *
     * @param meta información asociada a la consulta.
     */
    public BSANOkResponse(Meta meta) {
        this.data = null;
        this.meta = meta;
    }

    /**
     * Constructor por defecto de la respuesta.
     *
     * @param meta información asociada a la consulta.
     * @param data datos recibidos de la consulta.
     */
    public BSANOkResponse(Meta meta, ResponseType data) {
        this.data = data;
        this.meta = meta;
    }

    @Override
    public String getCode() {
        // Reads meta directly, so this getter and the two below need a non-null meta. Only
        // isSuccess tolerates null.
        return this.meta.getCode();
    }

    @Override
    public String getErrorCode() {
        return this.meta.getErrorCode();
    }

    @Override
    public String getErrorMessage() {
        return this.meta.getDescription();
    }

    @Override
    public ResponseType getResponseData() {
        return this.data;
    }

    @Override
    public boolean isSuccess() {
        // Success means the code equals "0" exactly. Any other code, or no meta, counts as
        // failure.
        return meta != null && Meta.CODE_OK.equals(meta.getCode());
    }

}
