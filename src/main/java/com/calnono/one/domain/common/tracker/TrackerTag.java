package com.calnono.one.domain.common.tracker;

/**
 * Analytics screen tags, one nested enum per screen or area; a constant's name is the tag reported
 * (callers send name()). EVENT enums hold the event names of that screen.
 */
public final class TrackerTag {

    private TrackerTag() {
    }

    /**
     * The event label of a tap that navigates: "go to " and the tag, as MyBusinessTracker writes it
     * ("go to billTax") and AccountsTrackerTag's CLICK_GO_TO names it.
     */
    public static String goToFormat(String tag) {
        return "go to " + tag;
    }

    /**
     * The event label of a tap on an element: "click " and its name, as the fixed labels read
     * ("click help", "click floating help").
     */
    public static String clickFormat(String name) {
        return "click " + name;
    }

    /** The event label of switching a setting on: "activate " and its tag ("activate geolocation"). */
    public static String activateFormat(String tag) {
        return "activate " + tag;
    }

    /** The event label of switching a setting off: "deactivate " and its tag. */
    public static String deactivateFormat(String tag) {
        return "deactivate " + tag;
    }

    /** The event label of a tap that starts a setup: "click on " and its tag. */
    public static String clickOnFormat(String tag) {
        return "click on " + tag;
    }

    public enum CONTRACT {
        contratar;

        public enum EVENT {
            seleccionar_producto
        }
    }

    public enum ECOMMERCE {
        SANTANDER_KEY;

        /** The tag reported to analytics: the constant's name in lower case. */
        public String getAnalyticsName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public enum FUNDS {
        fondos
    }

    public enum GLOBAL_SEARCH_NEW {
        global_finder
    }

    public enum INSURANCE {
        seguros
    }

    public enum INSURANCE_SAVING {
        seguros_ahorro
    }

    public enum LOAN_PARTIAL_AMORTIZATION_TYPE {
        ;

        public enum EVENT {
            tooltip_adelantar_vencimiento, tooltip_disminuir_cuota
        }
    }

    public enum LOGIN_USER_REGISTERED {
        login_usuario_recordado
    }

    public enum LOGIN_USER_UNREGISTERED {
        login_usuario_no_recordado
    }

    public enum LOGOUT_CONFIRM {
        logout_confirm
    }

    public enum NOTIFICATION_SALESFORCE {
        buzon_notificaciones_salesforce
    }

    public enum ONE_PAY_HOME {
        transferencias_home
    }

    public enum PERSONAL_AREA_NAME {
        area_personal_nombre
    }

    public enum PERSONAL_AREA_UPDATE_ACCESS_KEY {
        area_personal_cambiar_clave_acceso_clave_actual
    }

    public enum PERSONAL_AREA_UPDATE_ACCESS_KEY_NEW_KEY {
        area_personal_cambiar_clave_de_acceso_nueva_clave
    }

    public enum PG {
        EMPTY_PG, GLOBAL_POSITION;

        /** The tag reported to analytics: the constant's name in lower case. */
        public String getAnalyticsName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public enum PG_BUDGET {
        GLOBAL_POSITION_BUDGET;

        /** The tag reported to analytics: the constant's name in lower case. */
        public String getAnalyticsName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public enum PRIVATE_MENU {
        sidebar_privado
    }

    public enum PUBLIC_PRODUCT_HOME {
        home_publica_nuestros_productos
    }

    public enum TIPS {
        consejos
    }

    public enum TIPS_LIST {
        consejos_listado
    }

    public enum TRANSFERS_COUNTRY_SELECTOR {
        transferencias_envios_buscador_pais
    }

    public enum TRANSFERS_NATIONAL_TRANSFER_SUMMARY {
        transferencias_envio_nacional_resumen
    }

    public enum TokenOut {
        TOKEN_OUT;

        /** The screen reported to analytics: the constant's name in lower case. */
        public String getScreenName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** The app interface a screen belongs to, reported as its metric ("personal", "business"). */
    public enum AppInterface {
        PERSONAL("personal"),
        MY_BUSINESS("business");

        private final String metric;

        AppInterface(String metric) {
            this.metric = metric;
        }

        public String getMetric() {
            return metric;
        }
    }
}
