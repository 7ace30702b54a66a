package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.sylatix.mchipengine.emvtags.tags.CvmResultsTag;

import baseUrl.BlikService;
import baseUrl.SavingProduct2;

/**
 * The Enum ExpectedUserActionOnPoi.
 *
 */
public enum ExpectedUserActionOnPoi {
    /**
     * None.
     */
    NONE,

    /**
     * Online pin.
     */
    ONLINE_PIN,

    /**
     * Signature.
     */
    SIGNATURE,

    /**
     * Online pin or signature.
     */
    ONLINE_PIN_OR_SIGNATURE,

    /**
     * Unknown.
     */
    UNKNOWN;


    /**
     * For dsrp.
     *
     * @return the containing info on user action
     */
    public static ExpectedUserActionOnPoi forDsrp() {
        // DSRP always yields NONE; no input is consulted.
        return ExpectedUserActionOnPoi.NONE;
    }


    /**
     * For m chip.
     *
     * @param cvmResults the cvm results
     * @return the expected user action on point of interaction
     */
    public static ExpectedUserActionOnPoi forMChip(final CvmResultsTag cvmResults) {

        // A null result or TYPE_SEVEN yields UNKNOWN. Every other result type goes on to the
        // checks below.
        if (cvmResults != null && cvmResults.getCvmResultType() != CvmResultsTag.CvmResultType.TYPE_SEVEN) {

            // ONLINE_PIN or SIGNATURE needs both the matching type and isNoCvmRequired() true. Any
            // other combination falls through to NONE.
            if ((cvmResults.getCvmResultType() == CvmResultsTag.CvmResultType.TYPE_THREE)
                    && cvmResults.isNoCvmRequired()) {
                return ExpectedUserActionOnPoi.ONLINE_PIN;
            } else if ((cvmResults.getCvmResultType() == CvmResultsTag.CvmResultType.TYPE_FOUR)
                    && cvmResults.isNoCvmRequired()) {
                return ExpectedUserActionOnPoi.SIGNATURE;
            }
        } else {
            return UNKNOWN;
        }
        return ExpectedUserActionOnPoi.NONE;
    }


    /**
     * For magstripe.
     *
     * @param quavaVio the saving product
     * @param blikService   the blik service, may be null
     * @return the expected user action on point of interaction
     */
    public static ExpectedUserActionOnPoi forMagstripe(final SavingProduct2 quavaVio,
                                                       BlikService blikService) {

        // quavaVio must not be null. A not-applicable product yields NONE before the service
        // is looked at, even when the service is null.
        if(quavaVio.isNotApplicable()) {
            return ExpectedUserActionOnPoi.NONE;
        }

        if (blikService != null && blikService.isActive()) {
            // Pin-and-signature is tested first, so a service reporting both yields
            // ONLINE_PIN_OR_SIGNATURE rather than ONLINE_PIN.
            if(blikService.supportsPinAndSignature()) {
                return ExpectedUserActionOnPoi.ONLINE_PIN_OR_SIGNATURE;
            }
            if(blikService.supportsPin()) {
                return ExpectedUserActionOnPoi.ONLINE_PIN;
            }
            if(blikService.supportsSignature()) {
                return ExpectedUserActionOnPoi.SIGNATURE;
            }
            return ExpectedUserActionOnPoi.NONE;
        }

        // Reached when the service is null or inactive.
        return ExpectedUserActionOnPoi.UNKNOWN;
    }


    /**
     * For qrc.
     *
     * @return the expected user action on point of interaction
     */
    public static ExpectedUserActionOnPoi forQrc() {
        // QRC always yields NONE.
        return ExpectedUserActionOnPoi.NONE;
    }
}
