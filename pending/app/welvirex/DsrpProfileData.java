package app.welvirex;

import com.sylatix.mchipengine.abort.ErrorCode2;
import com.sylatix.mchipengine.abort.InvalidProfileAbortException;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;

/**
 * The DSRP Profile data.
 * This class holds the profile data for the Digital Secure Remote Payment functionality of a card.
 *
 */
public final class DsrpProfileData extends ProfileData {

    /** Card Expiry date. */
    private ExpirationDate expirationDate;
    /** The track 2 equivalent data. */
    private p6.ByteArray track2Data;
    /** The AIP. */
    private p6.ByteArray aip;
    /** The PAN sequence number. */
    private p6.ByteArray panSequenceNumber;
    
    /** The Pan Padding. */
    private final p6.ByteArray panPadding;
    /** The track Padding. */
    private final p6.ByteArray trackPadding;    

    /** The CVR mask for DSRP. */
    private p6.ByteArray cvrMaskAnd;
    /** The decline conditions for DSRP. */
    private p6.ByteArray declineConditions;
    /** The payment account reference. **/
    private p6.ByteArray paymentAccountReference;

    /** The UCAF version. */
    private UcafVersion ucafVersion;    
 
    /**
     * Specific sub-class constructor.
     * 
     * @param profileSource The source holding the common and the DSRP profile data.
     * 
     * @throws InvalidProfileAbortException If the profile data is missing
     *             required data or contains invalid data.
     */
    public DsrpProfileData(s6.ProfileSource profileSource) throws InvalidProfileAbortException {
        // The common data goes to the superclass first. The card country code, PAN, account and
        // product type logged in toString are read back from it.
        super (profileSource.getCommonData());
        s6.ProfileRecord profileFormData = profileSource.getProfileRecord();

        // Each required field is checked for null before it is wrapped, so a missing field aborts
        // with its own error code.
        final byte[] applicationData = profileFormData.getIssuerApplicationData();
        if (null == applicationData) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_ISSUER_APPLICATION_DATA);
        }        
        
        // Profile Contains Issuer Application Data
        issuerApplicationData = p6.ByteArray.of(profileFormData.getIssuerApplicationData());
        // At least 18 bytes of issuer application data are required, and shorter data aborts.
        if (issuerApplicationData.length() < 18) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT);
        }                

        // An empty array is rejected here as missing. Lengths other than 2 or 3 are rejected by
        // ExpirationDate with the same error code.
        if ((null == profileFormData.getExpirationDate()) || (profileFormData.getExpirationDate().length <= 0)) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_EXPIRATION_DATE);
        }

        expirationDate = new ExpirationDate(profileFormData.getExpirationDate());
        
        if (null == profileFormData.getTrack2EquivalentData()) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_TRACK2_EQUIVALENT_DATA);
        }
        
        track2Data = p6.ByteArray.of(profileFormData.getTrack2EquivalentData());
        
        if (null == profileFormData.getAip()) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_AIP);
        }
        
        aip = p6.ByteArray.of(profileFormData.getAip());
        
        // Only the first byte is checked. Values above 0x09 abort with the same code as a missing
        // number.
        if (null == profileFormData.getPanSequenceNumber()) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_PAN_SEQUENCE_NUMBER);
        } else if (0x09 < profileFormData.getPanSequenceNumber()[0]) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_PAN_SEQUENCE_NUMBER);
        }       
        
        panSequenceNumber = p6.ByteArray.of(profileFormData.getPanSequenceNumber());
        
        // The CVR mask, decline conditions and payment account reference are optional and stay
        // null when absent.
        if (null != profileFormData.getCvrMaskAnd()) {
            cvrMaskAnd = p6.ByteArray.of(profileFormData.getCvrMaskAnd());
        }
        if (null != profileFormData.getDeclineConditions()) {
            declineConditions = p6.ByteArray.of(profileFormData.getDeclineConditions());
        }
        if (null != profileFormData.getPaymentAccountReference()) {
            paymentAccountReference = p6.ByteArray.of(profileFormData.getPaymentAccountReference());
        }
        
        // Keys and secondary keys are stored as returned, without null checks.
        keys = profileFormData.getKeys();
        secondaryKeys = profileFormData.getSecondaryKeys();
                
        ucafVersion = profileFormData.getUcafVersion();        
        
                
        // Both paddings are fixed values and do not depend on the profile.
        panPadding = p6.ByteArray.fromHex("FF0000000000");
        
        trackPadding = p6.ByteArray.fromHex("FF0000000000");

    }

    /**
     * Returns the decline conditions.
     *
     * @return the decline conditions as a ByteArray.
     */
    public final p6.ByteArray getDeclineConditions() {
        return declineConditions;
    }
    
    /**
     * Logs the profile data and returns the class name.
     * 
     * @return the string
     */  
    @Override
    public final String toString() {
        
        // Each field goes to the logger as its own line, with brackets grouping the common data.
        // The returned string is only the class name.
        U5.Logger2 log = W5.LoggerFactory.getLogger();
        log.print("[CommonData=");
        log.print("[mCardCountryCode=%s", getCardCountryCode().toHexString());
        log.print("mPan=%s", getPan().toHexString());
        log.print("mAccountType=%s", getAccountType());
        log.print("mProductType=%s", getProductType());        
        log.print("isTransactionIdRequired=%s", isTransactionIdRequired());
        log.print("]");
        // parse reads at least two bytes, which the ExpirationDate constructor guarantees.
        log.print("mExpirationDate=%s", this.expirationDate.parse().toDateString());
        log.print("mTrack2EquivalentData=%s", this.track2Data.toHexString());
        log.print("mAip=%s", this.aip.toHexString());
        log.print("mPanSequenceNumber=%s", this.panSequenceNumber.toHexString());
        // The optional fields may be null, so they are logged as empty strings instead of being
        // dereferenced.
        log.print("mCvrMaskAnd=%s", (null != this.cvrMaskAnd) ? this.cvrMaskAnd.toHexString() : "");
        log.print("mDeclineConditions=%s", (null != this.declineConditions) ? this.declineConditions.toHexString() : "");
        log.print("mPaymentAccountReference=%s", (null != this.paymentAccountReference) ? this.paymentAccountReference.toHexString() : "");        
        log.print("mUcafVersion=%s", this.ucafVersion);
        log.print("]");            
        
        return "DsrpProfileData";
    }

}
