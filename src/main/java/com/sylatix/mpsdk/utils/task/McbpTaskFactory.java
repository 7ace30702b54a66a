/*
 * Holds one process-wide TaskFactory. The field starts as null and getTask is called on it
 * directly, so initializeAsyncEngine must run before getMcbpAsyncTask.
 */
package com.sylatix.mpsdk.utils.task;

import app.task.AsyncTaskContract;
import app.task.TaskFactory;

public enum McbpTaskFactory {
   INSTANCE;

   private static TaskFactory sMcbpAsyncTaskFactory = null;

   public static AsyncTaskContract getMcbpAsyncTask() {
      return sMcbpAsyncTaskFactory.getTask();
   }

   /**
    * Replaces any factory set earlier. Passing null brings back the uninitialized state.
    */
   public static void initializeAsyncEngine(TaskFactory sMcbpAsyncTaskFactory) {
      McbpTaskFactory.sMcbpAsyncTaskFactory = sMcbpAsyncTaskFactory;
   }
}
