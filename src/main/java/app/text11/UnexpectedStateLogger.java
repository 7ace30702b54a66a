/*
 * Logger set to LogLevel2.NONE whose write prints the level and message to standard error after a
 * fixed prefix.
 */
package app.text11;

public final class UnexpectedStateLogger extends LevelLogger {
    public UnexpectedStateLogger() {
        super(LogLevel2.NONE);
    }

    @Override
    public void write(LogLevel2 level, String message) {
        System.err.println("should not see this - " + level + " - " + message);
    }
}
