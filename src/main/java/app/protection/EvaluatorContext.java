/*
 * Immutable set of three scan switches with value equality. The no-argument constructor turns all
 * three on, while the masked constructor derives each switch from one bit of its mask.
 */
package app.protection;

public final class EvaluatorContext {
    public final boolean scanSourceApp;
    public final boolean scanPreloadedApps;
    public final boolean scanSystemApps;

    public EvaluatorContext() {
        this.scanSourceApp = true;
        this.scanPreloadedApps = true;
        this.scanSystemApps = true;
    }

    // Mask bits pick defaults: bit 0 enables the source app, bit 1 forces preloaded apps, bit 2 disables system apps
    public EvaluatorContext(boolean scanPreloadedApps, boolean scanSystemApps, int mask) {
        // Example: mask 5 with scanPreloadedApps false and scanSystemApps true gives scanSourceApp
        // true because bit 0 is set. scanPreloadedApps stays false because bit 1 is clear and the
        // argument is kept. scanSystemApps is false because bit 2 is set. scanSourceApp depends on
        // the mask alone.
        this.scanSourceApp = (mask & 1) != 0;
        this.scanPreloadedApps = (mask & 2) != 0 ? true : scanPreloadedApps;
        this.scanSystemApps = (mask & 4) != 0 ? false : scanSystemApps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EvaluatorContext)) {
            return false;
        } else {
            EvaluatorContext otherContext = (EvaluatorContext) other;
            if (this.scanSourceApp != otherContext.scanSourceApp) {
                return false;
            } else if (this.scanPreloadedApps != otherContext.scanPreloadedApps) {
                return false;
            } else {
                return this.scanSystemApps == otherContext.scanSystemApps;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three flags as (a*31 + b)*31 + c, consistent with equals comparing all
        // three.
        int result = Boolean.hashCode(this.scanSourceApp);
        int part = Boolean.hashCode(this.scanPreloadedApps);
        result = (result * 31 + part) * 31;
        part = Boolean.hashCode(this.scanSystemApps);
        return result + part;
    }

    @Override
    public final String toString() {
        return "EvaluatorContext(scanSourceApp=" + this.scanSourceApp + ", scanPreloadedApps=" + this.scanPreloadedApps + ", scanSystemApps=" + this.scanSystemApps + ")";
    }
}
