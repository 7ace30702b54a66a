/*
 * Defers building the AppInfoData snapshot until it is first requested. The Lazy wraps an
 * AppInfoSnapshotProvider that is given this holder.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.antimalware.callbacks.AppInfoSnapshotProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyConfigHolder {
        /**
         * Application context.
         */
        public final Context context;

        /**
         * Holding configuration data about the app.
         */
        public final Lazy configLazy;

        public LazyConfigHolder(Context context) {
            this.context = context;
            configLazy = LazyKt.lazy(new AppInfoSnapshotProvider(this));
        }

        public final AppInfoData getConfig() {
            // The first call computes the snapshot through configLazy and caches it, and later
            // calls return the same object. The cast assumes the provider yields AppInfoData.
            return (AppInfoData) configLazy.getValue();
        }
    }
