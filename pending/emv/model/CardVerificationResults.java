/*
 * Keeps a six-byte CVR whose flags are switched on by individual indicate methods, each ORing in
 * one or two bits and logging the new state. The constructor seeds index 1 from a source byte.
 * indicateCvmOutcome routes a numeric CVM result code to the matching setters, while
 * setFlagsForApproval and applyMaskAnd clear bits afterwards. The indicate methods never clear
 * anything, so order matters only relative to the clearing calls.
 */
package emv.model;

import com.sylatix.mchipengine.utils.if__2;
import types.ByteArray;

/**
 * <p>
 * Model of the Card Verification Results (CVR), a 6-byte (48-bit) string of flags.
 * </p>
 */
public final class CardVerificationResults extends ValueModel<ByteArray> {

	private final int length = 6;

	public CardVerificationResults(ByteArray bytes) {
	    value = ByteArray.ofLength(length);
        // Copies index 3 of the source into index 1, then keeps only its two low bits; for a
        // source byte 0xA7 the stored byte becomes 0x03.
        value.set(0x01, bytes.get(3));
        value.set(0x01, (byte)(value.get(0x01) & 0x03));

        logger.debug("CVR initialize %s", new StringBuilder("[CardVerificationResultsModel=")
                        .append(value)
                        .append(" bits=")
                        .append(if__2.ˏ(value))
                        .append("]")
                        .toString()
        );
	}

	/**
	 * Sets byte 4, bit 6 ("{@code CD CVM Not Performed}") in CVR.
	 */
	private void indicateCdCvmNotPerformed() {
	    // 1 << 5 is 0x20 at zero-based index 3, which the javadoc calls byte 4, bit 6; its byte
	    // and bit numbers are one-based.
	    this.value.set(0x03, (byte)(this.value.get(0x03) | 1 << 5));
	    logger.debug("CVR indicateCdCvmNotPerformed, new cvr=%s", if__2.ˏ(value));
    }

	/**
     * <p>
     * Sets (byte 1, bit 3) {@code CD-CVM Performed} in CVR.
     * </p>
     */
	private void indicateCdCvmPerformed() {
	    this.value.set(0x00, (byte)(this.value.get(0x00) | 1 << 2));
	    logger.debug("CVR indicateCdCvmPerformed, new cvr=%s", if__2.ˏ(value));
	}

	/**
	 * <p>
	 * Indicates (byte 1, bit 3), {@code CD CVM Performed}. See {@link #indicateCdCvmPerformed()};
	 * Sets (byte 1, bit 1), {@code Cardholder verification performed, and was successful}.
     * </p>
	 */
	private void indicateCdCvmPerformedAndSuccess() {
	    this.indicateCdCvmPerformed();
	    this.value.set(0x00, (byte)(this.value.get(0x00) | 1 << 0));
	    logger.debug("CVR indicateCdCvmPerformedAndSuccess, new cvr=%s", if__2.ˏ(value));
    }

    /**
     * Sets only the CD-CVM Performed bit (0x04 in index 0), without the 0x01 success bit that
     * indicateCdCvmPerformedAndSuccess adds.
     */
    private void indicateCdCvmPerformedAndForcedToSuccessful() {
        this.value.set(0x00, (byte)(this.value.get(0x00) | 1 << 2));
        logger.debug("CVR indicateCdCvmPerformedAndForcedToSuccessful, new cvr=%s", if__2.ˏ(value));
    }

    private void indicateCdCvmPerformedAndFailed() {
        this.value.set(0x00, (byte)(this.value.get(0x00) | 1 << 2));
        // Besides the performed bit, marks failure with 0x10 in index 3.
        this.value.set(0x03, (byte)(this.value.get(0x03) | 1 << 4));
        logger.debug("CVR indicateCdCvmPerformedAndFailed, new cvr=%s", if__2.ˏ(value));
    }

    public final void indicateTerminalErroneouslyConsiderOfflinePinOk() {
        this.value.set(0x03, (byte)(this.value.get(0x03) | 1 << 0));
        logger.debug("CVR indicateTerminalErroneouslyConsiderOfflinePinOk, new cvr=%s", if__2.ˏ(value));
    }

    // cvmResultCode is the 1-based ordinal of the CVM assessment result
    private void indicateCvmResult(final int cvmResultCode) {
        // Codes 1 and 2 map to not performed, 3 to success, 4 to failed and 6 to forced
        // successful; 5 and any other value change nothing here.
        switch(cvmResultCode) {
            case 1:
            case 2:
                this.indicateCdCvmNotPerformed();
                break;
            case 3:
                this.indicateCdCvmPerformedAndSuccess();
                break;
            case 6:
                this.indicateCdCvmPerformedAndForcedToSuccessful();
                break;
            case 4:
                this.indicateCdCvmPerformedAndFailed();
                break;
            default:
                break;
        }
    }

