/*
 * Owns one CardSession and sets it up in two steps: card module definitions are added to the
 * session first, and only then is the session reloaded to create the context. When the session's
 * logger accepts INFO, each step runs inside SignerFactory.measure and its elapsed milliseconds
 * are logged; otherwise the session calls are made directly.
 */
package app.text11;

import java.util.List;

/**
 * Thành phần quản lý context và injection.
 */
public final class ContainerBuilder {

    private final CardSession context;

    private ContainerBuilder() {
        this.context = new CardSession();
    }

    public ContainerBuilder(int marker) {
        this();
    }

    /**
     * Adds schemes to the given builder's session directly, with no timing and no log line.
     */
    public static final void loadDefinitions(ContainerBuilder $this$loadDefinitions, List schemes) {
        $this$loadDefinitions.context.addCards(schemes);
    }

    public final CardSession getContext() {
        return this.context;
    }

    public final void load(List cardModuleList) {
        if (this.context.getService().isLoggable(LoggingLevel.INFO)) {
            double elapsed = SignerFactory.measure(new CardsSyncTask(this, cardModuleList));
            // The count is read from the session manager after the timed task has run, so the log
            // reports the manager's size at that point.
            int definitionCount = this.context.getManager().size();
            this.context.getService().info("loaded " + definitionCount + " definitions - " + elapsed + " ms");
        } else {
            this.context.addCards(cardModuleList);
        }
        if (this.context.getService().isLoggable(LoggingLevel.INFO)) {
            double elapsed = SignerFactory.measure(new CardsFlushTask(this));
            this.context.getService().info("create context - " + elapsed + " ms");
            return;
        }
        this.context.reload();
    }

    /**
     * Replaces the session's logging service; call it before load, because load checks that
     * service's INFO level to choose its path.
     */
    public final void register(UnexpectedStateLogger log) {
        this.context.setService(log);
    }

    public final void reset() {
        this.context.getManager().reset();
    }
}
