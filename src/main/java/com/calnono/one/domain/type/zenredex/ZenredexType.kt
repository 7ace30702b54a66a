/*
 * Maps each constant to a fixed string fragment read through value; nothing here builds a full
 * address or looks a constant up by value. Constants without ABANDON in the name come first, and
 * every constant from ZENREDEX_URL_ABANDON_PAY_LATER to the end is named ZENREDEX_URL_ABANDON_.
 * Values follow no single format: most begin with "app-", a few begin with "appnew-" or a
 * capitalized word, and some end in "/". Use each value exactly as stored rather than rebuilding
 * it from a pattern.
 */
package com.calnono.one.domain.type.zenredex

/**
 * Kotlin's valueOf matches the constant name, not value, so valueOf("app-traspasos-exito") throws
 * IllegalArgumentException. A search of entries that stops at the first matching value returns
 * ZENREDEX_URL_INTERNAL_TRANSFER for that string, and ZENREDEX_URL_ABANDON_INTERNAL_TRANSFER for
 * "app-traspasos-abandono", because each is declared before its duplicate. Ordinals follow
 * declaration order, so inserting a constant shifts every later ordinal.
 */
enum class ZenredexType(val value: String) {
    /**
     * Ends in "/", unlike the value of ZenredexTypeV2.ZENREDEX_URL_GENERAL.
     */
    ZENREDEX_URL_GENERAL("appnew-general/"),
    /**
     * Swapping -exito for -abandono gives the ZENREDEX_URL_ABANDON_EASY_PAY value here, but that
     * does not hold for every pair.
     */
    ZENREDEX_URL_EASY_PAY("app-pago-facil-exito"),
    ZENREDEX_URL_PAY_LATER("app-pago-luego-exito"),
    ZENREDEX_URL_DIRECT_MONEY("app-dinero-directo-exito"),
    ZENREDEX_URL_PAYOFF("app-ingreso-tarjeta-exito"),

    /**
     *Operaciones de eCash
     */
    ZENREDEX_URL_ECASH_CHARGE("app-carga-ecash-exito"),
    ZENREDEX_URL_ECASH_DISCHARGE("app-descarga-ecash-exito"),

    /**
     * Operaciones de Fonditos
     */
    ZENREDEX_URL_FUND_SUBSCRIPTION("app-subscripcion-fondos-exito"),
    ZENREDEX_URL_FUND_TRANSFER("app-traspaso-fondos-no-carterizados-exito"),

    /**
     * Operaciones de Planes
     */
    ZENREDEX_URL_PENSION_EXTRAORDINARY_CONTRIBUTION("app-aportacion-extraordinaria-planes-exito"),
    ZENREDEX_URL_PENSION_PERIODICAL_CONTRIBUTION("app-aportacion-periodica-planes-exito"),

    /**
     * Operaciones de Valores
     */
    ZENREDEX_URL_BUY_STOCKS("app-compra-valores-exito"),
    ZENREDEX_URL_SELL_STOCKS("app-venta-valores-exito"),

    /**
     * This and the next three values lack the "app-" prefix, while the loan abandon values further
     * down carry it, e.g. app-cambio-cuenta-abandono.
     */
    ZENREDEX_URL_LOAN_CHANGE_ACCOUNT("Cambio_Cuenta_Prestamo"),
    ZENREDEX_URL_LOAN_PARTIAL_AMORTIZATION("Amortiza_Prestamos"),
    ZENREDEX_URL_MOBILE_RECHARGE("Recarga_Moviles/"),
    ZENREDEX_URL_YOUR_MANAGER("Valoracion_Gestor/"),
    ZENREDEX_URL_SIGN_CES("app-alta-ces-exito"),
    ZENREDEX_URL_CASH_WITHDRAWAL("app-extraer-dinero-cod-exito/"),
    ZENREDEX_URL_ACTIVATE_CARD("app-activar-tarjeta-exito"),
    ZENREDEX_URL_BLOCK_CARD("app-bloqueo-tarjetas-exito"),
    ZENREDEX_URL_BILLS_PAYMENT("app-pago-recibos-exito"),
    ZENREDEX_URL_TAXES_PAYMENT("app-pago-tributos-exito"),
    ZENREDEX_URL_CHANGE_PAYMENT_METHOD("app-cambio-forma-pago-exito"),
    ZENREDEX_URL_MODIFY_CARD_LIMIT("app-gestion-limite-exito"),