	/**
     * <p>
     * Records the CVM outcome of a transaction in the CVR; an exceeded try limit also sets byte 4, bit 4
     * ("CD CVM Try Limit Exceeded").
     * See: {@link #indicateCvmResult(int) <i>indicateCvmResult()</i>}
     * </p>
     */
    public final void indicateCvmOutcome(final int cvmResultCode) {
        switch(cvmResultCode) {
            case 5:
                // Code 5 sets 0x08 in index 3 and then still reaches indicateCvmResult, which
                // ignores 5, so the try-limit bit is its only effect.
                this.value.set(0x03, (byte)(this.value.get(0x03) | 1 << 3));
                logger.debug("CVR indicateCdCvmTryLimitExceeded, new cvr=%s", if__2.ˏ(value));
                break;
            default:
                break;
        }
        this.indicateCvmResult(cvmResultCode);
    }

    public final void indicateIsDomestic(boolean isDomestic) {
        // One of 0x02 (domestic) or 0x04 (not domestic) is set per call, but calls with both
        // values leave both bits set.
        if (isDomestic) {
            this.value.set(0x03, (byte)(this.value.get(0x03) | 1 << 1));
        }
        else {
            this.value.set(0x03, (byte)(this.value.get(0x03) | 1 << 2));
        }
        logger.debug("CVR indicateIsDomestic, new cvr=%s", if__2.ˏ(value));
    }

    public final void indicateAacReturnedInFirstAndAcNotRequestedInSecondGenerateAc() {
        this.value.set(0x00, (byte)(this.value.get(0x00) | 1 << 7));
        logger.debug("CVR indicateAacReturnedInFirstAndAcNotRequestedInSecondGenerateAc, new cvr=%s", if__2.ˏ(value));
    }

    public final void indicateCombinedDdaAcGenerationReturnedInFirstGenerateAc() {
        this.value.set(0x1, (byte)(this.value.get(0x01) | 1 << 6));
        logger.debug("CVR indicateCombinedDdaAcGenerationReturnedInFirstGenerateAc, new cvr=%s", if__2.ˏ(value));
    }

    public final void indicateArqcReturnedInFirstAndAcNotRequestedInSecondGenerateAc() {
        // Sets 0x80 as the AAC variant does, plus 0x20, both in index 0.
        this.value.set(0x00, (byte)(this.value.get(0x00) | 1 << 7));
        this.value.set(0x00, (byte)(this.value.get(0x00) | 1 << 5));
        logger.debug("CVR indicateArqcReturnedInFirstAndAcNotRequestedInSecondGenerateAc, new cvr=%s", if__2.ˏ(value));
    }

    public final boolean isCombinedDdaAcGeneration() {
        // 64 is 0x40, the same index-1 bit that
        // indicateCombinedDdaAcGenerationReturnedInFirstGenerateAc sets.
        return (this.value.get(0x01) & 64) != 0;
    }

    public final void applyMaskAnd(final ByteArray mask) {
        // Each CVR byte is ANDed with the mask byte at the same index, so zero mask bits clear
        // flags and one bits keep them; as many mask bytes are read as the CVR has.
        for(int i = 0; i < this.value.length(); ++i) {
            this.value.set(i, (byte)(mask.get(i) & this.value.get(i)));
        }
        logger.debug("CVR applyMaskAnd, new cvr=%s", if__2.ˏ(value));
    }

	// Clears 2 CVR bits for approval: 1st - byte 4, bit 1 , 2nd - byte 6, bit 4
	public final void setFlagsForApproval() {
	    // -2 is 0xFE and -9 is 0xF7, so 0x01 in index 3 and 0x08 in index 5 are cleared; the
	    // latter is the bit indicateCvmRequiredNotSatisfied sets.
	    this.value.set(0x03, (byte)(this.value.get(0x03) & -2));
	    this.value.set(0x05, (byte)(this.value.get(0x05) & -9));
	    logger.debug("CVR setFlagsForApproval, new cvr=%s", if__2.ˏ(value));
	}

    public final void indicateCvmRequiredNotSatisfied() {
        this.value.set(0x05, (byte)(this.value.get(0x05) | 1 << 3));
        logger.debug("CVR indicateCvmRequiredNotSatisfied, new cvr=%s", if__2.ˏ(this.value));
    }

    public final ByteArray getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return "CardVerificationResultsModel";
    }
}
