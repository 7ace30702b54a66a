package operation.binding;

public class NoOpListener implements ResultErrorListener<Object,Object> {      //singleton pattern
    /**
     * Shared instance that ignores both results and errors.
     */
    public static final NoOpListener INSTANCE = new NoOpListener(); //create one instance(one object reference)

    @Override
    public void onError(Object o) {

    }

    @Override
    public void onResult(Object o) {

    }
}