    /**
     * Operaciones de Switches
     */
    ZENREDEX_URL_INTERNAL_TRANSFER("app-traspasos-exito"),
    ZENREDEX_URL_NATIONAL_TRANSFER("app-transferencias-exito"),
    /**
     * Same value as ZENREDEX_URL_INTERNAL_TRANSFER, so value alone cannot tell these two constants
     * apart.
     */
    ZENREDEX_URL_SWITCHES("app-traspasos-exito"),
    /**
     * This value and the next have no -exito ending, so a test on that suffix misses them.
     */
    ZENREDEX_URL_NATIONAL_URGENT_TRANSFER("app-transferencias-nacional-urgente"),
    ZENREDEX_URL_NATIONAL_INSTANT_TRANSFER("app-trans-nacional-inmediata/"),

    /**
     * Ends in "/", unlike its abandon counterpart ZENREDEX_URL_ABANDON_INTERNATIONAL_SEPA.
     */
    ZENREDEX_URL_INTERNATIONAL_SEPA("app-trans-internac-exito/"),
    ZENREDEX_URL_NATIONAL_REEMITTED_TRANSFER("app-reutilizacion-transferencia-exito"),
    ZENREDEX_URL_INTERNACIONAL_REEMITTED_TRANSFER("app-internacional-reutilizada-exito"),

    /**
     * Its abandon counterpart by name, ZENREDEX_URL_ABANDON_USUAL_TRANSFER, has the value
     * app-envio-favorito-abandono, which shares almost no wording with this one.
     */
    ZENREDEX_URL_USUAL_TRANSFER("app-habituales-exito"),
    /**
     * Here sepa is lowercase, while the matching abandon value writes SEPA; values are compared as
     * stored, case included.
     */
    ZENREDEX_URL_REGISTER_USUAL_TRANSFER("app-alta-fav-sepa-exito"),
    ZENREDEX_URL_REGISTER_USUAL_TRANSFER_NO_SEPA("app-alta-fav-NOSEPA-exito"),
    ZENREDEX_URL_CANCEL_USUAL_TRANSFER("app-baja-fav-SEPA-exito"),
    ZENREDEX_URL_CANCEL_USUAL_TRANSFER_NO_SEPA("app-baja-fav-NOSEPA-exito"),
    ZENREDEX_URL_EDIT_SCHEDULED_TRANSFER("app-editar-transf-prog-exito"),
    ZENREDEX_URL_CANCEL_SCHEDULED_TRANSFER("app-baja-transf-prog-exito"),

    /**
     * No ZENREDEX_URL_ABANDON_ constant is named for the periodical or deferred transfers from
     * here through ZENREDEX_URL_DEFERRED_INTERNAL_TRANSFER; this value and the next also lack the
     * -exito ending.
     */
    ZENREDEX_URL_INTERNATIONAL_PERIODICAL_TRANSFER("app-transferencias-periodica-internacion"),
    ZENREDEX_URL_INTERNATIONAL_DEFERRED_TRANSFER("app-transfer-diferida-internacional-exit"),
    ZENREDEX_URL_NATIONAL_PERIODICAL_TRANSFER("app-transfer-periodica-nacional-exito"),
    ZENREDEX_URL_NATIONAL_DEFERRED_TRANSFER("app-transfer-diferida-nacional-exito"),
    ZENREDEX_URL_NO_SEPA_TRANSFER("app-envio-no-sepa-exito"),

