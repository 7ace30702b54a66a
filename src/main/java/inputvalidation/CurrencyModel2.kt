package inputvalidation

import inputhandler.InputHandler

/**
 * The rules a text input applies to its text, in order (TextInputInteraction.textInputHandlerBehaviours).
 */
class CurrencyModel2(val handlers: List<InputHandler>)
