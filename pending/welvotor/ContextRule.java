/*
 * Rejects a contactless transaction whose amount, currency code or alternate-AID flag differs from
 * the previous tap, which is held in the static record returned by ExtendedTransactionContext.P().
 * Other scopes always pass. When there is no previous tap the rule passes, and a u399 thrown while
 * reading the current values counts as a mismatch.
 */
package welvotor;

import ruleengine.ConditionRule;
import keystore.TransactionInfo;
import com.sylatix.mchipengine.emvtags.exceptions.u399;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import profile.CardProfile;
import navigationEnabled.ExtendedTransactionContext;
import navigationEnabled.TransactionContext;
import title.PreviousTapRecord;

import java.util.ArrayList;
import java.util.List;

public final class ContextRule extends ConditionRule {
    /**
     * Checks if previous tap's context matches for contactless transactions.
     *
     * How it is used: Compares current transaction amount, currency, and AID alternate flag with previous via static PreviousTap.
     * @param context Transaction context
     * @return Reasons the rule is not met, empty if none
     */

    @Override
    public final List<Reason> evaluate(TransactionContext context) {
        var reasons = new ArrayList<Reason>();
        // The cast expects every contactless context to be an ExtendedTransactionContext; it runs
        // only after the scope check, because && short-circuits.
        if (context.m() == CredentialsScope.CONTACTLESS && !matchesPreviousTap((ExtendedTransactionContext) context)) {
            reasons.add(Reason.CONTEXT_NOT_MATCHING);
        }
        return reasons;
    }

    private boolean matchesPreviousTap(ExtendedTransactionContext context) {
        boolean matchesPrevious = false;
        TransactionInfo transactionInfo = context.v();
        PreviousTapRecord previousTapRecord = ExtendedTransactionContext.P();

        if (previousTapRecord != null) {
            // Logs the stored values before the comparison, so both taps show up in the log when
            // they differ.
            Logger2.b(
                    "Previous tap values: amount %s, currencyCode %s, isAlternateAid %s",
                    previousTapRecord.a().a(), previousTapRecord.b().a(), previousTapRecord.c());

            try {
                long amount = transactionInfo.i().a().longValue();
                String currencyCode = transactionInfo.m().a();
                boolean isAlternateAid = ((CardProfile) context.E()).j();

                // Amounts are compared as long values, currency codes with equals and the flags
                // directly; for example, amount 1000 in both taps but a different currency still
                // fails.
                matchesPrevious =
                        previousTapRecord.a().a().longValue() == amount
                                && previousTapRecord.b().a().equals(currencyCode)
                                && previousTapRecord.c() == isAlternateAid;

                if (!matchesPrevious) {
                    Logger2.c(
                            "Second tap values: amount %s, currencyCode %s, isAlternateAid %s",
                            amount, currencyCode, isAlternateAid);
                }
            } catch (u399 e) {
                // missing data counts as a mismatch
            }
        } else {
            matchesPrevious = true;
        }

        return matchesPrevious;
    }
}
