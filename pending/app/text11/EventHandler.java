package app.text11;

import app.status.ActionResult;
import app.text11.CardSession;
import component.CardSessionDefaults;
import listeners.Dispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class EventHandler implements ReportListener, CardSession {
    
    private final Lazy settings;
    
    private final Lazy store;
    
    private final Dispatcher dispatcher;
    
    public EventHandler(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // With NONE neither Lazy is synchronized; first access from two threads at once may run an
        // initializer twice.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.settings = LazyKt.lazy(mode, new ResolveTokenBundle(this));
        this.store = LazyKt.lazy(mode, new ResolveSchedulerProvider(this));
    }
    
    @Override
    public final void onReport(ErrorReport report) {
        // Built outside the try, so an exception from a report getter reaches the caller.
        final ActionResult dto = new ActionResult(report.getDescription(), report.getId(), report.isSilent(), report.getTimestamp(), report.getMessage());
        try {
            // Forces the store Lazy to resolve; if that throws, the exception is swallowed and the
            // callback never runs.
            SchedulerProvider scheduler = (SchedulerProvider) this.store.getValue();
            new CallbackDispatcher(this, dto).invoke();
        } catch (final Exception e) {
            // failures while reporting are ignored
        }
    }
    
    public static final Dispatcher extractDispatcher(EventHandler $this) {
        // resolves the lazy settings before handing out the dispatcher
        ((WalletTokenBundle) $this.settings.getValue()).getClass();
        return $this.dispatcher;
    }
    
    @Override
    public final DependencyContainer getKoin() {
        return CardSessionDefaults.getKoin(this);
    }
}
