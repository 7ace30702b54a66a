/*
 * Checks whether a TLS handshake with a host and port succeeds using a chosen set of enabled
 * protocols, and caches the outcome. verify looks in a small LRU cache keyed by host and port and
 * calls handshake only on a miss. handshake opens a socket, runs the handshake and closes the
 * socket without sending data. A protocol-level SSL failure maps to ERROR and any other failure to
 * NOT_DEFINED, and only VERIFIED and ERROR are cached.
 */
package eu.pelravex.android.finance.communication;

import android.support.v4.util.LruCache;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import unnamed.TrustAllTrustManager;

public class SslSocketVerifier
{

	public enum VerifyStatus
	{
		VERIFIED, ERROR, NOT_DEFINED
	};

	public static final String PROTOCOL_SSL_V3 = "SSLv3";
	public static final String PROTOCOL_TLS_V1 = "TLSv1";
	public static final String PROTOCOL_TLS_V1_1 = "TLSv1.1";
	public static final String PROTOCOL_TLS_V1_2 = "TLSv1.2";
	/**
	 * SSLv3 is defined but left out of the defaults, which run from TLSv1 to TLSv1.2.
	 */
	private static String[] DEFAULT_PROTOCOLS = { PROTOCOL_TLS_V1, PROTOCOL_TLS_V1_1, PROTOCOL_TLS_V1_2 };

	String[] protocols;
	/**
	 * Holds at most two host and port results, so a third key evicts the least recently used one.
	 */
	LruCache<String, VerifyStatus> statusCache = new LruCache<String, VerifyStatus>(2);
	boolean trustAllCertificates = false;


	public SslSocketVerifier(boolean trustAll, String... protocols)
	{
		this.protocols = protocols;
		this.trustAllCertificates = trustAll;
	}


	public SslSocketVerifier()
	{
		this(false, DEFAULT_PROTOCOLS);
	}


	public VerifyStatus verify(String hostname, int port)
	{
		String cacheKey = cacheKey(hostname, port);
		VerifyStatus status = statusCache.get(cacheKey);
		if (status == null)
		{
			status = handshake(hostname, port);
			// NOT_DEFINED covers failures such as an unreachable host. It is not cached, so the
			// next call tries again.
			if (status != VerifyStatus.NOT_DEFINED)
			{
				statusCache.put(cacheKey, status);
			}
		}
		return status;
	}


	private VerifyStatus handshake(String hostname, int port)
	{
		SSLSocket socket = null;
		VerifyStatus status;
		try
		{
			SocketFactory socketFactory = createSocketFactory();
			socket = (SSLSocket) socketFactory.createSocket(hostname, port);
			// A protocol the platform does not support makes this throw IllegalArgumentException,
			// which ends as NOT_DEFINED.
			socket.setEnabledProtocols(protocols);
			// try to connect to server and verify 'handshake'
			socket.startHandshake();
			status = VerifyStatus.VERIFIED;
		}
		catch (SSLProtocolException protocolException)
		{
			status = VerifyStatus.ERROR;
		}
		catch (Exception e)
		{
			status = VerifyStatus.NOT_DEFINED;
		}
		finally
		{
			if (socket != null)
			{
				try
				{
					socket.close();
				}
				catch (IOException e)
				{
					// ignore, no transmission should be done
				}
			}
		}
		return status;
	}


	private SocketFactory createSocketFactory() throws NoSuchAlgorithmException, KeyManagementException
	{
		SocketFactory socketFactory;
		if (trustAllCertificates)
		{
			SSLContext context = SSLContext.getInstance(PROTOCOL_TLS_V1);
			context.init(null, new TrustManager[] { new TrustAllTrustManager() }, null);
			socketFactory = context.getSocketFactory();
		}
		else
		{
			socketFactory = SSLSocketFactory.getDefault();
		}
		return socketFactory;
	}


	private String cacheKey(String hostname, int port)
	{
		return String.format("%s:%s", hostname, port);
	}
}
