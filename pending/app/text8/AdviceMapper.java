/*
 * Translates between the engine's Advice values and McbpAdvice around a
 * TransactionAcceptanceListener. resolve first picks an McbpAdvice to propose, then forwards it
 * with a transaction built from the context and options. It maps the listener's answer back to
 * Advice, so the listener's answer decides the result, not the proposal. Two lazily evaluated
 * conditions can force the proposal to AUTHENTICATION_REQUIRED.
 */
package app.text8;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import mcbp.wallet.TransactionAcceptanceListener;

import payment.AdviceContext;
import payment.AdviceOptions;

import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpAdvice;

public final class AdviceMapper implements AdviceResolver {

    private final TransactionAcceptanceListener delegate;

    public AdviceMapper(TransactionAcceptanceListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Advice resolve(boolean flag, Advice localResult, AdviceContext context, AdviceOptions options) {
        // Wrapped in Lazy so each condition runs at most once, and only if the short-circuit below
        // reaches it. adviceCheck is reached only when flag is false and contextCheck is true.
        Lazy<Boolean> contextCheck = LazyKt.lazy(new ContextCondition(context));
        Lazy<Boolean> adviceCheck = LazyKt.lazy(new AdviceCondition(localResult));
        McbpAdvice mcbpAdvice;
        // Both lazy conditions are evaluated only when the flag is not set
        if (flag || !contextCheck.getValue() || !adviceCheck.getValue()) {
            // A null localResult throws NullPointerException here, because Java cannot switch on a
            // null enum. The mapping is one-to-one except TRY_AGAIN, which becomes
            // AUTHENTICATION_REQUIRED.
            switch (localResult) {
                case DECLINE:
                    mcbpAdvice = McbpAdvice.DECLINE;
                    break;
                case TRY_AGAIN:
                    mcbpAdvice = McbpAdvice.AUTHENTICATION_REQUIRED;
                    break;
                case PROCEED:
                    mcbpAdvice = McbpAdvice.PROCEED;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // Reached only when flag is false and both conditions hold; for example, PROCEED with
            // both checks true is proposed as AUTHENTICATION_REQUIRED.
            mcbpAdvice = McbpAdvice.AUTHENTICATION_REQUIRED;
        }

        McbpAdvice result = this.delegate.resolveAdvice(flag, mcbpAdvice, TransactionMapper.buildTransaction(context, options));
        // Inverse of the first mapping: AUTHENTICATION_REQUIRED comes back as TRY_AGAIN, so a
        // forced proposal that the listener keeps ends as TRY_AGAIN.
        switch (result) {
            case DECLINE:
                return Advice.DECLINE;
            case AUTHENTICATION_REQUIRED:
                return Advice.TRY_AGAIN;
            case PROCEED:
                return Advice.PROCEED;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
