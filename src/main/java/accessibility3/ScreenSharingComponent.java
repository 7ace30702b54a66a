/*
 * Declares a component that performs an action on a View, where the runtime subclass of
 * ActionArguments tells which kind of action is meant. Each subclass can carry an extra Bundle set
 * through setBundle.
 */
package accessibility3;

import android.os.Bundle;
import android.view.View;

public interface ScreenSharingComponent {

    abstract class ActionArguments {
        /**
         * Package-private, so only code in accessibility3 reads it directly; it stays null until
         * setBundle is called.
         */
        Bundle bundle;

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    final class ClickAction extends ActionArguments {
    }

    final class FocusAction extends ActionArguments {
    }

    final class HoverAction extends ActionArguments {
    }

    final class LongClickAction extends ActionArguments {
    }

    final class ScrollAction extends ActionArguments {
    }

    final class SwipeAction extends ActionArguments {
    }

    final class TapAction extends ActionArguments {
    }

    boolean perform(View view, ActionArguments actionArguments);
}
