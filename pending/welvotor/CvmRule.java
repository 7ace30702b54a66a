/*
 * Checks cardholder verification against the CVM model set in the UMD settings for the
 * transaction's credentials scope. CDCVM_ALWAYS needs a completed CDCVM that is also sufficient
 * for the transaction range. FLEXIBLE_CDCVM applies the same check except to low-value or transit
 * transactions. CARD_LIKE only requires some expected user action on the POI for high-value
 * transactions. The reasons from the chosen model are gathered into one list.
 */
package welvotor;

import ruleengine.ConditionRule;
import com.sylatix.mchipengine.abort.u406;
import com.sylatix.mchipengine.emvtags.exceptions.u399;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import cdcvm.CdcvmState;
import settings.ScopeSettings;
import navigationEnabled.TransactionContext;

import java.util.ArrayList;
import java.util.List;

public final class CvmRule extends ConditionRule{
    /**
     * Checks CVM (Cardholder Verification Method) requirements.
     *
     * How it is used: Verifies CDCVM and POI authentication based on model and range.
     * @param context Transaction context
     * @return Reasons the rule is not met, empty if none
     */
    @Override
    public final List<Reason> evaluate(TransactionContext context) throws u406 {
        List<Reason> reasons = new ArrayList<>();
        CdcvmState cdcvmState = context.B();
        ScopeSettings scopeSettings = context.a();
        cdcvmState.c();
        cdcvmState.a();
        // Contactless uses d(), DSRP uses b() and every other scope falls back to c(), the same
        // mapping CredentialsAccessRule uses.
        var umdSettings = context.m() == CredentialsScope.CONTACTLESS ? scopeSettings.d() :
                context.m() == CredentialsScope.DSRP ? scopeSettings.b() :
                        scopeSettings.c();
        CvmModel cvmModel = umdSettings.h();
       // Arrow cases do not fall through, so each model adds only its own reasons; a model not
       // listed adds none, and a null model throws NullPointerException.
       switch (cvmModel){
            case FLEXIBLE_CDCVM -> {
                List<Reason> r = checkFlexibleCdcvm(context);
                reasons.addAll(r);
            }
            case CARD_LIKE -> {
                List<Reason> r2 = new ArrayList<Reason>();
                if (context.F() == TransactionRange.HIGH_VALUE) {
                    /**
                     * If the transaction range is HIGH_VALUE and the expected
                     * user action on the POI is NONE, add INSUFFICIENT_POI_AUTHENTICATION.
                     */
                    if(context.E().e() == ExpectedUserActionOnPoi.NONE){
                        r2.add(Reason.INSUFFICIENT_POI_AUTHENTICATION);
                    }
                }
                reasons.addAll(r2);
            }
           case CDCVM_ALWAYS -> {
               List<Reason> r = checkCdcvm(context);
               reasons.addAll(r);
           }
        }
        return reasons;
    }

    private static List<Reason> checkCdcvm(TransactionContext context) throws u406 {
        List<Reason> reasons = new ArrayList<>();
        CdcvmState cdcvmState = context.B();
        // A missing CDCVM yields MISSING_CDCVM alone; b(range) is consulted only after a CDCVM is
        // done, and gives INSUFFICIENT_CDCVM when it does not cover the range.
        if (!cdcvmState.e()) {
            reasons.add(Reason.MISSING_CDCVM);
        } else {
            if (!cdcvmState.b(context.F())) {
                reasons.add(Reason.INSUFFICIENT_CDCVM);
            }
        }

        return reasons;
    }

    private static List<Reason> checkFlexibleCdcvm(TransactionContext context) throws u406 {

        List<Reason> reasons = new ArrayList<>();
        RichTransactionType richTransactionType;
        // A u399 while reading the rich transaction type is treated as UNKNOWN, which is not
        // TRANSIT, so the CDCVM check still applies.
        try {
            richTransactionType = context.E().h().a();
        } catch (u399 e) {
            richTransactionType = RichTransactionType.UNKNOWN;
        }

        // Example: a HIGH_VALUE transit transaction skips the check, while a HIGH_VALUE UNKNOWN
        // one goes through checkCdcvm.
        if (context.F() != TransactionRange.LOW_VALUE && richTransactionType != RichTransactionType.TRANSIT) {
            List<Reason> r = checkCdcvm(context);
            reasons.addAll(r);

        }
        return reasons;
    }
}
