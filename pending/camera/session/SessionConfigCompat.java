/*
 * Wraps a camera capture session configuration behind one API that works on every platform level.
 * The constructor picks one implementation by SDK level. Below API 28 the implementation keeps the
 * outputs, input config, type, executor and callback in its own fields. From API 28 it builds a
 * platform SessionConfiguration and delegates to it. Every public getter, setter, equals and
 * hashCode forwards to that single implementation, and the two static helpers convert output lists
 * between compat and platform form for the platform path.
 */
package camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Helper for accessing features in {@link CameraCaptureSession} in a backwards compatible fashion.
 *
 */
public final class SessionConfigCompat {

    /**
     * Chosen once in the constructor and never replaced, so all configuration state lives inside
     * this object.
     */
    private final SessionConfigImpl impl;

    /**
     * Create a new session configuration compat helper object.
     *
     * @param sessionType The session type, either
     * {@link SessionConfiguration#SESSION_REGULAR SESSION_REGULAR} or
     * {@link SessionConfiguration#SESSION_HIGH_SPEED SESSION_HIGH_SPEED}.
     * @param outputs The list of new output configurations for this session.
     * @param executor The Executor on which the {@code stateCallback} gets invoked
     * @param stateCallback A state callback interface implementation to notify
     *                      {@link CameraCaptureSession} creation
     */
    public SessionConfigCompat(int sessionType,
            List<OutputConfigurationCompat> outputs,
            Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        // SessionConfiguration is a platform class from API 28, so below that level the values are
        // held in plain fields instead.
        if (Build.VERSION.SDK_INT < 28) {
            impl = new LegacySessionConfigImpl(sessionType, outputs, executor, stateCallback);
        } else {
            impl = new PlatformSessionConfigImpl(sessionType, outputs, executor, stateCallback);
        }
    }

    /**
     * Unwraps each compat output into a new list in the same order, casting whatever unwrap
     * returns to OutputConfiguration. An empty input gives an empty list.
     */
    public static List<OutputConfiguration>
    toOutputConfigurations(List<OutputConfigurationCompat> configs) {
        List<OutputConfiguration> outputConfigs = new ArrayList<>(configs.size());
        for (OutputConfigurationCompat config : configs) {
            outputConfigs.add((OutputConfiguration) config.unwrap());
        }
        return outputConfigs;
    }

    /**
     * Wraps each platform output in the same order. The platform implementation uses this to build
     * its compat view of the outputs.
     */
    static List<OutputConfigurationCompat>
    fromOutputConfigurations(List<OutputConfiguration> configs) {
        List<OutputConfigurationCompat> outputs = new ArrayList<>(configs.size());
        for (OutputConfiguration config : configs) {
            outputs.add(OutputConfigurationCompat.wrap(config));
        }
        return outputs;
    }

    /**
     * Returns the executor for the session callbacks
     */
    public Executor getExecutor() {
        return impl.getExecutor();
    }

    /**
     * Returns the input configuration for this session configuration, or null if no
     * input is configured.
     */
    public InputConfigurationCompat getInputConfig() {
        return impl.getInputConfig();
    }

    /**
     * Returns the unmodifiable list of {@link OutputConfigurationCompat}s used for creating the session.
     */
    public List<OutputConfigurationCompat> getOutputs() {
        return impl.getOutputs();
    }

    /**
     * Returns the session type
     */
    public int getSessionType() {
        return impl.getSessionType();
    }

    /**
     * Returns the {@link CameraCaptureSession.StateCallback} instance for this session config.
     */
    public CameraCaptureSession.StateCallback getStateCallback() {
        return impl.getStateCallback();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check rejects null and other types. A legacy and a platform
        // implementation never compare equal, because each implementation's equals checks for its
        // own class.
        if (!(obj instanceof SessionConfigCompat)) {
            return false;
        }

        return impl.equals(((SessionConfigCompat) obj).impl);
    }

    /**
     * Set the input configuration for this session
     *
     * <p>This method may only be called for a
     * {@link SessionConfiguration#SESSION_REGULAR SESSION_REGULAR}
     * reprocessable session type.</p>
     *
     * @param inputConfig The input configuration to apply to the session.
     */
    public void setInputConfig(InputConfigurationCompat inputConfig) {
        // On the legacy path a high-speed session throws UnsupportedOperationException. On the
        // platform path the value is unwrapped and cast to InputConfiguration before it is passed
        // on.
        impl.setInputConfig(inputConfig);
    }

    /**
     * Sets the constant session parameters for this session.
     *
     * @param params Constant session-wide camera parameters, or {@code null}
     *               for none.
     */
    public void setSessionParameters(CaptureRequest params) {
        impl.setSessionParameters(params);
    }

    @Override
    public int hashCode() {
        // Delegates to the same object as equals, so equal wrappers hash alike.
        return impl.hashCode();
    }

    /**
     * Returns the underlying {@link SessionConfiguration} instance or {@code null} when not available.
     */
    public Object getSessionObject() {
        // Always null on the legacy path below API 28. From 28 it is the SessionConfiguration that
        // all the platform getters and setters act on.
        return impl.getSessionObject();
    }

    /**
     * Contract that both level-specific implementations fulfil. The outer class holds exactly one
     * of them and only forwards calls.
     */
    private static interface SessionConfigImpl {
        InputConfigurationCompat getInputConfig();

        Executor getExecutor();

        CameraCaptureSession.StateCallback getStateCallback();

        List<OutputConfigurationCompat> getOutputs();

        void setInputConfig(InputConfigurationCompat inputConfig);

        Object getSessionObject();

        int getSessionType();

        void setSessionParameters(CaptureRequest params);
    }

