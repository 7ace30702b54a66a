/*
 * Groups four scanning dependencies, a whitelist database, an app cache database, a package threat
 * observer and a handler monitor, which are set once in the constructor and exposed as final
 * fields.
 */
package app.protection;

public final class ScanComponents {
    public final WhitelistDatabase whitelistDatabase;
    public final AppCacheDatabase appCacheDatabase;
    public final PackageThreatObserver packageThreatObserver;
    public final HandlerMonitor handlerMonitor;

    public ScanComponents(WhitelistDatabase whitelistDatabase, AppCacheDatabase appCacheDatabase, PackageThreatObserver packageThreatObserver, HandlerMonitor handlerMonitor) {
        this.whitelistDatabase = whitelistDatabase;
        this.appCacheDatabase = appCacheDatabase;
        this.packageThreatObserver = packageThreatObserver;
        this.handlerMonitor = handlerMonitor;
    }
}
