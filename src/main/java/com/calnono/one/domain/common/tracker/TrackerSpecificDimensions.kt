/*
 * Holds the string keys for analytics tracking dimensions, plus a few other constants such as B3
 * tracing header names and a user-agent suffix. Each is a const val, so its value is inlined at
 * every use site, and callers must be recompiled after a change.
 */
package com.calnono.one.domain.common.tracker

object TrackerSpecificDimensions {
    const val RTO_CREATIVE = "promo_creative"
    const val RTO_NAME = "promo_name"
    const val RTO_ID = "promo_id"
    const val RTO_POS = "promo_pos"
    const val RTO_ITEM_ID = "item_id"
    const val RTO_ITEM_NAME = "item_name"
    /**
     * Has the same value as RTO_ITEM_ID, so both names produce the identical item_id key.
     */
    const val ITEM_ID = "item_id"
    const val PRODUCTS_ID = "products_id"
    const val PRODUCT_CATEGORY = "product_category"
    const val PRODUCT_SUBCATEGORY = "product_subcategory"
    const val DESCRIPTION = "description"
    const val TICKER = "ticker"
    const val ESTADO_RECIBOS = "estado_recibos"
    const val GP_TYPE = "gp_type"
    /**
     * Holds the same value as GP_TYPE, not a reversed string, so both names emit gp_type.
     */
    const val PG_TYPE = "gp_type"
    const val STATE = "state"
    const val IMPORTE = "importe"
    const val DIVISA = "divisa"
    const val SEPA = "sepa"
    const val LEVEL = "level"
    const val PARTICIPACIONES = "participaciones"
    const val ERROR = "error"
    const val TIPO_RECIBO = "tipo_recibo"
    const val TIPO_TARJETA = "tipo_tarjeta"
    const val TIPO_ENVIO = "tipo_envio"
    const val TIPO_ENVIO_PROGRAMADO = "tipo_envio_programado"
    const val COMING_SOON_IDEA_ID = "id_idea"

    const val OPERATIVE_CARDS = "operativa_tarjetas"
    const val OPERATIVE_ACTION = "operar"
    const val MONTH_AMOUNT = "num_meses"

    /**
     * These are the B3 trace-propagation header names, and their exact mixed case is part of the
     * value.
     */
    const val X_B3_TRACEID = "X-B3-TraceId"
    const val X_B3_SPANID = "X-B3-SpanId"

    const val DESC_ERROR = "desc_error"
    const val CURRENT_EVENT = "current_event"
    const val EVENT_LABEL = "event_label"
    const val PHOTO_TYPE = "tipo_foto"

    const val DEEPLINK_LOGIN = "deeplink_login"
    const val TIPO_ACCESO_LOGIN = "tipo_acceso_login"
    const val LOGIN_ACCESS_TYPE_TOUCH_ID = "touchID"

    const val DIGITAL_PROFILE_ACTION = "opcion_perfil_digital_no_completada"
    const val LANGUAGE = "idioma"

    const val NUM_GESTORES_OFICINA = "num_gestores_oficina"
    const val NUM_GESTORES_SANT_BANKER = "num_gestores_sant_banker"
    const val MANAGER_TYPE = "tipo_gestor"
    const val TELEFONO = "telefono"

    //Content
    const val CONTENT_TYPE = "content_type"
    /**
     * Key values mix languages and styles, e.g. OFFER_ID is id_oferta, so check the string itself
     * rather than inferring it from the constant name.
     */
    const val OFFER_ID = "id_oferta"
    const val FAQ_QUESTION = "faq_question"
    const val FAQ_LINK = "faq_link"

    /**
     * Unlike the snake_case keys, this is a bracketed marker string, and its brackets and slash
     * are part of the value.
     */
    const val ONEAPP_USERAGENT_SUFFIX = "[NATIVE/ONEAPP]"

    const val PAGE_TYPE = "page_type"
    const val CLICK_ELEMENT = "click_element"
    const val PRODUCT_NAME = "product_name"
    /**
     * LATITUD and LONGITUD map to the short keys lat and long.
     */
    const val LATITUD = "lat"
    const val LONGITUD = "long"
    const val PAGE_CATEGORY = "page_category"
    const val ID_CATEGORIA = "id_categoria"
    const val LOCATION = "location"
    const val TIP_NAME = "tip_name"

    const val APP_INTERFACE = "app_interface"
    const val COD_ERROR = "cod_error"
    const val FILE_EXTENSION = "file_extension"
}
