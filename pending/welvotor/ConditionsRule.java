/*
 * Decides whether the transaction conditions allow the credentials scope, returning
 * TRANSACTION_CONDITIONS_NOT_ALLOWED or an empty list. The scope picks which bitmask is read:
 * contactless takes it from one of two settings groups chosen by the card profile flag j(), while
 * DSRP and every other scope read their own. For contactless, context.b() chooses between a direct
 * conditions-of-use check and matchesBitmask against the card verification results; the other
 * scopes use matchesBitmask only. A null bitmask lets the rule pass.
 */
package welvotor;

import ruleengine.ConditionRule;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import profile.CardProfile;
import httpMethod.ByteArray;
import emv.model.CardVerificationResults;
import navigationEnabled.TransactionContext;

import java.util.ArrayList;
import java.util.List;

public final class ConditionsRule extends ConditionRule {
    /**
     * Checks allowed transaction conditions based on bitmasks.
     *
     * How it is used: Matches the scope's condition bitmasks against the transaction per scope and tap type.
     * @param context Transaction context
     * @return Reasons the rule is not met, empty if none
     */
    @Override
    public final List<Reason> evaluate(TransactionContext context) {
        // Read up front for every scope, although the conditions-of-use path never uses it.
        CardVerificationResults cvr = context.l().c();
        if (context.m() == CredentialsScope.CONTACTLESS){
            ByteArray conditionBitmask;
            ByteArray conditionsOfUseBitmask;
            // The profile flag j() selects the m() settings group over r(); ContextRule reads the
            // same flag as the alternate-AID flag.
            if (((CardProfile) context.E()).j()) {
                conditionBitmask = context.a().d().m().i();
                conditionsOfUseBitmask = context.a().d().m().a();
            } else {
                conditionBitmask = context.a().d().r().i();
                conditionsOfUseBitmask = context.a().d().r().a();
            }
            // When b() holds but the conditions-of-use bitmask is null, neither branch runs and
            // control falls through to the empty list at the end.
            if(context.b() && conditionsOfUseBitmask != null){
                /**
                 * Byte 0 of the conditions-of-use bitmask: bit 0x04 rejects international
                 * transactions, bit 0x02 rejects all others.
                 */
                boolean conditionsCheck;
                if (context.E().c() == ConditionsOfUse.INTERNATIONAL){
                    // Example: byte 0 of 0x06 sets both bits, so international and other
                    // transactions are both rejected; 0x02 rejects only those that are not
                    // INTERNATIONAL.
                    conditionsCheck =  (conditionsOfUseBitmask.c(0) & 0x04) == 0x04;
                } else {
                    conditionsCheck = (conditionsOfUseBitmask.c(0) & 0x02) == 0x02;
                }
                ArrayList<Reason> r = new ArrayList<Reason>();
                if (conditionsCheck){
                    r.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return r;
            } else if (!context.b() && conditionBitmask != null) {
                boolean result = matchesBitmask(conditionBitmask, cvr);
                var r1 = new ArrayList<Reason>();
                if (result){
                    r1.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return r1;
            }
        }
        else if (context.m() == CredentialsScope.DSRP){
            ByteArray conditionBitmask = context.a().b().i();
            if (conditionBitmask != null){
                boolean result = matchesBitmask(conditionBitmask, cvr);
                var r2 = new ArrayList<Reason>();
                if (result){
                    r2.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return r2;
            }
        } else {
            ByteArray conditionBitmask = context.a().c().i();
            if (conditionBitmask != null){
                boolean result = matchesBitmask(conditionBitmask, cvr);
                var r3 = new ArrayList<Reason>();
                if (result){
                    r3.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return r3;
            }
        }

        var reasons4 = new ArrayList<Reason>();
        return reasons4;
    }

    /**
     * Returns true as soon as any bitmask byte shares a set bit with the CVR byte three positions
     * later, so bitmask byte i lines up with f() byte i+3. Example: a bitmask of 0x00 0x10 against
     * CVR bytes 3 and 4 of 0xFF 0x10 matches at index 1. The CVR bytes are read at indexes up to
     * bitmask length plus two.
     */
    private static boolean matchesBitmask(ByteArray bitmask, CardVerificationResults cvmResults){
        ByteArray ctl6 = cvmResults.f();
        for(int byteIndex = 0; byteIndex < bitmask.d(); byteIndex++){
            if ((ctl6.c(byteIndex + 3) & bitmask.c(byteIndex)) != 0) {
                return true;
            }
        }
        return false;
    }
}
