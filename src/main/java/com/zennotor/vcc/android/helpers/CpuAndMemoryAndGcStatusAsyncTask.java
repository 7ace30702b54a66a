package com.zennotor.vcc.android.helpers;

import android.os.AsyncTask;
import android.os.Debug;

import timber.log.Timber;

/**
 * One-shot background print of the CPU count, the heap in use and the runtime's GC counters, for
 * DeviceInfoHelper.printCpuAndMemoryAndGcStatus. Prints only when the module's debug flag is set.
 */
public class CpuAndMemoryAndGcStatusAsyncTask extends AsyncTask<Void, Void, Void> {
    private final boolean isModuleDebugFlag;

    public CpuAndMemoryAndGcStatusAsyncTask(boolean isModuleDebugFlag) {
        this.isModuleDebugFlag = isModuleDebugFlag;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (!isModuleDebugFlag) {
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
