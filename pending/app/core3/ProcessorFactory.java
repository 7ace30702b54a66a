package app.core3;

public final class ProcessorFactory {

    public static final Session createProcessor() {

        // Each call builds new settings, a new factory and a new session, so nothing is shared.
        SerializerSettings settings = new SerializerSettings();

        SerializerFactory serializerFactory = new SerializerFactory(settings);

        Session result = RequestBuilder.build(new FactorySessionProvider(serializerFactory));

        return result;
    }
}
