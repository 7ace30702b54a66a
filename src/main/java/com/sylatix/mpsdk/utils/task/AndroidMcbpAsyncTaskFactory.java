/*
 * Exposes a single factory instance that returns a new McbpAsyncTask on every getTask call.
 */
package com.sylatix.mpsdk.utils.task;

import app.task.AsyncTaskContract;
import app.task.TaskFactory;

public enum AndroidMcbpAsyncTaskFactory implements TaskFactory {
   INSTANCE;

   @Override
   public final AsyncTaskContract getTask() {
      return new McbpAsyncTask();
   }
}
