/*
 * Defines a catalogue of named app slots, each an enum constant that carries a string key, a
 * banner flag, a metric tag and a tutorial flag. The three list methods gather some of these slots
 * into lists. Every nested enum implements GartaZaLocation, so a caller can read getValue,
 * hasBanner, getMetricTag and isTutorial from any constant without knowing its enum.
 * getPublicLocations and getPrivateLocations each build a new list from the values() of a fixed
 * set of enums, and getAllLocations joins the two with the public block first. Each constant's
 * fields are assigned only in its constructor. Several enums declared here appear in none of the
 * three lists and are reached only by naming a constant directly.
 */
package com.calnono.one.domain.common.gartaza;

import app.common.kotlin.ApiMarker;

import com.calnono.one.domain.common.tracker.TrackerTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class has no fields, so every instance returns lists with the same contents. Each call
 * allocates new ArrayLists, so a caller may sort, filter or add to a result without affecting
 * another call or the enums.
 */
@ApiMarker
public class Location implements GartaZaLocations {

    @Override
    public List<GartaZaLocation> getAllLocations() {
        // The list is the public block followed by the private block, with no deduplication. With
        // the enums as declared that is 2 public constants plus 125 private ones, 127 entries in
        // all. Different constants can share a getValue string: SECURITY_ZONE.CONTACT_DETAILS and
        // PERSONAL_DATA.CONTACT_DETAILS both give "DATOS_CONTACTO", and PG.PG_TIMELINE and
        // PG_BOOKMARKS.PG_TIMELINE both give "PG_TIMELINE". A search by value that stops at the
        // first match returns whichever of the pair comes earlier in this order.
        List<GartaZaLocation> list = new ArrayList<>();
        list.addAll(getPublicLocations());
        list.addAll(getPrivateLocations());
        return list;
    }

    @Override
    public List<GartaZaLocation> getPrivateLocations() {
        // Order is fixed by these addAll calls, and within each enum by declaration order, since
        // values() returns constants in that order. An enum is included only if it has a line
        // here. OPERATE, FINANCIAL_ZONE, CARD_BOARDING, SUBMENU_PRODUCTS, SUBMENU_HOME and
        // GLOBAL_SEARCH have none, so they never appear in this list or in getAllLocations.
        // values() returns a new array on each call and addAll copies its elements, so the list
        // shares no array with the enums.
        List<GartaZaLocation> list = new ArrayList<>();
        list.addAll(Arrays.asList(PG.values()));
        list.addAll(Arrays.asList(FUNDS.values()));
        list.addAll(Arrays.asList(PORTFOLIO.values()));
        list.addAll(Arrays.asList(INSURANCE_PROTECTION.values()));
        list.addAll(Arrays.asList(INSURANCE_SAVING.values()));
        list.addAll(Arrays.asList(MENU.values()));
        list.addAll(Arrays.asList(INBOX_SALESFORCE.values()));
        list.addAll(Arrays.asList(INBOX.values()));
        list.addAll(Arrays.asList(TRANSFERS.values()));
        list.addAll(Arrays.asList(SUBMENU_SOFIA.values()));
        list.addAll(Arrays.asList(EASY_PAY.values()));
        list.addAll(Arrays.asList(LOGOUT.values()));
        list.addAll(Arrays.asList(COACHMARK.values()));
        list.addAll(Arrays.asList(PG_CUSTOMIZE.values()));
        list.addAll(Arrays.asList(SECURITY_ZONE.values()));
        list.addAll(Arrays.asList(PG_BOOKMARKS.values()));
        list.addAll(Arrays.asList(ANALYSIS_ZONE.values()));
        list.addAll(Arrays.asList(FREQUENT_TRANSACTIONS.values()));
        list.addAll(Arrays.asList(PERSONAL_DATA.values()));
        list.addAll(Arrays.asList(SHORTCUT.values()));
        list.addAll(Arrays.asList(ATM_ZONE.values()));
        list.addAll(Arrays.asList(ECOMMERCE_PRIVATE.values()));
        list.addAll(Arrays.asList(CARD_SUBSCRIPTION.values()));
        return list;
    }

