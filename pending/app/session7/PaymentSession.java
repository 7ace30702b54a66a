/*
 * Holds one payment session's state: a tag-keyed TLV store plus four collaborators that start as
 * null. Each collaborator is installed by its own method (setCallback, initKeyHandler,
 * resetSession, onAdvice) and read back through a getter. onAdvice builds a fresh
 * PosCardholderInteraction on every call and flags it according to the advice, so getProcessor
 * reflects only the latest advice until clearProcessor drops it. TLVs go in through putRawTlv and
 * come out through findTlv, which reads only the session tag.
 */
package app.session7;

import com.sylatix.mchipengine.assessment.u269;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import advice.AdviceData;
import emv.model.ApplicationTransactionCounter;
import emv.model.CardIdentifier;
import emv.model.CardVerificationResults;
import emv.model.PosCardholderInteraction;
import httpMethod.ByteArray;
import log.Logger2;
import logging.LoggerFactory;
import tlv.TlvTags;

import java.util.LinkedHashMap;
import java.util.List;

public final class PaymentSession {

    private Logger2 logger;
    /**
     * Insertion-ordered map from tag to entry. A later put with an equal tag replaces the value
     * but keeps the position of the first insertion.
     */
    private LinkedHashMap<ByteArray, TlvEntry> tlvMap;

    private ApplicationTransactionCounter callback;
    private CardVerificationResults keyHandler;
    private PosCardholderInteraction processor;
    private CardIdentifier sessionState;

    public PaymentSession()
    {
        logger = LoggerFactory.getLogger();
        tlvMap = new LinkedHashMap<>();
    }

    //
    // Accessor methods
    //

    public final ApplicationTransactionCounter getCallback() {
        return this.callback;
    }

    public final CardIdentifier getSessionState() {
        return this.sessionState;
    }

    public final CardVerificationResults getKeyHandler() {
        return this.keyHandler;
    }

    //
    // State management
    //

    public final void resetSession(){
        // Swaps in a new empty CardIdentifier; before the first call, getSessionState returns
        // null.
        CardIdentifier state = new CardIdentifier();
        this.sessionState = state;
    }


    /**
     * Handles a advice update and performs according
     * operations.
     *
     * @param  stateType the type of the state to advice on
     * @param  advice the advice (e.g. PROCEED)
     * @param  advData the additional advice data
     */
    public final void onAdvice(final int stateType,
                               final Advice advice,
                               final AdviceData advData){
        // The processor is replaced before the switch runs. Advice that sets no flag, for example
        // PROCEED with any other state type, still leaves a fresh, unflagged processor behind.
        final PosCardholderInteraction proc = new PosCardholderInteraction();
        this.processor = proc;

        // A null advice makes this switch throw NullPointerException.
        switch (advice) {
            case PROCEED:
                if ((stateType == u269.ˎ) ||
                        (stateType == u269.ॱॱ)) {
                    proc.markProceed();
                }
                return;
            case TRY_AGAIN:
                proc.markTryAgain();
                return;
            case DECLINE:
                // advData is dereferenced only on DECLINE, so it must be non-null there; a null
                // reason list just leaves the processor unflagged.
                List<Reason> reasons = advData.getReasons();
                if (reasons != null && reasons.contains(Reason.CONTEXT_NOT_MATCHING)) {
                    proc.markContextNotMatching();
                 }
                break;
        }
    }

    public final void setCallback(ApplicationTransactionCounter cb) {
        this.callback = cb;
    }

    public final TlvEntry findTlv(){
        ByteArray tag = TlvTags.SESSION_TAG;
        // Returns null when no entry was stored under the session tag; a match depends on
        // ByteArray key equality.
        return this.tlvMap.get(tag);
    }

    public final void initKeyHandler(ByteArray salt){
        CardVerificationResults vres = new CardVerificationResults(salt);
        this.keyHandler = vres;

    }


    /**
     * Detach the processor instance from the session
     */
    public final void clearProcessor(){
        this.processor = null;
    }

    /**
     * Stores the TLV in the session under its tag
     *
     * @param  tlv the tlv to set
     */
    public final void putRawTlv(TlvEntry tlv){

        logger.log("##O# Setting raw value, tlv=%s", tlv);
        // A null tlv fails here with NullPointerException, after the log call has already run.
        ByteArray tag = tlv.getTag();
        this.tlvMap.put(tag,tlv);
    }

    public final PosCardholderInteraction getProcessor() {
        return this.processor;
    }
}