    ZENREDEX_URL_USUAL_TRANSFER_NO_SEPA("app-envio-fav-NOSEPA-exito"),

    /**
     *Crucetas Intraclientes
     */
    ZENREDEX_URL_PERIODICAL_INTERNAL_TRANSFER("app-traspaso-periodico-exito"),
    ZENREDEX_URL_DEFERRED_INTERNAL_TRANSFER("app-traspaso-diferido-exito"),

    /**
     * Operaciones de recibos
     */
    ZENREDEX_URL_DUPLICATE_RECEIPT("app-duplicado-recibo-exito"),
    /**
     * Its abandon value ends in -aban rather than -abandono. The same holds for
     * ZENREDEX_URL_CANCEL_DIRECT_DEBIT and ZENREDEX_URL_MASSIVE_CHANGE_DIRECT_DEBIT.
     */
    ZENREDEX_URL_CHANGE_DIRECT_DEBIT("app-domiciliar-recibo-otra-cuenta-exito"),
    ZENREDEX_URL_RETURN_BILL("app-devolucion-recibos-exito"),
    ZENREDEX_URL_CANCEL_DIRECT_DEBIT("app-anular-domiciliacion-recibo-exito"),
    ZENREDEX_URL_MASSIVE_CHANGE_DIRECT_DEBIT("app-cambio-masivo-recibos-exito"),

    ZENREDEX_URL_UPDATE_USUAL_TRANSFER("app-modificar-fav-SEPA-exito"),
    ZENREDEX_URL_UPDATE_USUAL_NO_SEPA_TRANSFER("app-modificar-fav-NOSEPA-exito"),
    ZENREDEX_URL_REEMITTED_TRANSFER_NO_SEPA("app-reemision-fav-NOSEPA-exito"),
    /**
     * Shares the appnew- prefix only with ZENREDEX_URL_GENERAL, and has no abandon counterpart.
     */
    ZENREDEX_URL_COMING_SOON_NEW_IDEA("appnew-proximamente"),

    /**
     * The abandon counterpart is named ZENREDEX_URL_ABANDON_CHANGE_OPERABILITY, with the words in
     * the other order, so one name cannot be derived from the other.
     */
    ZENREDEX_URL_OPERABILITY_CHANGE("app-cambio-operatividad-exito"),


    /**
     * Operaciones de Bizum
     * Operaciones con éxito de transacciones con bizum
     */
    ZENREDEX_URL_BIZUM_SEND_MONEY("app-bizum-envio-exito"),
    ZENREDEX_URL_BIZUM_REQUEST_MONEY("app-bizum-solicitud-exito"),
    /**
     * Its abandon value shortens the words differently, so the pair cannot be matched by swapping
     * the ending.
     */
    ZENREDEX_URL_BIZUM_ACCEPT_REQUEST("app-bizum-acepta-recibida-exito"),
    ZENREDEX_URL_BIZUM_REFUND_MONEY("app-bizum-dev-env-recibido-exito"),
    ZENREDEX_URL_BIZUM_CANCEL_TRANSFER("app-bizum-cancel-envio-noregistrado-exit"),
    ZENREDEX_URL_BIZUM_SPLIT_EXPENSE("app-bizum-dividir-gasto-exito"),
    ZENREDEX_URL_BIZUM_DONATION("app-bizum-donacion_exito"),

    /**
     * Operaciones de abandonos
     */
    ZENREDEX_URL_ABANDON_PAY_LATER("app-pago-luego-abandono"),
    ZENREDEX_URL_ABANDON_DIRECT_MONEY("app-dinero-directo-abandono"),
    ZENREDEX_URL_ABANDON_PAYOFF("app-ingreso-tarjeta-abandono"),

    /**
     * Abandono Fondos
     */
    ZENREDEX_URL_ABANDON_FUND_SUBSCRIPTION("app-subscripcion-fondos-abandono"),
    ZENREDEX_URL_ABANDON_FUND_TRANSFER("app-traspaso-fondos-nocarterizados-aband"),

