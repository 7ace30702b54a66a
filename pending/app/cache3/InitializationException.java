package app.cache3;

public final class InitializationException extends Exception {
    // Runs the check once, when the class is first loaded.
    static {
        SecurityCheck.run(SecurityCheck.parse(new ConstantStrings().toString()));
    }

    public InitializationException(String message) {
        super(message);
    }
}
