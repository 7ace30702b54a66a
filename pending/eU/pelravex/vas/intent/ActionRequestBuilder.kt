/*
 * Builds `ValueAction<P>` objects that open a screen, through a chain of builder steps that each
 * capture one choice and hand everything on to the next. `ActionSourceStep` holds the screen
 * provider and an options mapper. Picking a writer factory yields `ActionRequestSourceStep`.
 * Picking a model converter yields `ActionRequestStep`, which either drives `intentFactory`
 * directly or wraps a result handler in `ConfigIntentCaller`. `ActionIntentStep` layers result and
 * error listeners on top of a request step. Later steps hold no copies of earlier choices: they
 * read them back through the earlier steps' getters. Screen, writer, options and model are
 * therefore all computed from the argument only when the built action runs.
 */
package eu.pelravex.vas.intent

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat as d_2
import app.collect.Converter
import app.collect.Factory
import app.intent.callers.CallbackIntentHandler
import app.intent.callers.ConfigIntentCaller
import app.intent.callers.IntentLauncher
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.toConsumer
import eu.pelravex.vas.action2.MappedResultCallback
import eu.pelravex.vas.actions.ActionNamesHelper
import eu.pelravex.vas.context.LocationAwareContext
import eu.pelravex.vas.context.ParamSource
import eu.pelravex.vas.extras.IntentWriter
import eu.pelravex.vas.extras.NoopWriter
import eu.pelravex.vas.navigation.Screen
import eu.pelravex.vas.query.ActionAdapters
import intents.IntentHandlerFactory
import operation.binding.ErrorListener
import operation.binding.ResultErrorListener
import operation.binding.ResultListener

