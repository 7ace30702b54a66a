/*
 * Names a ServiceCallFactoryProvider over retrofit2 Call, adding no members.
 */
package eu.pelravex.vas.s.rest;

import com.dorrebex.android.restcommunication.ServiceCallFactoryProvider;

public interface RetrofitServiceG extends ServiceCallFactoryProvider<retrofit2.Call<?>> {
}
