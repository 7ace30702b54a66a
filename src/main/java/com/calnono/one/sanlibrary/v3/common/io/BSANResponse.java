package com.calnono.one.sanlibrary.v3.common.io;

/**
 * Clase padre de las respuestas a las consultas de bbdd.
 */
@Deprecated
public interface BSANResponse<ResponseType> {

    /**
     * Obtener el código de la consulta.
     *
     * @return código de la consulta.
     */
    String getCode();

    /**
     * Obtener el código de error de la consulta.
     *
     * @return código de error de la consulta.
     */
    String getErrorCode();

    /**
     * Obtener el mensaje de error de la consulta.
     *
     * @return mensaje de error de la consulta.
     */
    String getErrorMessage();

    /**
     * Obtener los datos de la consulta.
     *
     * @return datos de la consulta.
     */
    ResponseType getResponseData();

    /**
     * Obtener si la consulta ha sido correcta.
     *
     * @return si la consulta ha sido correcta.
     */
    boolean isSuccess();

}
