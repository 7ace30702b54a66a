package welvotor;

import ruleengine.ConditionRule;
import com.sylatix.mchipengine.abort.u406;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import settings.ScopeSettings;
import navigationEnabled.TransactionContext;
import requestCallback.CredentialsPolicy;

import java.util.ArrayList;
import java.util.List;

public final class CredentialsAccessRule extends ConditionRule{
    /**
     * Checks credential scope accessibility based on range and CDCVM.
     *
     * How it is used: Compares transaction range with scope-specific credentials access settings.
     * @param context Transaction context
     * @return Reasons the rule is not met, empty if none
     */
    @Override
    public final List<Reason> evaluate(TransactionContext context) throws u406 {
        var reasons = new ArrayList<Reason>();
        CredentialsPolicy pw = context.c();
        TransactionRange range = context.F();
        boolean isCdcvmDone = context.B().e();
        boolean isCredentialAccessible =  pw.a(range, context.m());
        ScopeSettings scopeSettings = context.a();
        // Each of CONTACTLESS and DSRP has its own settings. Any other scope uses the remaining
        // settings.
        var umdSettings = context.m() == CredentialsScope.CONTACTLESS ? scopeSettings.d() :
                context.m() == CredentialsScope.DSRP ? scopeSettings.b() :
                        scopeSettings.c();
        UmdGeneration umdGeneration = umdSettings.g();
        // A reason is added only if all three hold: UMD generation is not forced to random, the
        // credentials are accessible for this range and scope, and CDCVM is not done.
        if (umdGeneration != UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD && isCredentialAccessible && !isCdcvmDone){
            reasons.add(Reason.CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM);
        }
        return reasons;
    }
}
