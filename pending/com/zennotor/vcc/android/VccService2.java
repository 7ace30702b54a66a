package com.zennotor.vcc.android;

import android.content.Intent;
import android.os.IBinder;

public class VccService2 extends BaseService {
	
	@Override
	public IBinder onBind( final Intent arg0 ) {
		return null;
	}

}