    /**
     * Used below API 28. The input config and session parameters start null and change only
     * through their setters.
     */
    private static final class LegacySessionConfigImpl implements SessionConfigCompat.SessionConfigImpl {

        private final List<OutputConfigurationCompat> outputs;
        private final CameraCaptureSession.StateCallback stateCallback;
        private final Executor executor;
        private InputConfigurationCompat inputConfig = null;
        private final int sessionType;
        /**
         * Stored only: no getter reads it, and equals and hashCode leave it out.
         */
        private CaptureRequest sessionParameters = null;

        LegacySessionConfigImpl(int sessionType,
                List<OutputConfigurationCompat> outputs,
                Executor executor,
                CameraCaptureSession.StateCallback stateCallback) {
            this.sessionType = sessionType;
            // Copying before wrapping means later edits to the caller's list do not show here, and
            // callers cannot modify the list returned by getOutputs.
            this.outputs = Collections.unmodifiableList(new ArrayList<>(outputs));
            this.stateCallback = stateCallback;
            this.executor = executor;
        }

        @Override
        public InputConfigurationCompat getInputConfig() {
            return inputConfig;
        }

        @Override
        public Executor getExecutor() {
            return executor;
        }

        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return stateCallback;
        }

        @Override
        public List<OutputConfigurationCompat> getOutputs() {
            return outputs;
        }

        @Override
        public void setInputConfig(InputConfigurationCompat inputConfig) {
            // Throws before assigning, so a rejected call leaves any earlier input config in
            // place.
            if (sessionType == SessionConfiguration.SESSION_HIGH_SPEED) {
                throw new UnsupportedOperationException(
                        "Method not supported for high speed session types");
            }
            this.inputConfig = inputConfig;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof LegacySessionConfigImpl)) {
                return false;
            }

            LegacySessionConfigImpl other = (LegacySessionConfigImpl) obj;
            // Equality covers the input config (null-safe), the session type, and the outputs
            // compared pairwise in order. The executor, callback and session parameters do not
            // take part.
            if (!Objects.equals(inputConfig, other.inputConfig)
                    || sessionType != other.sessionType
                    || outputs.size() != other.outputs.size()) {
                return false;
            }
            for (int i = 0; i < outputs.size(); i++) {
                if (!outputs.get(i).equals(other.outputs.get(i))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Object getSessionObject() {
            return null;
        }

        @Override
        public int getSessionType() {
            return sessionType;
        }

        @Override
        public void setSessionParameters(CaptureRequest params) {
            this.sessionParameters = params;
        }

        @Override
        public int hashCode() {
            // Folds the outputs hash, the input hash (0 when null) and the session type with
            // multiply-by-31 and XOR steps. It uses the same fields as equals, so equal objects
            // hash equal.
            int hashCode = outputs.hashCode() ^ 31;
            hashCode = (inputConfig == null ? 0 : inputConfig.hashCode()) ^ (31 * hashCode);
            hashCode = sessionType ^ (31 * hashCode);
            return hashCode;
        }
    }

    /**
     * Used from API 28. Every value except the outputs is read live from the wrapped
     * SessionConfiguration. The outputs are wrapped once, at construction.
     */
    private static final class PlatformSessionConfigImpl implements SessionConfigCompat.SessionConfigImpl {

        private final List<OutputConfigurationCompat> outputs;
        private final SessionConfiguration sessionConfig;

        /**
         * Casts the argument, so anything other than a SessionConfiguration throws
         * ClassCastException. The outputs snapshot is built from the platform object's own output
         * list.
         */
        PlatformSessionConfigImpl(Object sessionConfig) {
            this.sessionConfig = (SessionConfiguration) sessionConfig;
            this.outputs = Collections.unmodifiableList(SessionConfigCompat.fromOutputConfigurations(this.sessionConfig.getOutputConfigurations()));
        }

        PlatformSessionConfigImpl(int sessionType,
                List<OutputConfigurationCompat> outputs,
                Executor executor,
                CameraCaptureSession.StateCallback stateCallback) {
            // Builds the platform configuration from unwrapped outputs, then reuses the
            // constructor above. As a result, getOutputs returns wrappers made from the platform's
            // list rather than the list passed in.
            this(new SessionConfiguration(sessionType, SessionConfigCompat.toOutputConfigurations(outputs),
                    executor, stateCallback));
        }

        @Override
        public InputConfigurationCompat getInputConfig() {
            // Wraps the platform's current input configuration anew on each call.
            return InputConfigurationCompat.wrap(sessionConfig.getInputConfiguration());
        }

        @Override
        public Executor getExecutor() {
            return sessionConfig.getExecutor();
        }

        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return sessionConfig.getStateCallback();
        }

        @Override
        public List<OutputConfigurationCompat> getOutputs() {
            return outputs;
        }

        @Override
        public void setInputConfig(InputConfigurationCompat inputConfig) {
            sessionConfig.setInputConfiguration((InputConfiguration) inputConfig.unwrap());
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof PlatformSessionConfigImpl)) {
                return false;
            }

            // Two platform wrappers are equal when their SessionConfiguration objects are equal;
            // Objects.equals also covers the case where either is null.
            return Objects.equals(sessionConfig, ((PlatformSessionConfigImpl) obj).sessionConfig);
        }

        @Override
        public Object getSessionObject() {
            return sessionConfig;
        }

        @Override
        public int getSessionType() {
            return sessionConfig.getSessionType();
        }

        @Override
        public void setSessionParameters(CaptureRequest params) {
            sessionConfig.setSessionParameters(params);
        }

        @Override
        public int hashCode() {
            return sessionConfig.hashCode();
        }
    }
}
