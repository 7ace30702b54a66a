/*
 * Contract for wiring the two auth failure kinds to handlers. An UNAUTHORIZED failure leads to an
 * action taking a LoginRequest, and a FORBIDDEN failure to a no-argument action. Each subscribe
 * method takes the handler together with result and cycle event sources typed to that failure.
 */
package eu.pelravex.vas.auth;

import app.update4.AppUpdateInfo;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.query.FailureType;

public interface AuthActions {

    /**
     * Event filters made by actionsFor from a single AuthError, for picking out events of that
     * kind.
     */
    EventFilter<? super OperationResultEvent<AuthError, ?, ?, ?>> forbiddenErrors = EventFiltersKt.actionsFor(AuthError.FORBIDDEN);

    EventFilter<? super OperationResultEvent<AuthError, ?, ?, ?>> unauthorizedErrors = EventFiltersKt.actionsFor(AuthError.UNAUTHORIZED);

    void subscribeUnauthorized(ValueAction<? super LoginRequest> unauthorized,
            EventSource<? extends OperationResultEvent<AuthError, LoginRequest, Void, Void>> results,
            EventSource<? extends CycleEvent<AuthError, LoginRequest>> cycle);

    void subscribeForbidden(VoidAction unauthorized,
            EventSource<? extends OperationResultEvent<AuthError, Void, AppUpdateInfo, FailureType>> results,
            EventSource<? extends CycleEvent<AuthError, Void>> cycle);

    enum AuthError {
        FORBIDDEN,
        UNAUTHORIZED
    }
}