    /**
     * Abandono Planes
     */
    ZENREDEX_URL_ABANDON_PENSION_EXTRAORDINARY_CONTRIBUTION("app-aportacion-extra-planes-abandono"),

    /**
     *Abandono eCASH
     */
    ZENREDEX_URL_ABANDON_ECASH_CHARGE_DISCHARGE_GENERIC("app-ecash-generica-abandono"),
    /**
     * The generic value above has no success counterpart. These two pair with the eCash charge and
     * discharge values by swapping -exito for -abandono.
     */
    ZENREDEX_URL_ABANDON_ECASH_CHARGE("app-carga-ecash-abandono"),
    ZENREDEX_URL_ABANDON_ECASH_DISCHARGE("app-descarga-ecash-abandono"),


    /**
     * Declared apart from the other pension abandon constant; its position affects only its
     * ordinal, not its value.
     */
    ZENREDEX_URL_ABANDON_PENSION_PERIODICAL_CONTRIBUTION("app-aportacion-periodica-planes-abandono"),

    /**
     * Ends in "/", and its wording differs from the success value of ZENREDEX_URL_CASH_WITHDRAWAL.
     */
    ZENREDEX_URL_ABANDON_CASH_WITHDRAWAL("app-santander-cash-abandono/"),
    ZENREDEX_URL_ABANDON_INTERNAL_TRANSFER("app-traspasos-abandono"),
    ZENREDEX_URL_ABANDON_REEMITTED_TRANSFER("app-reutilizacion-transferencia-abandono"),
    ZENREDEX_URL_ABANDON_REEMITTED_TRANSFER_NO_SEPA("app-reemision-fav-NOSEPA-abandono"),
    ZENREDEX_URL_ABANDON_ACTIVATE_CARD("app-activar-tarjeta-abandono"),

    /**
     * No success constant exists for these two consult operations.
     */
    ZENREDEX_URL_ABANDON_CONSULT_PIN("app-consulta-pin-abandono"),
    ZENREDEX_URL_ABANDON_CONSULT_CVV("app-consulta-cvv-abandono"),

    ZENREDEX_URL_ABANDON_EASY_PAY("app-pago-facil-abandono"),
    ZENREDEX_URL_ABANDON_BLOCK_CARD("app-bloqueo-tarjetas-abandono"),

    ZENREDEX_URL_ABANDON_USUAL_TRANSFER("app-envio-favorito-abandono"),
    ZENREDEX_URL_ABANDON_USUAL_NO_SEPA_TRANSFER("app-envio-fav-NOSEPA-abandono"),
    ZENREDEX_URL_ABANDON_LOAN_CHANGE_ACCOUNT("app-cambio-cuenta-abandono"),
    ZENREDEX_URL_ABANDON_LOAN_PARTIAL_AMORTIZATION("app-amort-parcial-abandono"),
    ZENREDEX_URL_ABANDON_MOBILE_RECHARGE("app-recarga-movil-abandono"),
    /**
     * CES is uppercase here but lowercase in ZENREDEX_URL_SIGN_CES.
     */
    ZENREDEX_URL_ABANDON_SIGN_CES("app-alta-CES-abandono"),

    ZENREDEX_URL_ABANDON_EDIT_SCHEDULED_TRANSFER("app-editar-transf-prog-abandono"),
    ZENREDEX_URL_ABANDON_CANCEL_SCHEDULED_TRANSFER("app-baja-transf-prog-abandono"),
    ZENREDEX_URL_ABANDON_MODIFY_CARD_LIMIT("app-gestion-limite-abandono"),
    ZENREDEX_URL_ABANDON_CHANGE_PAYMENT_METHOD("app-cambio-forma-pago-abandono"),