    @Override
    public List<GartaZaLocation> getPublicLocations() {
        // PUBLIC_TUTORIAL is the only enum in this file whose isTutorial returns true, and this is
        // the only list that includes it. The public list therefore holds exactly the tutorial
        // slots, two of them.
        List<GartaZaLocation> list = new ArrayList<>();
        list.addAll(Arrays.asList(PUBLIC_TUTORIAL.values()));
        return list;
    }

    /**
     * All 38 constants report the same metric tag, so getValue is the only per-slot key here. Most
     * values follow the pattern "PG_" plus the constant name, with the _NO and _BELOW families
     * repeating the product codes. HAPPY_BIRTHDAY, the two tutorial constants, PG_TIMELINE and
     * PG_OPERAR break that pattern.
     */
    public enum PG implements GartaZaLocation {
        /**
         * The banner flag is true for every constant from TOP through SPR_BELOW, 31 in all. The
         * RTO flag is true for only seven of them: TOP, and CTA and TAR in their plain, _NO and
         * _BELOW forms.
         */
        TOP("PG_TOP", true, true),
        CTA("PG_CTA", true, true),
        TAR("PG_TAR", true, true),
        VAL("PG_VAL", true, false),
        FON("PG_FON", true, false),
        DEP("PG_DEP", true, false),
        PLA("PG_PLA", true, false),
        PRE("PG_PRE", true, false),
        SAV("PG_SAV", true, false),
        SAI("PG_SAI", true, false),
        SPR("PG_SPR", true, false),
        CTA_NO("PG_CTA_NO", true, true),
        TAR_NO("PG_TAR_NO", true, true),
        VAL_NO("PG_VAL_NO", true, false),
        FON_NO("PG_FON_NO", true, false),
        DEP_NO("PG_DEP_NO", true, false),
        PLA_NO("PG_PLA_NO", true, false),
        PRE_NO("PG_PRE_NO", true, false),
        SAV_NO("PG_SAV_NO", true, false),
        SAI_NO("PG_SAI_NO", true, false),
        SPR_NO("PG_SPR_NO", true, false),
        CTA_BELOW("PG_CTA_BELOW", true, true),
        TAR_BELOW("PG_TAR_BELOW", true, true),
        PRE_BELOW("PG_PRE_BELOW", true, false),
        SAV_BELOW("PG_SAV_BELOW", true, false),
        VAL_BELOW("PG_VAL_BELOW", true, false),
        FON_BELOW("PG_FON_BELOW", true, false),
        DEP_BELOW("PG_DEP_BELOW", true, false),
        PLA_BELOW("PG_PLA_BELOW", true, false),
        SAI_BELOW("PG_SAI_BELOW", true, false),
        SPR_BELOW("PG_SPR_BELOW", true, false),
        /**
         * From here on, only PG_TIMELINE has a banner. TUTORIAL and TUTORIAL_BEFORE_ONBOARDING
         * still answer false from isTutorial, because that method returns a constant and ignores
         * which slot it is.
         */
        MINI_PFM("PG_MINI_PFM",false,false),
        HAPPY_BIRTHDAY("HAPPY_BIRTHDAY",false,false),
        TUTORIAL_BEFORE_ONBOARDING("TUTORIAL_BEFORE_ONBOARDING",false,false),
        TUTORIAL("TUTORIAL",false,false),
        PG_TIMELINE("PG_TIMELINE", true,false),

        /**
         * The key reverses the usual order, "OPERAR_PG" rather than "PG_OPERAR", so code that
         * matches getValue against name() will not find this slot.
         */
        PG_OPERAR("OPERAR_PG", false, false),

        PG_ACCESOS_DIRECTOS("PG_ACCESOS_DIRECTOS",false,false);

        private final String value;
        private final boolean banner;
        /**
         * Read only through the PG-specific accessor below. Collections typed as GartaZaLocation
         * must be narrowed to PG before this flag can be read.
         */
        private final boolean isReplaceableWithRTO;

        PG(String value, boolean banner, boolean isReplaceableWithRTO) {
            this.value = value;
            this.banner = banner;

            this.isReplaceableWithRTO = isReplaceableWithRTO;

        }

        /**
         * The tag comes from getAnalyticsName of a TrackerTag constant, not from name(), so its
         * text depends on that method rather than on the Java identifier.
         */
        @Override
        public String getMetricTag() {
            return TrackerTag.PG.GLOBAL_POSITION.getAnalyticsName();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }

