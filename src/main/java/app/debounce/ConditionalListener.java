/*
 * Routes start and stop to one of two lifecycles according to an Enablable, using first while it
 * is enabled and second otherwise.
 */
package app.debounce;

import app.lifecycle5.Lifecycle2;

import eu.pelravex.vas.matchers.Enablable;

public class ConditionalListener
implements Lifecycle2 {
    private Lifecycle2 first;
    private Lifecycle2 second;
    private Enablable condition;

    public ConditionalListener(Enablable enablable, Lifecycle2 first, Lifecycle2 second) {
        this.first = first;
        this.second = second;
        this.condition = enablable;
    }

    @Override
    public void start() {
        if (this.condition.isEnabled()) {
            this.first.start();
            return;
        }
        this.second.start();
    }

    @Override
    public void stop() {
        // The condition is read again here, so if it has changed since start, stop goes to a
        // different lifecycle than start did.
        if (this.condition.isEnabled()) {
            this.first.stop();
            return;
        }
        this.second.stop();
    }
}
