package app.core3;

import com.fasterxml.jackson.databind.ObjectMapper;

import keystore2.ErrorHandler;
import keystore2.QuavaVio2;

/**
 * Keeps the error handler and mapper passed in. Both fields are final and set only here.
 */
public final class JacksonConverter implements QuavaVio2 {
    private final ErrorHandler provider;
    private final ObjectMapper mapper;

    public JacksonConverter(ErrorHandler jsonFactoryProvider, ObjectMapper objectMapper) {
        this.provider = jsonFactoryProvider;
        this.mapper = objectMapper;
    }

}
