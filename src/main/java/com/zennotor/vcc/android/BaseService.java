/*
 * Service base that calls inject once in onCreate, after Service.onCreate has run; subclasses
 * supply inject.
 */
package com.zennotor.vcc.android;

import android.app.Service;

import com.zennotor.util.di.Injector;

abstract public class BaseService extends Service implements Injector {
    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }
}
