/*
 * Service that supports no binding, since onBind returns null, and runs injection for its own type
 * when BaseService.onCreate calls inject.
 */
package com.zennotor.vcc.android;

import android.content.Intent;
import android.os.IBinder;

import com.zennotor.util.di.InjectionCoreContext;

public class VccService2 extends BaseService {
	
	@Override
	public void inject() {
		InjectionCoreContext.getCoreComponent().inject( this );
	}

	@Override
	public IBinder onBind( final Intent arg0 ) {
		return null;
	}

}
