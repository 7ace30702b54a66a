/*
 * Single in-memory holder for the current login session, created on the first getInstance call and
 * reused afterwards. Fields are set and read through plain accessors, and nothing here clears
 * them, so values stay until they are replaced. The public string constants are names for session
 * values and are not read by this class.
 */
package eu.pelravex.mobilebanking.britero.system.model;

import com.dorrebex.datatypes.Dictionary;

/** Stores data for user's session */
public class SessionData {

    public static final String USER_LOGIN = "EMB_LOGIN_UserLogin";

    public static final String PRESENT_REGISTRATION = "EMB_LOGIN_PresentRegistration";

    public static final String SUGGEST_PIN_MOBILE = "EMB_LOGIN_SuggestMobilePIN";

    public static final String SHOW_BLIK_ON_PORTFOLIO = "EMB_BLIK_ShowInPortfolio";

    public static final String IS_AVAILABLE_CHANGE_PIN = "EMB_BRITERO_AvailableChangePIN";

    public static final String IS_CHEQUE_SET_PIN_REQUIRED = "ChequePinSetRequired";

    private static SessionData instance = null;

    private String userLoginId;

    private String userLogin;

    private String defaultWindowId;

    private Dictionary loginDictionary;

    /**
     * Primitive, so getShowBlikOnPortfolio never returns null; it defaults to showing.
     */
    private boolean showBlikOnPortfolio = true;

    /**
     * The boxed flags isAvailableChangePin and isSetPinRequired start null, so unboxing their
     * getters before a setter runs throws NullPointerException.
     */
    private Boolean isAvailableChangePin;

    private Boolean isSetPinRequired;

    /**
     * Starts false, but the setter accepts null.
     */
    private Boolean suggestPinMobile = false;

    private SessionData() {

    }

    public static SessionData getInstance() {
        // The first call creates the object, and every later call returns that same object.
        if (instance == null) {
            instance = new SessionData();
        }

        return instance;
    }

    /**
     * Sessions start trusted until setTrusted(false) is called.
     */
    private boolean isTrusted = true;

    public boolean isTrusted() {
        return isTrusted;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(final String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setTrusted(final boolean trusted) {
        this.isTrusted = trusted;
    }

    public void setUserLogin(final String userLogin) {
        this.userLogin = userLogin;
    }

    /**
     * The dictionary is stored by reference, so later changes to it show through
     * getLoginDictionary.
     */
    public void setLoginDictionary(final Dictionary loginDictionary) {
        this.loginDictionary = loginDictionary;
    }

    public Dictionary getLoginDictionary() {
        return loginDictionary;
    }

    public void setDefaultWindowId(final String defaultWindowId) {
        this.defaultWindowId = defaultWindowId;
    }

    public String getDefaultWindowId() {
        return defaultWindowId;
    }

    public void setShowBlikOnPortfolio(final boolean showBlikOnPortfolio) {
        this.showBlikOnPortfolio = showBlikOnPortfolio;
    }

    public Boolean getShowBlikOnPortfolio() {
        return showBlikOnPortfolio;
    }

    public Boolean isAvailableChangePin() {
        return isAvailableChangePin;
    }

    public void setIsAvailableChangePin(final Boolean isAvailableChangePin) {
        this.isAvailableChangePin = isAvailableChangePin;
    }

    public Boolean isChequeSetPinRequired() {
        return isSetPinRequired;
    }

    public void setChequeSetPinRequired(final Boolean isSetPinRequired) {
        this.isSetPinRequired = isSetPinRequired;
    }

    /**
     * @return the suggestPinMobile
     */
    public Boolean getSuggestPinMobile() {
        return suggestPinMobile;
    }

    /**
     * @param suggestPinMobile
     *            the suggestPinMobile to set
     */
    public void setSuggestPinMobile(Boolean suggestPinMobile) {
        this.suggestPinMobile = suggestPinMobile;
    }
}
