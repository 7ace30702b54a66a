package eu.pelravex.vas.intent;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import app.intent.callers.IntentUtils;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextItems;
import eu.pelravex.vas.context.ContextTransformer;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.navigation.Screen;

import launcher.IntentLauncher;
import eu.pelravex.vas.util.ObjectUtils;

/**
 * Creates {@link Intent}s for {@link Screen}s and gives a fluent API for building them for
 * {@link IntentFactory.StartAction} calls.
 *
 */
public class IntentFactory implements eu.pelravex.vas.navigation.IntentFactory {

    /**
     * Used when a builder gets no writer, so dispatchIntent can always call writeToIntent without
     * a null check.
     */
    private static final IntentWriter defaultSource = NoopWriter.INSTANCE;
    private IntentLauncher context;
    private ValueAction<? super ParcelableTarget> callback;
    private final ParamSource session;
    private final ContextTransformer targetResolver;

    /**
     * Create instance with strong references to caller's context (IntentLauncher) and a callback (ValueAction).
     *
     * @param argc               caller's context
     * @param callback           callback for {@link ParcelableTarget}s
     * @param sessionParamSource a source of current application {@link LocationAwareContext}
     * @param targetResolver     transforms the target of a request
     */
    public IntentFactory(final IntentLauncher argc, final ValueAction<? super ParcelableTarget> callback, final ParamSource sessionParamSource, final ContextTransformer targetResolver) {
        this.context = argc;
        this.callback = callback;
        this.session = sessionParamSource;
        this.targetResolver = targetResolver;
    }

    private IntentBuilderImpl createBuilderImpl(Screen destination, boolean root, IntentWriter source, ActivityOptionsCompat compat) {
        return new IntentBuilderImpl(destination, root, source, compat);
    }

    @Override
    public Intent buildIntent(Screen destination, IntentWriter source, LocationAwareContext request) {
        // withPayload must run first because it creates the intent; startWithCache only wraps the
        // intent that already exists. The root flag is off and no activity options are passed.
        return createBuilderImpl(destination, false, source, null)
                .withPayload(request)
                .startWithCache()
                .getIntent();
    }

    public IntentBuilder newBuilder(Screen destination, boolean root, IntentWriter source) {
        return createBuilderImpl(destination, root, source, null);
    }

    public IntentBuilder newBuilderFor(Screen destination) {
        // A null writer is replaced by the shared no-op writer in the builder constructor.
        return newBuilder(destination, false, null);
    }

    public IntentBuilder newBuilderWithSource(Screen destination, IntentWriter source) {
        return newBuilder(destination, false, source);
    }

    /**
     * This is the only entry point that passes activity options. Both start variants hand them on.
     */
    public IntentBuilder newBuilderWithCompat(Screen destination, boolean root, IntentWriter source, ActivityOptionsCompat compat) {
        return createBuilderImpl(destination, root, source, compat);
    }

    /**
     * Fluent API implementation for Intent building.
     *
     */
    private class IntentBuilderImpl implements IntentBuilder, Launcher {

        private final Screen source;
        private final boolean asRoot;
        private final IntentWriter dispatcher;
        @Nullable
        private Intent intent;
        @Nullable
        private AppContext resolvedTarget;
        @Nullable
        private final ActivityOptionsCompat activityOptions;

        public IntentBuilderImpl(Screen sourceWindow, boolean root, IntentWriter extrasSource, @Nullable ActivityOptionsCompat activityOptions) {
            this.source = sourceWindow;
            this.asRoot = root;
            // Null means there is nothing extra to write. The no-op writer stands in, so later
            // steps need no null checks.
            this.dispatcher = extrasSource == null ? defaultSource : extrasSource;
            this.activityOptions = activityOptions;
        }

