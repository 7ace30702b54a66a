/*
 * WorkManager job that makes a single call into the agent library and, once that call returns,
 * reports success.
 */
package com.calnono.one.pl.login.ui.features.dynatrace

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class DynatraceSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        com.dynatrace.android.agent.l_2.c()
        return Result.success()
    }
}
