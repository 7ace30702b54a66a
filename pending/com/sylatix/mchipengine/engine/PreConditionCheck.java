/*
 * Engine that reports readiness only when the context's precondition check returns no failure
 * reasons; any reasons are logged as a warning and isReady returns false.
 */
package com.sylatix.mchipengine.engine;

import com.sylatix.mchipengine.abort.TransactionAbortException;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.List;

import app.logging.Logger2;
import navigationEnabled.TransactionContext;
import navigations.EngineBase;
import support.LoggerFactory;

public final class PreConditionCheck extends EngineBase {

    private TransactionContext engine;
    private Logger2 logger;

    /**
     * Package-private, so instances come from this package, such as EngineFactory for TYPE_TWO.
     */
    PreConditionCheck(TransactionContext engine) {
        this.engine = engine;
        this.logger = LoggerFactory.getLogger();
    }

    @Override
    public boolean isReady() throws TransactionAbortException {
        final List<Reason> reasons = engine.getPreConditions().check(engine);
        if (!reasons.isEmpty()) {
            logger.warn("PreConditions not met %s", reasons);
            return false;
        }
        return true;
    }
}
