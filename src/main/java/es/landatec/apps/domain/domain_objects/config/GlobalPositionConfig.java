package es.landatec.apps.domain.domain_objects.config;

/**
 * Configuration class for the global position
 */
public class GlobalPositionConfig {
    /**
     * Every flag starts false and changes only through the setters below.
     */
    private boolean enableBubbleWhatsnew;
    private boolean enableSavingInsuranceBalance;
    private boolean enableTimeLine;
    private boolean enabledCounterValue;
    private boolean enabledInsuranceDetail;
    private boolean enabledMoneyPlanNativeMode;
    private boolean enabledOnePayCarousel;

    /**
     * The private constructor forces creation through create().
     */
    private GlobalPositionConfig() {
    }

    /**
     * Create a new global position config
     *
     * @return instance of configuration class
     */
    public static GlobalPositionConfig create() {
        return new GlobalPositionConfig();
    }

    public boolean isEnableBubbleWhatsNew() {
        return enableBubbleWhatsnew;
    }

    public boolean isEnableSavingInsuranceBalance() {
        return enableSavingInsuranceBalance;
    }

    public boolean isEnableTimeLine() {
        return enableTimeLine;
    }

    public boolean isEnabledCounterValue() {
        return enabledCounterValue;
    }

    public boolean isEnabledInsuranceDetail() {
        return enabledInsuranceDetail;
    }

    public boolean isEnabledMoneyPlanNativeMode() {
        return enabledMoneyPlanNativeMode;
    }

    public boolean isEnabledOnePayCarousel() {
        return enabledOnePayCarousel;
    }

    /**
     * Enables the what's new bubble
     *
     * @param enableBubbleWhatsNew: if enabled or not
     * @return the instance of global position configuration
     */
    public GlobalPositionConfig setEnableBubbleWhatsNew(boolean enableBubbleWhatsNew) {
        // Each setter returns this so calls chain, e.g.
        // create().setEnableTimeLine(true).setEnabledCounterValue(true). Any flag left unset stays
        // false.
        this.enableBubbleWhatsnew = enableBubbleWhatsNew;
        return this;
    }

    /**
     * Enables saving insurance balance
     *
     * @param enableSavingInsuranceBalance: if enabled or not
     * @return the instance of global position configuration
     */
    public GlobalPositionConfig setEnableSavingInsuranceBalance(boolean enableSavingInsuranceBalance) {
        this.enableSavingInsuranceBalance = enableSavingInsuranceBalance;
        return this;
    }

    /**
     * Enables timeline feature
     *
     * @param enableTimeLine: if enabled or not
     * @return the instance of global position configuration
     */
    public GlobalPositionConfig setEnableTimeLine(boolean enableTimeLine) {
        this.enableTimeLine = enableTimeLine;
        return this;
    }

    /**
     * Enables counter value feature
     *
     * @param enabledCounterValue: if enabled or not
     * @return the instance of global position configuration
     */
    public GlobalPositionConfig setEnabledCounterValue(boolean enabledCounterValue) {
        this.enabledCounterValue = enabledCounterValue;
        return this;
    }

    /**
     * Enables insurance detail view
     *
     * @param enabledInsuranceDetail: if enabled or not
     * @return the instance of global position configuration
     */
    public GlobalPositionConfig setEnabledInsuranceDetail(boolean enabledInsuranceDetail) {
        this.enabledInsuranceDetail = enabledInsuranceDetail;
        return this;
    }

    /**
     * Enables money plan native mode
     *
     * @param enabledMoneyPlanNativeMode if enabled or not
     * @return the instance of global position configuration
     */
    public GlobalPositionConfig setEnabledMoneyPlanNativeMode(boolean enabledMoneyPlanNativeMode) {
        this.enabledMoneyPlanNativeMode = enabledMoneyPlanNativeMode;
        return this;
    }

    /**
     * Enables one pay carousel
     *
     * @param enabledOnePayCarousel: if enabled or not
     * @return the instance of global position configuration
     */
    public GlobalPositionConfig setEnabledOnePayCarousel(boolean enabledOnePayCarousel) {
        this.enabledOnePayCarousel = enabledOnePayCarousel;
        return this;
    }
}
