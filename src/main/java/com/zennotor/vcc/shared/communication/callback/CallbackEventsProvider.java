/*
 * Turns raw callback content into CallbackDTO objects and hands each one to a subclass for
 * dispatch. initializeCallback registers a handler with the channel the subclass sets up. Each
 * arrival is converted to a string by ByteHelper, deserialized with the shared
 * DataContractSerializer and passed to dispatchEvent. Implementations of dispatchEvent can call
 * deserializeArgument to decode the DTO's serialized argument into a concrete type.
 */
package com.zennotor.vcc.shared.communication.callback;

import com.zennotor.util.nio.ChannelHandler;
import com.zennotor.vcc.android.rest.CallbackDTO;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.communication.IChannel;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.transmission.ByteHelper;

import serialization2.SerializationReader;

import timber.log.Timber;

public abstract class CallbackEventsProvider implements ICallbackEventsProvider
{
    protected DataContractSerializer dataSerializer;

    public CallbackEventsProvider(DataContractSerializer dataSerializer)
    {
        this.dataSerializer = dataSerializer;
    }

    @Override
    public void initializeCallback()
    {
        // Nothing is received until this runs; the anonymous handler only forwards each content to
        // the private decode step below.
        initializeCallbackChannel(new ChannelHandler()
        {
            @Override
            public void handle(final SerializationReader content)
            {
                onCallbackContentReady(content);
            }
        });
    }

    private void onCallbackContentReady(final SerializationReader content)
    {
        final String serializedDto = ByteHelper.bytesToAsciiString(content);
        Timber.d("onCallbackContentReady. SerializedDto: %s", serializedDto);
        CallbackDTO callbackDto = dataSerializer.deserialize(serializedDto, CallbackDTO.class);
        dispatchEvent(callbackDto);
    }

    protected abstract void initializeCallbackChannel(ChannelHandler handler);

    protected <T> T deserializeArgument(Class<T> type, CallbackDTO callbackDto)
    {
        final T argument = dataSerializer.deserialize(callbackDto.getSerializedArgument(), type);
        // If deserialization yields null, argument.toString() throws NullPointerException here
        // before anything is returned.
        Timber.d("CallbackContentReady argument: %s", argument.toString());
        return argument;
    }

    protected abstract void dispatchEvent(CallbackDTO callbackDto);

    protected abstract IChannel getCallbackChannel();

    @Override
    public void close()
    {
        // A null channel makes close do nothing, so it can be called when no channel was created.
        if (getCallbackChannel() != null)
        {
            Timber.d("Closing callback channel");
            getCallbackChannel().close();
        }
    }

}
