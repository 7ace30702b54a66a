package app.validation3;

/**
 * Everything a validation result can do to its input view (declared nowhere; written from its
 * implementor ActionGroup and from ValidatedAction, its caller): run the effect, show a message,
 * take focus and switch the view on or off.
 */
public interface ValidationAction extends Effect, Toggleable, FocusAction {
}
