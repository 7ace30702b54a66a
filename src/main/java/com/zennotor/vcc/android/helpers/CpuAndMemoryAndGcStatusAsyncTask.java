package com.zennotor.vcc.android.helpers;

import android.os.AsyncTask;
import android.os.Debug;

import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * One-shot background print of the CPU count, the heap in use and the runtime's GC counters, for
 * DeviceInfoHelper.printCpuAndMemoryAndGcStatus. Prints only when the module's debug flag is set.
 */
public class CpuAndMemoryAndGcStatusAsyncTask extends AsyncTask<Void, Void, Void> {
    private final boolean isModuleDebugFlag;

    /**
     * Set by the core component (inject(CpuAndMemoryAndGcStatusAsyncTask)); when present, it writes
     * the processor, memory and GC lines instead of the plain runtime figures below.
     */
    @Inject
    IClientSystemInfoProvider systemInfoProvider;

    public CpuAndMemoryAndGcStatusAsyncTask(boolean isModuleDebugFlag) {
        this.isModuleDebugFlag = isModuleDebugFlag;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (!isModuleDebugFlag) {
            return null;
        }
        if (systemInfoProvider != null) {
            systemInfoProvider.logProcessorUsage();
            systemInfoProvider.logMemoryUsage();
            systemInfoProvider.logGcStats();
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        Timber.d("CPU cores: %s, heap used: %s kB of max %s kB, native heap: %s kB",
                runtime.availableProcessors(), usedKb, runtime.maxMemory() / 1024, Debug.getNativeHeapAllocatedSize() / 1024);
        Timber.d("GC count: %s, GC time: %s ms",
                Debug.getRuntimeStat("art.gc.gc-count"), Debug.getRuntimeStat("art.gc.gc-time"));
        return null;
    }
}
