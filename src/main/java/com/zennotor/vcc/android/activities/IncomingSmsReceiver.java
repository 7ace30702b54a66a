/*
 * Listens for the SMS-received broadcast and pulls an eight-digit code out of each message body.
 * It stores the code with its sender in private shared preferences under fixed keys. Parsing is
 * done by parseSmsCode, and onReceive stops early when DeviceInfoHelper already reports a code.
 */
package com.zennotor.vcc.android.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.gsm.SmsMessage;

import com.zennotor.vcc.android.BaseReceiver;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class IncomingSmsReceiver extends BaseReceiver
{
	public static String IncomingSmsReceiverTag = "VccIncomingSmsReceiver";
	public static String IncomingSmsReceiverNumberTag = "IncomingSmsReceiverNumberTag";
	public static String IncomingSmsReceiverMessageCodeTag = "IncomingSmsReceiverMessageCodeTag";
	public final static IntentFilter INTENT_FILTER = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

	//TODO should be loaded in configuration?
	// 8 digits numbers surrounded by whitespace char or at the begin or at the end of string
	private String parseSmsCode(String smsText)
	{
		String smsCode = null;
		if (smsText != null)
		{
			try
			{
				// The lookarounds need the eight digits bounded by whitespace or by the string
				// ends, without consuming those bounds. So "Code 12345678 ok" yields "12345678",
				// while "123456789" and "ab12345678" give no match. The first match found is
				// returned.
				Pattern pattern = Pattern.compile("(?<=\\s|^)[0-9]{8}(?=\\s|$)");
				Matcher matcher = pattern.matcher(smsText);

				while (matcher.find())
				{
					String smsCodeCandidate = matcher.group(0);
					Timber.d("Parsing incoming sms. Find code candidate");
					if (smsCodeCandidate.length() == 8)
					{
						smsCode = smsCodeCandidate;
						Timber.d("Parsing incoming sms. Find proper code");
						break;
					}
				}
			}
			catch (Exception e)
			{
				smsCode = null;
				Timber.e(e,"Portal authorization parsing sms code exception");
			}
		}
		Timber.d("Parsed sms code found:%s", smsCode != null);
		return smsCode;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();

		try
		{
			// When DeviceInfoHelper already reports a code, the whole broadcast is ignored.
			String smsCode = DeviceInfoHelper.getIncomingSmsCode(context);
			if(smsCode != null)
			{
				Timber.d("SmsReceiver skip message");
				return;
			}
			if (bundle != null)
			{
				Object[] pduArray = (Object []) bundle.get("pdus");

				for (int i = 0; i < pduArray.length; i++)
				{
					SmsMessage sms = SmsMessage.createFromPdu((byte[]) pduArray[i]);
					String senderNum = sms.getDisplayOriginatingAddress();
					String message = sms.getDisplayMessageBody();
					String parsedCode = parseSmsCode(message);
					Timber.d("SmsReceiver senderNum:%s,smsCode found:%s",senderNum, parsedCode != null);

					if(parsedCode != null) {
						// Every message with a code writes the same two keys, so if several in one
						// broadcast match, the last one wins; apply() saves asynchronously.
						final SharedPreferences sharedPreferences = context.getSharedPreferences(IncomingSmsReceiverTag, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString(IncomingSmsReceiverNumberTag,senderNum);
						editor.putString(IncomingSmsReceiverMessageCodeTag,parsedCode);
						editor.apply();
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception, including one from a bundle without a pdus array, is logged here and
			// not rethrown.
			Timber.e(e,"SmsReceiver exception smsReceiver");
		}
	}
}
