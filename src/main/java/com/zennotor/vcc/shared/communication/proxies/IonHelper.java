/*
 * Prepares the default Ion HTTP client. getIonTlsOnly sets its Gson, turns off response caching,
 * runs the TLS 1.2 step when SecurityHelper forces it, and registers an SSL engine configurator.
 * That configurator leaves only TLS protocols enabled on the engines it configures. Every change
 * is made on Ion.getDefault(context), so it applies to all users of that shared instance.
 */
package com.zennotor.vcc.shared.communication.proxies;

import android.content.Context;

import com.google.gson.Gson;
import com.koushikdutta.async.http.AsyncHttpClientMiddleware;
import com.koushikdutta.async.http.AsyncSSLEngineConfigurator;
import com.koushikdutta.ion.Ion;
import com.zennotor.vcc.android.helpers.SecurityHelper;

import app.config4.InteractionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import timber.log.Timber;

public class IonHelper
{
	private static void configureIonProtocols(Context context)
	{
		Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware().addEngineConfigurator(new AsyncSSLEngineConfigurator()
		{
			@Override
			public void configureEngine(SSLEngine engine, AsyncHttpClientMiddleware.GetSocketData data, String host, int port)
			{
				//set protocols with supporting TLS
				String[] protocols = engine.getEnabledProtocols();
				// Keeps each enabled protocol whose name contains "TLS". For example, {SSLv3,
				// TLSv1, TLSv1.2} becomes {TLSv1, TLSv1.2}, and if none match, the engine is left
				// with an empty list.
				List<String> supportedTlsProtocols = new ArrayList<>();
				for (String str : protocols)
					if (str.contains("TLS"))
						supportedTlsProtocols.add(str);
				engine.setEnabledProtocols(supportedTlsProtocols.toArray(new String[supportedTlsProtocols.size()]));
				Timber.d("IonHelper protocols supported (only tls):%s", Arrays.toString(engine.getEnabledProtocols()));
			}

			@Override
			public SSLEngine createEngine(SSLContext context, String host, int port)
			{
				return null;
			}
		});
	}

	public static Ion getIonTlsOnly(Context context, Gson gson, InteractionConfig interactionConfig)
	{
		boolean isApplicationAllowSetTls12 = SecurityHelper.getForceTls12();
		SecurityHelper.getIsSslPinningEnabled();
		Timber.d("IonHelper isApplicationAllowSetTls12:%s", isApplicationAllowSetTls12);
		Ion ion = Ion.getDefault(context);
		ion.configure().setGson(gson);
		// With caching off, responses are not served from Ion's response cache.
		ion.configure().getResponseCache().setCaching(false);

		if (isApplicationAllowSetTls12) setTls12(context);

		configureIonProtocols(context);

		return  ion;

	}

	private static void setTls12(Context context) {
		// Re-reads the flag, so a direct call with forcing off returns at once.
		if(!SecurityHelper.getForceTls12()) return;

		try
		{
			Timber.d("IonHelper TLSv1.2 by defualt. No changes");
		}
		catch (Exception e)
		{
			Timber.w(e,"IonHelper Set TLSv1.2 error");
		}
	}
	
}
