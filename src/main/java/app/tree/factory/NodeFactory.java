/*
 * Dagger factory handing out a new UploadFileHolder on every get(); the factory itself is a
 * singleton created on first use through a nested holder class.
 */
package app.tree.factory;

import dagger.internal.Factory;

public final class NodeFactory implements Factory<UploadFileHolder> {
    private static final class InstanceHolder {
        private static final NodeFactory instance = new NodeFactory();

        static NodeFactory getInstance() {
            return instance;
        }
    }

    public static NodeFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static UploadFileHolder createNode() {
        return new UploadFileHolder();
    }

    @Override
    public UploadFileHolder get() {
        return createNode();
    }
}
