/*
 * Use case with no input that returns the configuration held by AppConfigRepositoryImpl wrapped in
 * Output. When the repository returns null, it returns an Error carrying a fixed message instead.
 */
package profile;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl;
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO;

/**
 * Reads the loaded app configuration the settings screen is built from.
 */
public class SettingsUseCase extends UseCase<Void, SettingsUseCase.Output, SettingsUseCase.Error> {

    private final AppConfigRepositoryImpl appConfigRepository;

    public SettingsUseCase(AppConfigRepositoryImpl appConfigRepository) {
        this.appConfigRepository = appConfigRepository;
    }

    @Override
    protected UseCaseResponse<Output, Error> executeUseCase(Void input) throws Exception {
        AppConfigDTO config = appConfigRepository.getData();
        // Before the public files are loaded there is no configuration to read.
        if (config == null) {
            // The message is a fixed English text, handed to StringErrorOutput through Error's
            // constructor.
            return UseCaseResponse.error(new Error("App configuration not loaded"));
        }
        return UseCaseResponse.ok(new Output(config));
    }

    public static class Output {

        /**
         * Holds the same DTO the repository returned, not a copy, so changes to it are seen by
         * every holder.
         */
        private final AppConfigDTO config;

        public Output(AppConfigDTO config) {
            this.config = config;
        }

        public AppConfigDTO getConfig() {
            return config;
        }
    }

    /**
     * Adds nothing to StringErrorOutput; it gives this use case its own error type for the UseCase
     * generic parameter.
     */
    public static class Error extends StringErrorOutput {

        public Error(String errorDesc) {
            super(errorDesc);
        }
    }
}