    /**
     * No success constant carries a matching TRANSFER_GENERIC name.
     */
    ZENREDEX_URL_ABANDON_TRANSFER_GENERIC("app-transf-nacional-abandono"),
    /**
     * Same value as ZENREDEX_URL_ABANDON_INTERNAL_TRANSFER, so value alone cannot tell these two
     * constants apart.
     */
    ZENREDEX_URL_ABANDON_SWITCHES_GENERIC("app-traspasos-abandono"),
    ZENREDEX_URL_ABANDON_INTERNATIONAL_SEPA("app-internacionales-abandono"),
    ZENREDEX_URL_ABANDON_BILLS_PAYMENT("app-pago-recibos-abandono"),
    ZENREDEX_URL_ABANDON_TAXES_PAYMENT("app-pago-tributos-abandono"),
    ZENREDEX_URL_ABANDON_BUY_STOCKS("app-compra-valores-abandono"),
    ZENREDEX_URL_ABANDON_SELL_STOCKS("app-venta-valores-abandono"),

    ZENREDEX_URL_ABANDON_DUPLICATE_RECEIPT("app-duplicado-recibo-abandono"),
    ZENREDEX_URL_ABANDON_CHANGE_DIRECT_DEBIT("app-domiciliar-recibo-otra-cuenta-aban"),
    ZENREDEX_URL_ABANDON_RETURN_BILL("app-devolucion-recibos-abandono"),
    ZENREDEX_URL_ABANDON_CANCEL_DIRECT_DEBIT("app-anular-domiciliacion-recibo-aban"),
    /**
     * Uses recibo where the success value uses recibos.
     */
    ZENREDEX_URL_ABANDON_MASSIVE_CHANGE_DIRECT_DEBIT("app-cambio-masivo-recibo-aban"),

    ZENREDEX_URL_ABANDON_REGISTER_USUAL_TRANSFER("app-alta-fav-SEPA-abandono"),
    ZENREDEX_URL_ABANDON_REGISTER_USUAL_TRANSFER_NO_SEPA("app-alta-fav-NOSEPA-abandono"),
    ZENREDEX_URL_ABANDON_CANCEL_USUAL_TRANSFER("app-baja-fav-SEPA-abandono"),
    ZENREDEX_URL_ABANDON_CANCEL_USUAL_TRANSFER_NO_SEPA("app-baja-fav-NOSEPA-abandono"),
    ZENREDEX_URL_ABANDON_UPDATE_USUAL_TRANSFER("app-modificar-fav-SEPA-abandono"),
    ZENREDEX_URL_ABANDON_UPDATE_USUAL_NO_SEPA_TRANSFER("app-modificar-fav-NOSEPA-abandono"),

    ZENREDEX_URL_ABANDON_CHANGE_OPERABILITY("app-cambio-operatividad-abandono"),
    /**
     * Abandoarse de operaciones con bizum, abandono del envio.
     */
    ZENREDEX_URL_ABANDON_BIZUM_SEND_MONEY("app-bizum-envio-abandono"),
    ZENREDEX_URL_ABANDON_BIZUM_REQUEST_MONEY("app-bizum-solicitud-abandono"),
    ZENREDEX_URL_ABANDON_BIZUM_ACCEPT_REQUEST("app-bizum-acept-sol-recib-abandono"),
    ZENREDEX_URL_ABANDON_BIZUM_REFUND_MONEY("app-bizum-dev-env-recib-abandono"),
    ZENREDEX_URL_ABANDON_BIZUM_CANCEL_TRANSFER("app-bizum-cancel-env-noreg-abandono"),
    ZENREDEX_URL_ABANDON_BIZUM_SPLIT_EXPENSE("app-bizum-dividir-gasto-abandono"),
    /**
     * Last constant, with no trailing comma; a constant appended after it needs one here and takes
     * the next ordinal.
     */
    ZENREDEX_URL_ABANDON_BIZUM_DONATION("app-bizum-donacion-abandono")
}
