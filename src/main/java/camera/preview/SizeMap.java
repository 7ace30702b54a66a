/*
 * Groups camera sizes by aspect ratio and keeps each group in a TreeSet ordered by Size2's area
 * comparison.
 */
package camera.preview;

import androidx.collection.ArrayMap;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap {
    private final ArrayMap<AspectRatio, SortedSet<Size2>> ratioMap = new ArrayMap<>();

    public boolean add(Size2 size2) {
        // Existing ratios are scanned first: 1280x720 joins the 16:9 group created by 1920x1080,
        // and adding 1280x720 again returns false.
        for (AspectRatio aspectRatio : this.ratioMap.keySet()) {
            if (aspectRatio.matchesSize(size2)) {
                SortedSet sortedSet = (SortedSet) this.ratioMap.get(aspectRatio);
                if (sortedSet.contains(size2)) {
                    return false;
                }
                // Within one ratio, positive sizes with equal area are equal sizes, so the area
                // ordering never merges two distinct sizes.
                sortedSet.add(size2);
                return true;
            }
        }
        SortedSet treeSet = new TreeSet();
        treeSet.add(size2);
        // A size with no matching ratio starts a new group keyed by its reduced ratio.
        this.ratioMap.put(AspectRatio.of(size2.getWidth(), size2.getHeight()), treeSet);
        return true;
    }

    public void clear() {
        this.ratioMap.clear();
    }

    public boolean isEmpty() {
        return this.ratioMap.isEmpty();
    }

    public Set<AspectRatio> getRatios() {
        return this.ratioMap.keySet();
    }

    public void removeRatio(AspectRatio aspectRatio) {
        this.ratioMap.remove(aspectRatio);
    }

    public SortedSet<Size2> getSizes(AspectRatio aspectRatio) {
        // Returns null for a ratio that has no group.
        return (SortedSet) this.ratioMap.get(aspectRatio);
    }
}
