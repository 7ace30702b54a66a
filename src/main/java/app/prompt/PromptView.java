/*
 * Pairs a displayable View with a setter for its prompt text.
 */
package app.prompt;

import android.view.View;

public interface PromptView {
    View getView();

    void setPrompt(CharSequence prompt);
}
