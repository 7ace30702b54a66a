package app.welvirex;

import com.sylatix.mchipengine.abort.ErrorCode2;
import com.sylatix.mchipengine.abort.InvalidProfileAbortException;

import java.util.List;

/**
 * DSRP Specific profile keys.
 * This class holds the keys of a profile for the Digital Secure Remote Payment functionality of a card. 
 *
 */
public final class DsrpProfileKeys {
	
	/** The UCAF data. */	 
	private p6.ByteArray ucafData;
	
	/** The CVR mask. */	
	private p6.ByteArray cvrMask;
	
	/** The application ID. */
	private p6.ByteArray aid;
	
	/** The card key set. **/
	private CardKeySet cardKeys;
	
	/** The primary secret. */
	private ProfileSecret primarySecret;
	
	/** The secondary secret. */
	private ProfileSecret secondarySecret; 
	
	/** The issuer data included in the profile. */
    private p6.ByteArray issuerData;

	
	/**
	 * Specific sub-class constructor.
	 * 
	 * @param derKey The data of the card key set.
	 * @param miscData The data of the primary and secondary secrets.
     * @param cvrMaskData The cvr mask
     * @param aidData The AID
     * @param issuerDataBytes The issuer data.
     * @param ucafData The UCAF data.
     * @param cardProfilesList The card profiles of the card key set.
     * @param ignoresProfile Set to true to accept a missing CVR mask.
     *
     * @throws InvalidProfileAbortException If the CVR mask or the AID is missing.
     */	
	public DsrpProfileKeys(
	        byte[] derKey,
	        byte[] miscData, 
	        byte []  cvrMaskData,
	        byte []  aidData,
	        byte []  issuerDataBytes,
	        byte []  ucafData,
	        final List<r6.CardProfile> cardProfilesList,
	        boolean ignoresProfile)  throws InvalidProfileAbortException {
	      
	    // The card keys and both secrets are built before any validation below, so they are
	    // created even when the constructor then aborts.
	    cardKeys = new CardKeySet(derKey, cardProfilesList);

		// Both secrets are built from the same miscData and differ only in the boolean flag.
		primarySecret = new ProfileSecret(miscData, false);
		secondarySecret = new ProfileSecret(miscData, true);
		
		// A missing CVR mask is accepted only when ignoresProfile is true. In that case cvrMask
		// stays null and getCvrMask returns null.
		if ((null == cvrMaskData) && (ignoresProfile == false)) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_CVR_MASK_IN_PROFILE);
		}

		// The AID is required whatever the value of ignoresProfile.
		if (null == aidData) {
            throw new InvalidProfileAbortException(ErrorCode2.ERROR_MISSING_AID_IN_PROFILE);
		}
                
		aid = p6.ByteArray.of(aidData);		

        // Issuer data and UCAF data are optional. When absent, their getters return null.
        if (null != issuerDataBytes) {
            issuerData = p6.ByteArray.of(issuerDataBytes);
        }
		

		if (null != ucafData) {
			// The parameter shadows the field, so the field must be named through this.
			this.ucafData = p6.ByteArray.of(ucafData);
		}
		
        if (null != cvrMaskData) {
            this.cvrMask = p6.ByteArray.of(cvrMaskData);
        }
		
	}
	
	/**
	 * The wipe throws NPException case is handled by returning at the start of
	 * the method if the parameter is null. This is deliberate behaviour.
	 * 
	 * @param array The array from which to remove all data.
	 */
	public static void wipe(final byte[] array) {
		if (null == array) {
			return;
		}
		// Each iteration clears one element from the end, so every byte is zero after length
		// steps. For length 3, indices 2, 1 and 0 are cleared in that order. The loop variable b
		// is never read.
		int i = array.length;
		for (byte b : array) {
			array[--i] = 0;
		}
	}

	
	/**
     * Returns data formed by concatenating the data in the parameter list. Data
     * will be added in the order sent.
     * 
     * @param list
     *            The byte arrays to concatenate.
     * 
     * @return The concatenated byte[] array
     */
    public static byte[] concat(List<byte[]> list) {
        // The first pass sums the lengths so the result is sized exactly. The second pass copies
        // the arrays in list order. An empty list gives a zero-length array, and a null element
        // throws NullPointerException.
        int length = 0;
        for (byte[] array : list) {
            length += array.length;
        }
        
        byte[] combined = new byte[length];
        
        int offset = 0;
        for (byte[] array : list) {
            System.arraycopy(array, 0, combined, offset, array.length);
            offset += array.length;
        }
        
        return combined;
    }
    

    /**
     * Returns the DSRP UCAF data.
     *
     * @return the ucafData
     */
    public final p6.ByteArray getUcafData() {
        return ucafData;
    }

    /**
	 * Returns the card key set.
	 *
	 * @return the cardKeys
	 */
    public final CardKeySet getCardKeys() {
        return this.cardKeys;
    }

    /**
     * Returns the DSRP CVR mask.
     *
     * @return the CvrMask
     */
    public final p6.ByteArray getCvrMask() {
        return cvrMask;
    }


    /**
     * Returns the application ID.
     *
     * @return the aid
     */
    public final p6.ByteArray getAid() {
        return aid;
    }

    /**
     * Returns the primary secret.
     *
     * @return the primary secret
     */
    public final ProfileSecret getPrimarySecret() {
        return primarySecret;
    }
    
    /**
     * Returns the secondary secret.
     *
     * @return the secondary secret
     */
    public final ProfileSecret getSecondarySecret() {
        return secondarySecret;
    }

	
    
    /**
     * Returns the issuerData.
     *
     * @return the issuerData
     */
    public final p6.ByteArray getIssuerData() {
        return issuerData;
    }


}