class ActionRequestBuilder(
  private val paramSource: ParamSource,
  private val intentFactory: IntentFactory,
  private val intentLauncher: IntentLauncher,
  private val actionNamesHelper: ActionNamesHelper
) : WindowActionFactory {

  override fun <P> createForWindow(screen: Screen?): ValueAction<P> {
    // Chains every default: a no-op writer factory, a model read from `paramSource` at run time,
    // and the `buildAlternate` launch path.
    return builderForWindow<P>(screen).withDefaults().asBase().buildWithDefaults()
  }

  override fun <P> builderForWindow(screen: Screen?): WindowActionFactory.ActionSourceBuilder<P> {
    // The lambda ignores its argument, so every execution targets the same screen, which may be
    // null.
    return createSourceBuilder<P> { _ -> screen }
  }

  fun <P> createSourceBuilder(
    converter: (P) -> Screen?
  ): WindowActionFactory.ActionSourceBuilder<P> {
    return ActionSourceStep<P>(converter, paramSource, intentFactory, intentLauncher, actionNamesHelper)
  }

  class ActionSourceStep<P>(
    private val screenProvider: (P) -> Screen?,
    private val paramSource: ParamSource,
    private val intentFactory: IntentFactory,
    private val intentLauncher: IntentLauncher,
    private val actionNamesHelper: ActionNamesHelper
  ) : WindowActionFactory.ActionSourceBuilder<P> {

    /**
     * Always yields null, so no `ActivityOptionsCompat` is ever handed to `intentFactory` or
     * `ConfigIntentCaller` from this builder.
     */
    private val outcomeMapper: (P) -> d_2? = { _ -> null }

    override fun withDefaults(): WindowActionFactory.ModelActionBuilder<P> {
      return withWriterFactory(NoopWriter.FACTORY)
    }

    override fun withOutcomeMapper(
      intentFiller: (P) -> IntentWriter?
    ): WindowActionFactory.ModelActionBuilder<P> {
      // Adapts the function to a `Factory` that supplies the writer for each argument; the options
      // mapper is not touched and stays null.
      return withWriterFactory { intentFiller.invoke(it) }
    }

    override fun buildWithWriter(intentFiller: (P) -> IntentWriter?): ValueAction<P> {
      // Same adaptation as above, but finishes the chain at once with the default model source and
      // the completion path.
      return buildWithState(Factory { intentFiller.invoke(it) })
    }

    override fun withWriterFactory(
      writerFactory: Factory<IntentWriter?, P>
    ): WindowActionFactory.ModelActionBuilder<P> {
      return ActionRequestSourceStep<P>(
        writerFactory, this, paramSource, intentFactory, intentLauncher, actionNamesHelper
      )
    }

    override fun buildWithState(writerFactory: Factory<IntentWriter?, P>): ValueAction<P> {
      return withWriterFactory(writerFactory).buildWithDefaults()
    }

    fun getOutcomeMapper(): (P) -> d_2? {
      return outcomeMapper
    }

    fun getScreenProvider(): (P) -> Screen? {
      return screenProvider
    }
  }

  private class ActionRequestSourceStep<P>(
    private val writerFactory: Factory<IntentWriter?, P>,
    private val sourceStep: ActionSourceStep<P>,
    private val paramSource: ParamSource,
    private val intentFactory: IntentFactory,
    private val intentLauncher: IntentLauncher,
    private val actionNamesHelper: ActionNamesHelper
  ) : WindowActionFactory.ModelActionBuilder<P> {

    override fun asBase(): WindowActionFactory.ActionBuilder<P> {
      // The converter ignores the argument and asks `paramSource` on each execution, so the model
      // reflects the source at run time rather than at build time.
      return withModelMapper { paramSource.getParam() }
    }

    override fun withIntentHandler(converter: ValueAction<Intent?>?): WindowActionFactory.IntentActionBuilder<P> {
      // This and the following overrides all route through `asBase()`, so each of them uses the
      // `paramSource` model and a freshly created request step.
      return asBase().withIntentHandler(converter)
    }

    override fun buildDefault(): ValueAction<P> {
      return asBase().buildDefault()
    }

    override fun buildWithDefaults(): ValueAction<P> {
      return asBase().buildWithDefaults()
    }

    override fun buildWithModel(
      modelSource: Converter<P, LocationAwareContext?>
    ): ValueAction<P> {
      return withModelMapper(modelSource).buildWithDefaults()
    }

    override fun withModelMapper(
      modelSource: Converter<P, LocationAwareContext?>
    ): WindowActionFactory.ActionBuilder<P> {
      // Passes itself so the request step can reach the writer factory and, through
      // `getSourceStep()`, the screen provider and the options mapper.
      return ActionRequestStep<P>(
        modelSource, this, intentFactory, intentLauncher, actionNamesHelper
      )
    }

    override fun withCallback(handler: VoidAction?): ValueAction<P> {
      return asBase().withCallback(handler)
    }

    override fun withVoidCallback(r: VoidAction?): ValueAction<P> {
      return asBase().withVoidCallback(r)
    }

    override fun withIntentHandlerRaw(p: ValueAction<Intent?>?): ValueAction<P> {
      return asBase().withIntentHandlerRaw(p)
    }

    override fun withResultErrorListener(
      runnableConsumer: ResultErrorListener<Intent?, Intent?>?
    ): ValueAction<P> {
      return asBase().withResultErrorListener(runnableConsumer)
    }

    fun getParamSource(): ParamSource {
      return paramSource
    }

    fun getWriterFactory(): Factory<IntentWriter?, P> {
      return writerFactory
    }

    fun getSourceStep(): ActionSourceStep<P> {
      return sourceStep
    }
  }

  private class ActionRequestStep<P>(
    private val converter: Converter<P, LocationAwareContext?>,
    private val sourceStep: ActionRequestSourceStep<P>,
    private val intentFactory: IntentFactory,
    private val intentLauncher: IntentLauncher,
    private val actionNamesHelper: ActionNamesHelper
  ) : WindowActionFactory.ActionBuilder<P> {

    override fun buildDefault(): ValueAction<P> {
      // Builds nothing up front; `runDefault` does all the work for each value passed to
      // `execute`.
      return ValueAction { p: P -> runDefault(p) }
    }

    override fun buildWithDefaults(): ValueAction<P> {
      return ValueAction { p: P -> runWithCompletion(p) }
    }

    override fun withIntentHandler(
      handler: ValueAction<Intent?>?
    ): WindowActionFactory.IntentActionBuilder<P> {
      return intentStep(ActionAdapters.fromExecutable(handler))
    }

    override fun withCallback(handler: VoidAction?): ValueAction<P> {
      // The void callback is turned into an intent consumer and installed as the intent handler,
      // with a no-op result listener.
      return withIntentOnly(handler.toConsumer())
    }

    override fun withVoidCallback(r: VoidAction?): ValueAction<P> {
      // The void action is wrapped as a combined result and error listener before it reaches
      // `CallbackIntentHandler`.
      return withResultErrorListener(MappedResultCallback.fromExecutor<Intent?>(r))
    }

    override fun withIntentHandlerRaw(p: ValueAction<Intent?>?): ValueAction<P> {
      return resultFrom(ActionAdapters.fromExecutable(p))
    }

    override fun withResultErrorListener(
      r: ResultErrorListener<Intent?, Intent?>?
    ): ValueAction<P> {
      return withHandlerFactory(CallbackIntentHandler(r))
    }

    fun withHandlerFactory(callbackHandler: IntentHandlerFactory?): ValueAction<P> {
      // `nextRequestCode` is read once here, when the action is built. Every launch made by this
      // action therefore carries that same code.
      return ConfigIntentCaller(
        intentLauncher,
        sourceStep.getWriterFactory(),
        actionNamesHelper.nextRequestCode,
        callbackHandler,
        converter,
        sourceStep.getSourceStep().getScreenProvider(),
        sourceStep.getSourceStep().getOutcomeMapper()
      )
    }

    fun intentStep(
      errorListener: ResultListener<Intent?>?
    ): WindowActionFactory.IntentActionBuilder<P> {
      return ActionIntentStep(errorListener, this)
    }

    fun resultFrom(resultListener: ResultListener<Intent?>?): ValueAction<P> {
      return intentStep(resultListener).build()
    }

    fun withIntentOnly(intentListener: ValueAction<Intent?>?): ValueAction<P> {
      // A no-op result listener is paired with the given intent handler, so only the handler side
      // reacts.
      return intentStep(ActionAdapters.noOp<Intent?>()).withIntentHandler(intentListener)
    }

    private fun runDefault(p: P) {
      // Screen, writer and options all come from the same argument. The writer factory is asked
      // again on each execution, so writers are never shared between runs.
      intentFactory.newBuilderWithCompat(
        sourceStep.getSourceStep().getScreenProvider().invoke(p),
        false,
        sourceStep.getWriterFactory().create(p),
        sourceStep.getSourceStep().getOutcomeMapper().invoke(p)
      )
        .withContext(converter.convert(p))
        .build()
        .call()
    }

    private fun runWithCompletion(p: P) {
      // Identical to `runDefault` except that it finishes with `buildAlternate()` instead of
      // `build()`.
      intentFactory.newBuilderWithCompat(
        sourceStep.getSourceStep().getScreenProvider().invoke(p),
        false,
        sourceStep.getWriterFactory().create(p),
        sourceStep.getSourceStep().getOutcomeMapper().invoke(p)
      )

        .withContext(converter.convert(p))
        .buildAlternate()
        .call()
    }

  }

  /**
   * Holds one result listener. `build` uses that listener alone, while the other methods pair it
   * with an error listener built from their argument.
   */
  private class ActionIntentStep<P>(
    private val listener: ResultListener<Intent?>?,
    private val requestStep: ActionRequestStep<P>
  ) : WindowActionFactory.IntentActionBuilder<P> {

    override fun build(): ValueAction<P> {
      return requestStep.withResultErrorListener(MappedResultCallback.ofResult<Intent?>(listener))
    }

    override fun withIntentHandler(handler: ValueAction<Intent?>?): ValueAction<P> {
      // The intent handler is adapted into an error listener, so it is paired with the stored
      // result listener.
      return withErrorListener(ActionAdapters.fromExecutableConsumer(handler))
    }

    override fun withCallback(handler: VoidAction?): ValueAction<P> {
      // The void callback is likewise adapted into an error listener before the two are combined.
      return withErrorListener(ActionAdapters.fromRunnableConsumer(handler))
    }

    fun withErrorListener(errorListener: ErrorListener<Intent?>?): ValueAction<P> {
      return requestStep.withResultErrorListener(MappedResultCallback.of<Intent?, Intent?>(
        listener, errorListener
      ))
    }
  }
}