        @Override
        public Launcher withTarget(AppContext argc) {
            // A null target becomes a null payload, the same as withoutPayload.
            return withPayload(argc == null ? null : LocatedContext.of(argc));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public IntentBuilderImpl withPayload(@Nullable LocationAwareContext request) {
            // Order matters. The target is resolved before the merge, so the session is compared
            // with the resolved target, not the requested one.
            AppContext target = ContextUtils.appContextOf(request);
            this.resolvedTarget = targetResolver.transform(target);
            LocationAwareContext location = mergeRequest(request, resolvedTarget);
            // The intent is built here. Each payload call replaces it, and the start methods use
            // the one from the last call.
            this.launch(location);
            return this;
        }

        private LocationAwareContext mergeRequest(final @Nullable LocationAwareContext request, final AppContext target) {
            LocationAwareContext location = ContextUtils.replaceAppContext(target, request);
            // The session must always return a non-null context, because its app context is read
            // without a check.
            LocationAwareContext previously = session.getParam();
            AppContext appContext = previously.getAppContext();
            // Session location data is borrowed only when the session is on the same app context
            // as the target. A null merged context is returned as is.
            if (location != null && ObjectUtils.equal(appContext, target)) {
                location = mergeLocation(location, previously, target);
            }
            return location;
        }

        // Fills location data missing in the request from the current session state
        private LocationAwareContext mergeLocation(final LocationAwareContext location, final LocationAwareContext previously, final AppContext target) {
            LocationAwareContext external = location;
            boolean changed = false;
            LocationBase placeLocation = external.getLocation();
            // Session values only fill gaps. Any value already in the request wins.
            if (placeLocation == null && (placeLocation = previously.getLocation()) != null) {
                changed = true;
            }
            Long place = external.getPlaceContext();
            if (place == null) {
                place = previously.getPlaceContext();
                changed |= place != null;
            }
            Long event = external.getEventId();
            if (event == null) {
                event = previously.getEventId();
                changed |= event != null;
            }
            // A new context is made only when something was filled in. Otherwise the request
            // object is returned unchanged. Example: a request with place 5 and no event, and a
            // session with event 9, give a new context with place 5 and event 9.
            if (changed) {
                external = new LocatedContext(target, placeLocation, place, event);
            }
            return external;
        }

        private void launch(LocationAwareContext location) {
            this.intent = createIntent();
            dispatchIntent(location, intent);
        }

        private void dispatchIntent(LocationAwareContext location, Intent intent) {
            // The writers run in this order. If two write the same extra key, the custom writer's
            // value wins over the context data.
            intent.putExtra("WindowCaller.AS_ROOT", asRoot);
            ContextItems.toContextData(location).writeToIntent(intent);
            dispatcher.writeToIntent(intent);
        }

        private Intent createIntent() {
            Intent intent = new Intent();
            InContextActivityCaller.putWindow(source, intent);
            return IntentUtils.withClassLoader(intent);
        }

        @Override
        public Launcher withCurrentState() {
            // The payload is the session context as it is at this moment.
            return withPayload(session.getParam());
        }

        @Override
        public IntentLauncherCall startWithCache() {
            // The intent is null until a payload method has run, so calling this first passes a
            // null intent.
            return new ImmediateIntentCall(this.intent, context, activityOptions);
        }

        @Override
        public Launcher withoutPayload() {
            return withPayload(null);
        }

        @Override
        public StartAction start() {
            // This has the same precondition as startWithCache: a payload method must have been
            // called first.
            return new NewTaskLaunch(intent, context, activityOptions);
        }

    }

    /**
     * Every method here builds the intent. Calling more than one rebuilds it, and the last call
     * wins.
     */
    public interface IntentBuilder {

        /**
         * Specifies target to be used as launch payload and builds the intent.
         *
         * @param argc the application context
         * @return fluent API object launching the intent
         */
        Launcher withTarget(AppContext argc);

        /**
         * Uses the current location context as launch payload and builds the intent.
         *
         * @return fluent API object launching the intent
         */
        Launcher withCurrentState();

        /**
         * Creates Intent payload for the Window launch and builds the intent.
         *
         * @param request a request to be assigned as Intent's payload
         * @return fluent API object launching the intent
         */
        Launcher withPayload(@Nullable LocationAwareContext request);

        /**
         * Passes no payload to the launched {@link Intent}.
         *
         * @return fluent API object launching the intent
         */
        Launcher withoutPayload();
    }

    /**
     * Launches the intent.
     *
     */
    public interface Launcher {

        /**
         * @return operation class for launching the intent
         */
        StartAction startWithCache();

        /**
         * @return operation class for launching the intent
         */
        StartAction start();
    }

    public interface StartAction {
        /**
         * Performs the launch.
         */
        void call();
    }
}