        /**
         * Declared only on PG and not overridden from GartaZaLocation. A caller needs a PG
         * reference, not the interface, to read it.
         */
        public boolean isReplaceableWithRTO() {
            return isReplaceableWithRTO;
        }

        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * The three fund slots share one metric tag. name() on a TrackerTag constant yields its Java
     * identifier, here fondos. The fields are not final, but only the constructor assigns them.
     */
    public enum FUNDS implements GartaZaLocation {
        FUND_SUBSCRIPTION("FONDO_SUSCRIPCION", false),
        FUND_TRANSFER("FONDO_TRASPASO", false),
        CONTRACT_FUNDS("CONTRATAR_FONDOS",false);

        private String value;
        private boolean banner;

        FUNDS(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.FUNDS.fondos.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * No constant here has a banner, and getMetricTag returns null for all four. Code that builds
     * metrics from these slots must handle a null tag.
     */
    public enum PORTFOLIO implements GartaZaLocation {

        PLAN_PORTFOLIO_EXTRA_INPUT("PLAN_CARTERA_APORTACION_EXTRA", false),
        PLAN_PORTFOLIO_HIGH_INPUT("PLAN_CARTERA_ALTA_APORTACION", false),
        FUND_PORTFOLIO_TRANSFER("FONDO_CARTERA_TRASPASO", false),
        FUND_PORTFOLIO_SUBSCRIPTION("FONDO_CARTERA_SUSCRIPCION",false);

        private String value;
        private boolean banner;

        PORTFOLIO(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * A single slot whose value equals its name. OPERATE.PR_INSURANCE_SETUP has the same constant
     * name but maps to "OPERAR_PR_INSURANCE_SETUP", and the two constants are never equal.
     */
    public enum INSURANCE_PROTECTION implements GartaZaLocation {
        PR_INSURANCE_SETUP("PR_INSURANCE_SETUP", false);

        private String value;
        private boolean banner;

        INSURANCE_PROTECTION(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.INSURANCE.seguros.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Each constant has a namesake in OPERATE whose value adds the "OPERAR_" prefix. For example,
     * SV_INSURANCE_CONTRIBUTION here gives "SV_INSURANCE_CONTRIBUTION" and in OPERATE gives
     * "OPERAR_SV_INSURANCE_CONTRIBUTION".
     */
    public enum INSURANCE_SAVING implements GartaZaLocation {
        SV_INSURANCE_CONTRIBUTION("SV_INSURANCE_CONTRIBUTION", false),
        SV_INSURANCE_ACTIVATE_PLAN("SV_INSURANCE_ACTIVATE_PLAN", false),
        SV_INSURANCE_CHANGE_PLAN("SV_INSURANCE_CHANGE_PLAN", false);

        private String value;
        private boolean banner;

        INSURANCE_SAVING(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.INSURANCE_SAVING.seguros_ahorro.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * All twelve side-menu slots have no banner. They share the sidebar metric tag with
     * SUBMENU_SOFIA, SUBMENU_PRODUCTS and SUBMENU_HOME, so that tag alone does not tell which enum
     * a slot came from.
     */
    public enum MENU implements GartaZaLocation {
        BRING_A_FRIEND("TRAE_UN_AMIGO", false),
        MOBILE_PAY("PAGO_MOVIL", false),
        RENTING_MENU("MENU_RENTING",false),
        SIDE_MENU_ONE1("SIDE_MENU_ONE1", false),
        SIDE_MENU_ONE2("SIDE_MENU_ONE2", false),
        HIRE_ZENREREX("MENU_CONTRATAR_ZENREREX", false),
        CARBON_FOOTPRINT("HUELLA_CARBONO", false),
        NEW_BUILD_DEVELOPMENTS("NEW_BUILD_DEVELOPMENTS", false),
        VALUE_A_HOME("VALUE_A_HOME", false),
        RENTING_OFFER("RENTING_OFFER", false),
        HOME_PLANNER_OFFER("HOME_PLANNER_OFFER", false),
        MENU_TPV("MENU_TPV", false);

        private String value;
        private boolean banner;

        MENU(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.PRIVATE_MENU.sidebar_privado.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }

        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Both constants return the same notification metric tag. INBOX_MESSAGES does not take its
     * constant name as its value; its key is the enum's own name.
     */
    public enum INBOX_SALESFORCE implements GartaZaLocation {
        INBOX_MESSAGES("INBOX_SALESFORCE", false),
        INBOX_SETUP("INBOX_SETUP", false);

        private String value;
        private boolean banner;

        INBOX_SALESFORCE(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.NOTIFICATION_SALESFORCE.buzon_notificaciones_salesforce.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }

        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * The metric tag is null for every inbox slot and none has a banner. Two values differ from
     * their constant names: BUZON_FIOC maps to "BUZON_CORRESPONDENCIA_FIOC" and
     * MONITORING_INCIDENTS to "MAILBOX_MONITORING_INCIDENTS".
     */
    public enum INBOX implements GartaZaLocation {
        BUZON_EXTRACTOS("BUZON_EXTRACTOS", false),
        BUZON_CONTRATOS("BUZON_CONTRATOS", false),
        BUZON_CORRESPONDENCIA("BUZON_CORRESPONDENCIA", false),
        DOCUMENTARY_MANAGEMENT("INBOX_DOCUMENTARY_MANAGEMENT", false),
        BUZON_FIOC("BUZON_CORRESPONDENCIA_FIOC", false),
        MONITORING_INCIDENTS("MAILBOX_MONITORING_INCIDENTS",false);

        private String value;
        private boolean banner;

        INBOX(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }

        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    public enum TRANSFERS implements GartaZaLocation {
        /**
         * Only FX_PAY has a banner. Only FX_PAY and FX_PAY_TRANSFER_HOME carry a metric tag. The
         * other five use the two-argument constructor and return null from getMetricTag. The
         * constant is spelled FX_PAY but its key is "FXPAY".
         */
        FX_PAY("FXPAY", true, TrackerTag.TRANSFERS_COUNTRY_SELECTOR.transferencias_envios_buscador_pais.name()),
        FX_PAY_TRANSFER_HOME("FXPAY_TRANSFER_HOME", false, TrackerTag.ONE_PAY_HOME.transferencias_home.name()),
        FXPAY_DIALOG("FXPAY_DIALOG", false),
        TRANSFER_TUTORIAL_VIDEO("TRANSFER_TUTORIAL_VIDEO", false),
        TRANSFER_HOME_DONATIONS("TRANSFER_HOME_DONATIONS", false),
        TRANSFER_SUMMARY_PAYMENTS("TRANSFERENCIA_RESUMEN_PAGOS", false),
        CORREOS_CASH_TRANSFER_HOME("CORREOS_CASH_TRANSFER_HOME",false);

        private String value;
        private boolean banner;
        private String trackerTag;

        /**
         * Stores null as the tracker tag explicitly, which keeps the tag-less constants consistent
         * with the three-argument form.
         */
        TRANSFERS(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
            this.trackerTag = null;
        }

        TRANSFERS(String value, boolean banner, String trackerTag) {
            this.value = value;
            this.banner = banner;
            this.trackerTag = trackerTag;
        }

        @Override
        public String getMetricTag() {
            return trackerTag;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * All fourteen slots have no banner and use the sidebar metric tag. FIRMA_ORDENES and
     * ORDENES_NO_ASESORADAS do not follow the SOFIA_ value prefix that the rest use.
     */
    public enum SUBMENU_SOFIA implements GartaZaLocation {
        SOFIA_ORDER_SIGN("FIRMA_ORDENES", false),
        SOFIA_ORDER_NO_SIGN("ORDENES_NO_ASESORADAS", false),

        SOFIA_POSITION("SOFIA_POSICION", false),
        SOFIA_OPERATE("SOFIA_OPERAR", false),
        SOFIA_ORDERS("SOFIA_ORDENES", false),
        SOFIA_MOVEMENTS("SOFIA_MOVIMIENTOS", false),
        SOFIA_PROPOSALS("SOFIA_PROPUESTAS", false),
        SOFIA_MARKETS("SOFIA_MERCADOS", false),
        SOFIA_FAVORITES("SOFIA_FAVORITOS", false),
        SOFIA_ANALYSIS("SOFIA_ANALISIS", false),
        SOFIA_SMARTTRADER("SOFIA_SMARTTRADER", false),
        SOFIA_ORIENTA("SOFIA_ORIENTA", false),
        ORDERS_EQUITY_INCOME("ORDENES_RENTA_VARIABLE",false),
        MENU_INVESTMENT_INVEST("MENU_INVESTMENT_INVEST",false),

        /**
         * The semicolon on its own line after a trailing comma is legal Java. It lets a constant
         * be appended without editing the line before it.
         */
        ;

        private String value;
        private boolean banner;

        SUBMENU_SOFIA(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.PRIVATE_MENU.sidebar_privado.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    public enum EASY_PAY implements GartaZaLocation {
        /**
         * The two pairs share keys: HIGH_AMOUNT_TRANSFER_SUMMARY and
         * HIGH_AMOUNT_ACCOUNT_TRANSACTIONS both return "EASY_PAY_HIGH_AMOUNT", and the LOW pair
         * both return "EASY_PAY_LOW_AMOUNT". getValue cannot tell them apart. Only getMetricTag
         * differs: the summary slots give the national-transfer summary tag, and the
         * account-transaction slots give null.
         */
        HIGH_AMOUNT_TRANSFER_SUMMARY("EASY_PAY_HIGH_AMOUNT", false, TrackerTag.TRANSFERS_NATIONAL_TRANSFER_SUMMARY.transferencias_envio_nacional_resumen.name()),
        LOW_AMOUNT_TRANSFER_SUMMARY("EASY_PAY_LOW_AMOUNT", false, TrackerTag.TRANSFERS_NATIONAL_TRANSFER_SUMMARY.transferencias_envio_nacional_resumen.name()),
        HIGH_AMOUNT_ACCOUNT_TRANSACTIONS("EASY_PAY_HIGH_AMOUNT", false),
        LOW_AMOUNT_ACCOUNT_TRANSACTIONS("EASY_PAY_LOW_AMOUNT", false);

        private String value;
        private boolean banner;
        private String trackerTag;

        /**
         * trackerTag is not assigned here, so it keeps Java's default of null. The
         * account-transaction constants rely on that for their null metric tag.
         */
        EASY_PAY(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        EASY_PAY(String value, boolean banner, String trackerTag) {
            this.value = value;
            this.banner = banner;
            this.trackerTag = trackerTag;
        }

        @Override
        public String getMetricTag() {
            return trackerTag;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * The one logout slot has a banner and a fixed logout-confirm metric tag.
     */
    public enum LOGOUT implements GartaZaLocation {
        LOGOUT_DIALOG("LOGOUT_DIALOG", true);

        private String value;
        private boolean banner;

        LOGOUT(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.LOGOUT_CONFIRM.logout_confirm.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Has no banner field. The single constant passes null as its tracker tag, so getMetricTag
     * returns null. This PRIVATE_MENU is a COACHMARK constant and has no link to
     * TrackerTag.PRIVATE_MENU used by the menu enums.
     */
    public enum COACHMARK implements GartaZaLocation {
        PRIVATE_MENU("MENU_MIGESTOR", null);

        private String value;
        private String trackerTag;

        COACHMARK(String value, String trackerTag) {
            this.value = value;
            this.trackerTag = trackerTag;
        }

        @Override
        public String getMetricTag() {
            return trackerTag;
        }

        @Override
        public String getValue() {
            return value;
        }

        /**
         * Returns true without consulting any field, so every constant added here will report a
         * banner.
         */
        @Override
        public boolean hasBanner() {
            return true;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * One slot, with no banner and a null metric tag. Both fields are final.
     */
    public enum PG_CUSTOMIZE implements GartaZaLocation {
        DISCRETE_MODE("AREA_PERSONAL_DISCRETO", false);

        private final String value;
        private final boolean banner;

        PG_CUSTOMIZE(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * CONTACT_DETAILS has the same constant name and the same "DATOS_CONTACTO" value as
     * PERSONAL_DATA.CONTACT_DETAILS, but the two are distinct constants. Here the metric tag is
     * null; in PERSONAL_DATA it is the personal-area tag. SAFE and SAFE_NO_ONE differ only by the
     * "_NO_ONE" suffix in their values.
     */
    public enum SECURITY_ZONE implements GartaZaLocation {
        CONTACT_DETAILS("DATOS_CONTACTO", false),
        THIRD_PARTY_PERMISSIONS("PERMISOS_TERCEROS", false),
        SECURE_DEVICE_TUTORIAL_VIDEO("SECURE_DEVICE_TUTORIAL_VIDEO", false),
        ONLINE_PROTECTION("SEGURIDAD_PROTECCION_ONLINE", false),
        SAFE("SEGURIDAD_CAJA_FUERTE", false),
        MULTICHANNEL_LIMIT_SECURITY("MULTICHANNEL_LIMIT_SECURITY", false),
        RECOVER_MULTICHANNEL_SIGNATURE_SECURITY("RECOVER_MULTICHANNEL_SIGNATURE_SECURITY",false),
        SAFE_NO_ONE("SEGURIDAD_CAJA_FUERTE_NO_ONE", false);

        private final String value;
        private final boolean banner;

        SECURITY_ZONE(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * PG_TIMELINE repeats PG.PG_TIMELINE's value and banner flag. This enum has no
     * isReplaceableWithRTO accessor, so that flag exists only on the PG version.
     */
    public enum PG_BOOKMARKS implements GartaZaLocation {
        PG_TIMELINE("PG_TIMELINE", true);

        private final String value;
        private final boolean banner;

        PG_BOOKMARKS(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * All three analysis slots have a banner and a null metric tag. ANALYSIS_HUCHA's key adds
     * "_ZONE", giving "ANALYSIS_ZONE_HUCHA".
     */
    public enum ANALYSIS_ZONE implements GartaZaLocation {
        ANALYSIS_CUSTOM_TIPS("ANALYSIS_CUSTOM_TIPS", true),
        ANALYSIS_MONEYPLAN("ANALYSIS_MONEYPLAN", true),
        ANALYSIS_HUCHA("ANALYSIS_ZONE_HUCHA", true);

        private final String value;
        private final boolean banner;

        ANALYSIS_ZONE(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * The constant names and values are translations of each other, not copies. Both slots have no
     * banner and a null metric tag.
     */
    public enum FREQUENT_TRANSACTIONS implements GartaZaLocation {
        FINANCIAL_ANALYSIS("ANALISIS_FINANCIERO", false),
        FINANCIAL_ADVICE("CONSEJOS_FINANCIEROS", false);

        private final String value;
        private final boolean banner;

        FREQUENT_TRANSACTIONS(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * All three slots share the personal-area metric tag. CONTACT_DETAILS shares its value with
     * SECURITY_ZONE.CONTACT_DETAILS.
     */
    public enum PERSONAL_DATA implements GartaZaLocation {
        CONTACT_DETAILS("DATOS_CONTACTO", false),
        DNI_CONTACT_DATA("DATOS_CONTACTO_DNI", false),
        GDPR("GDPR", false);

        private String value;
        private boolean banner;

        PERSONAL_DATA(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        @Override
        public String getMetricTag() {
            return TrackerTag.PERSONAL_AREA_NAME.area_personal_nombre.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * These slots never have a banner, and no constructor argument can change that. Names repeat
     * across enums with different values: SHORTCUT.HIRE_ZENREREX maps to "CONTRATAR_ZENREREX" and
     * MENU.HIRE_ZENREREX maps to "MENU_CONTRATAR_ZENREREX". Always qualify a constant with its enum
     * type.
     */
    public enum SHORTCUT implements GartaZaLocation {
        HIRE_ZENREREX("CONTRATAR_ZENREREX"),
        CARD_SUBSCRIPTION("SUSCRIPTION_CARD_PG"),
        CASH_EMAILS("CORREOS_CASH_PG"),
        ONE_PLAN("DIRECT_ACCESS_PG_ONE"),
        DIRECT_ACCESS_PG_AUTOMATIC_OPERATIONS("DIRECT_ACCESS_PG_AUTOMATIC_OPERATIONS"),
        DIRECT_ACCESS_PG_INVESTMENT_PROPOSAL("DIRECT_ACCESS_PG_INVESTMENT_PROPOSAL"),
        DIRECT_ACCESS_PG_OPTIONS_MONITORING_INCIDENTS("OPERATING_SHORTCUTS_MONITORING_INCIDENTS");

        private final String value;

        SHORTCUT(String value) {
            this.value = value;
        }

        /**
         * Every shortcut slot returns null, like most enums here that have no tracker field.
         */
        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return false;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * The field and the method are both called hasBanner. Java keeps fields and methods in
     * separate namespaces, so the return statement reads the field. Both constants have a banner.
     */
    public enum ATM_ZONE implements GartaZaLocation {
        REPORT("Z_ATM_REPORT", true),
        CUSTOMIZE_OPTIONS("Z_ATM_CUSTOMIZE_OPTIONS", true);

        private final String value;
        private final boolean hasBanner;

        ATM_ZONE(String value, boolean hasBanner) {
            this.value = value;
            this.hasBanner = hasBanner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return hasBanner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    public enum ECOMMERCE_PRIVATE implements GartaZaLocation {
        SCA_ECOMMERCE_PRIVATE_TUTORIAL("SCA_ECOMMERCE_PRIVATE_TUTORIAL", false);

        private String value;
        private boolean banner;

        ECOMMERCE_PRIVATE(String value, boolean banner) {
            this.value = value;
            this.banner = banner;

        }

        /**
         * The tag comes from getAnalyticsName of a TrackerTag constant, not from name() as in most
         * enums here.
         */
        @Override
        public String getMetricTag() {
            return TrackerTag.ECOMMERCE.SANTANDER_KEY.getAnalyticsName();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * SHORTCUT has a constant named CARD_SUBSCRIPTION with value "SUSCRIPTION_CARD_PG". This enum
     * type holds a different slot, "SUSCRIPTION_CARD_M4M_DISTRIBUTION", so an unqualified
     * CARD_SUBSCRIPTION can point at either.
     */
    public enum CARD_SUBSCRIPTION implements GartaZaLocation {
        M4M_DISTRIBUTION("SUSCRIPTION_CARD_M4M_DISTRIBUTION", false);

        private String value;
        private boolean banner;

        CARD_SUBSCRIPTION(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * The only enum whose isTutorial returns true, and the only one in getPublicLocations. Its
     * first constant shares the enum's name, so it is written PUBLIC_TUTORIAL.PUBLIC_TUTORIAL.
     */
    public enum PUBLIC_TUTORIAL implements GartaZaLocation {
        /**
         * Each constant takes its tag from a different login TrackerTag: PUBLIC_TUTORIAL from
         * LOGIN_USER_UNREGISTERED and PUBLIC_TUTORIAL_REC from LOGIN_USER_REGISTERED.
         */
        PUBLIC_TUTORIAL("PUBLIC_TUTORIAL", TrackerTag.LOGIN_USER_UNREGISTERED.login_usuario_no_recordado.name()),
        PUBLIC_TUTORIAL_REC("PUBLIC_TUTORIAL_REC", TrackerTag.LOGIN_USER_REGISTERED.login_usuario_recordado.name());

        private String value;
        private String trackerTag;

        PUBLIC_TUTORIAL(String value, String trackerTag) {
            this.value = value;
            this.trackerTag = trackerTag;
        }

        @Override
        public String getMetricTag() {
            return trackerTag;
        }

        @Override
        public String getValue() {
            return value;
        }

        /**
         * Fixed to false, so no tutorial slot reports a banner whatever is added to this enum.
         */
        @Override
        public boolean hasBanner() {
            return false;
        }
        @Override
        public boolean isTutorial() {
            return true;
        }
    }

    /**
     * Not gathered by any list method. Each value is "OPERAR_" plus the key of a same-named
     * constant elsewhere: FUNDS.FUND_SUBSCRIPTION gives "FONDO_SUSCRIPCION", while
     * OPERATE.FUND_SUBSCRIPTION gives "OPERAR_FONDO_SUSCRIPCION". Every slot has no banner and a
     * null metric tag.
     */
    public enum OPERATE implements GartaZaLocation {
        FUND_SUBSCRIPTION("OPERAR_FONDO_SUSCRIPCION"),
        FUND_TRANSFER("OPERAR_FONDO_TRASPASO"),
        SV_INSURANCE_CONTRIBUTION("OPERAR_SV_INSURANCE_CONTRIBUTION"),
        SV_INSURANCE_CHANGE_PLAN("OPERAR_SV_INSURANCE_CHANGE_PLAN"),
        SV_INSURANCE_ACTIVATE_PLAN("OPERAR_SV_INSURANCE_ACTIVATE_PLAN"),
        PR_INSURANCE_SETUP("OPERAR_PR_INSURANCE_SETUP");

        private final String value;

        OPERATE(String value) {
            this.value = value;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return false;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Not gathered by any list method. Five slots have a banner, while CONTRACT_CREDIT_CARDS and
     * ZF_DEFAULTER_WEB do not. The ZF_EASY_PAY_* keys carry a "ZF_" prefix, so they never equal
     * the EASY_PAY enum's values.
     */
    public enum FINANCIAL_ZONE implements GartaZaLocation {
        CONTRACT_CREDIT_CARDS("ZF_CONTRATAR_TARJETAS",false),
        HOME("ZF_HOME", true),
        ZF_BIG_OFFER_2("ZF_BIG_OFFER_2", true),
        ZF_EASY_PAY_HIGH_AMOUNT("ZF_EASY_PAY_HIGH_AMOUNT", true),
        ZF_EASY_PAY_LOW_AMOUNT("ZF_EASY_PAY_LOW_AMOUNT", true),
        ZF_FINANCING_CARDS("ZF_FINANCING_CARDS", true),
        ZF_DEFAULTER_WEB("ZF_DEFAULTER_WEB", false);

        private final String value;
        private boolean banner;

        FINANCIAL_ZONE(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            // A string literal rather than a TrackerTag lookup, returned for every constant in
            // this enum.
            return "financing/to_finance";
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Not gathered by any list method. CARD_BOARDING_IN_APP has a banner and
     * CARD_BOARDING_IN_APP_HELP does not. Both return a null metric tag.
     */
    public enum CARD_BOARDING implements GartaZaLocation {
        CARD_BOARDING_IN_APP("CB_IN_APP", true),
        CARD_BOARDING_IN_APP_HELP("CB_IN_APP_HELP", false);

        private final String value;
        private boolean banner;

        CARD_BOARDING(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return null;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }
        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Not gathered by any list method. All five sidebar product slots have a banner and use the
     * shared sidebar metric tag.
     */
    public enum SUBMENU_PRODUCTS implements GartaZaLocation {
        SIDEBAR_STOCK("SIDEBAR_STOCK", true),
        SIDEBAR_PENSIONS("SIDEBAR_PENSIONS", true),
        SIDEBAR_FUNDS("SIDEBAR_FUNDS", true),
        SIDEBAR_INSURANCE("SIDEBAR_INSURANCE", true),
        SIDEBAR_DEPOSITS("SIDEBAR_DEPOSITS", true);

        private String value;
        private boolean banner;

        SUBMENU_PRODUCTS(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return TrackerTag.PRIVATE_MENU.sidebar_privado.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }

        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Not gathered by any list method. Each value equals its constant name, all three have a
     * banner, and all share the sidebar metric tag.
     */
    public enum SUBMENU_HOME implements GartaZaLocation {
        MOVPRMN0004("MOVPRMN0004", true),
        MOVPRMN0005("MOVPRMN0005", true),
        MOVPRMN0006("MOVPRMN0006", true);

        private String value;
        private boolean banner;

        SUBMENU_HOME(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return TrackerTag.PRIVATE_MENU.sidebar_privado.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }

        @Override
        public boolean isTutorial() {
            return false;
        }
    }

    /**
     * Not gathered by any list method. Both search slots have no banner and share one
     * global-search metric tag.
     */
    public enum GLOBAL_SEARCH implements GartaZaLocation {
        GS_DATE_OFFICE("GS_DATE_OFFICE", false),
        GS_CLAIM("GS_CLAIM", false);

        private String value;
        private boolean banner;

        GLOBAL_SEARCH(String value, boolean banner) {
            this.value = value;
            this.banner = banner;
        }

        @Override
        public String getMetricTag() {
            return TrackerTag.GLOBAL_SEARCH_NEW.global_finder.name();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean hasBanner() {
            return banner;
        }

        @Override
        public boolean isTutorial() {
            return false;
        }
    }
}
