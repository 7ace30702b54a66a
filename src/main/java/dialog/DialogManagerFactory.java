package dialog;

import dagger.internal.Factory;

/**
 * The factory DemoComponent asks for the one DialogManager of the demo screens (kept by DoubleCheck).
 */
public final class DialogManagerFactory implements Factory<DialogManager> {
  @Override
  public DialogManager get() {
    return newInstance();
  }

  public static DialogManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogManager newInstance() {
    return new DialogManager();
  }

  private static final class InstanceHolder {
    private static final DialogManagerFactory INSTANCE = new DialogManagerFactory();
  }
}
