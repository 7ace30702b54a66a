/*
 * Turns a reflective call to a no-argument method into a Runnable, invoking it on the held object,
 * or on null when built with one argument, which suits only static methods.
 */
package com.zennotor.vcc.android.webrtc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class CallbackRunnable<T> implements Runnable {
  private T _object;
  private Method _runMethod;

  public CallbackRunnable(Method runMethod) {
    this._object = null;
    this._runMethod = runMethod;
  }

  public CallbackRunnable(T obj, Method runMethod) {
    this._object = obj;
    this._runMethod = runMethod;
  }

  public void run() {
    try {
      // Checked reflection failures are printed and swallowed, including an exception thrown by
      // the called method itself, so run() returns normally.
      this._runMethod.invoke(this._object);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }

  }
}
