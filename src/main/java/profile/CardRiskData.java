package profile;

/**
 * Card risk management data of a card profile: the additional check table and the CRM country code.
 */
public interface CardRiskData {

    byte[] getAdditionalCheckTable();

    byte[] getCrmCountryCode();
}
