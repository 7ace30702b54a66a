/*
 * Node in a tree linked by parent references that carries a tag. Its name and NoOpTracker state
 * are computed lazily by delegates that receive this node, and the lazy wrappers defer that work
 * until the first getName or getState call.
 */
package app.protection;

import kotlin.Lazy;

public final class ConfigNode {
    public final ConfigNode parent;
    public final Lazy nameLazy;
    public final Lazy stateLazy;
    public final String tag;

    public ConfigNode(String str, ConfigNode configNode) {
        this.tag = str;
        this.parent = configNode;
        // kotlin.LazyKt.lazy uses synchronized initialization by default, so each value is
        // computed at most once even with concurrent readers.
        this.nameLazy = kotlin.LazyKt.lazy(new com.braladex.android.antimalware.callbacks.ThreatDescriptionProvider(this));
        this.stateLazy = kotlin.LazyKt.lazy(new com.braladex.android.antimalware.callbacks.ThreatQueryFactory(this));
    }

    public final ConfigNode getParent() {
        return this.parent;
    }

    public final NoOpTracker getState() {
        return (NoOpTracker) this.stateLazy.getValue();
    }

    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    public final String getTag() {
        return this.tag;
    }
}
