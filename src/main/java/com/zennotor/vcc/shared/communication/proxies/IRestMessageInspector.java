/*
 * Hooks a REST proxy can call to inspect an outgoing named RestRequest, run a boolean check, and
 * add headers to an Ion request builder.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.koushikdutta.ion.builder.Builders;
import com.zennotor.vcc.android.rest.RestRequest;

public interface IRestMessageInspector
{
	void inspectRequest(RestRequest request, String name);
	boolean checkInteractionObjectValuesIsNull();
	void addIonHeaders(Builders.Any.B builder);

}
