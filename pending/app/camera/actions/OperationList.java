/*
 * Holds Operation steps and freezes them into a Snapshot that fans calls out to each step in list
 * order. A Snapshot copies the list it receives into its own ArrayList, so later changes to that
 * source list do not reach it. From a snapshot, prepare calls every step's prepare hook. The four
 * collectors call the matching getter on each step and keep only non-null results. Nothing
 * enforces calling prepare before collecting.
 */
package app.camera.actions;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.MultiValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OperationList extends MultiValueSet<Operation> {

    /**
     * Passes the varargs to a as a fixed-size list from Arrays.asList; with no arguments that list
     * is empty.
     */
    public OperationList(Operation... actions) {
        a(Arrays.asList(actions));
    }

    public static OperationList create() {
        return new OperationList();
    }

    /**
     * Builds a fresh OperationList instead of calling super.clone, then passes the result of c to
     * a on it, so the clone keeps this subclass type.
     */
    @Override
    public MultiValueSet<Operation> clone() {
        OperationList newActionList = create();
        newActionList.a(c());
        return newActionList;
    }

    public Snapshot snapshot() {
        return new Snapshot(c());
    }

    public static final class Snapshot {

        private final List<Operation> actions = new ArrayList<>();

        /**
         * Copies element by element, so the snapshot keeps its own order and size even if the
         * source list is changed later.
         */
        Snapshot(List<Operation> snapshotActions) {
            for (Operation a : snapshotActions) {
                actions.add(a);
            }
        }

        public void prepare() {
            for (Operation a : actions) {
                a.prepare();
            }
        }

        /**
         * Example: with three steps where only the second overrides getPrimaryConfig, the result
         * has one element; with no steps it is empty.
         */
        public List<G_2> collectPrimaryConfigs() {
            List<G_2> list = new ArrayList<>();
            G_2 config;
            for (Operation a : actions) {
                config = a.getPrimaryConfig();
                if (config != null) {
                    list.add(config);
                }
            }
            return list;
        }

        /**
         * Same filtering as collectPrimaryConfigs, applied to getSecondaryConfig.
         */
        public List<G_2> collectSecondaryConfigs() {
            List<G_2> list = new ArrayList<>();
            G_2 config;
            for (Operation a : actions) {
                config = a.getSecondaryConfig();
                if (config != null) {
                    list.add(config);
                }
            }
            return list;
        }

        /**
         * Same filtering as collectPrimaryConfigs, applied to getTertiaryConfig.
         */
        public List<G_2> collectTertiaryConfigs() {
            List<G_2> list = new ArrayList<>();
            G_2 config;
            for (Operation a : actions) {
                config = a.getTertiaryConfig();
                if (config != null) {
                    list.add(config);
                }
            }
            return list;
        }

        /**
         * Same filtering as collectPrimaryConfigs, applied to getQuaternaryConfig.
         */
        public List<G_2> collectQuaternaryConfigs() {
            List<G_2> list = new ArrayList<>();
            G_2 config;
            for (Operation a : actions) {
                config = a.getQuaternaryConfig();
                if (config != null) {
                    list.add(config);
                }
            }
            return list;
        }
    }
}
