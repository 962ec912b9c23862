package com.gardevo.activity.activity_camera;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Camera sizes grouped by their aspect ratio.
 */
public class SizeMap {
    private final Map<AspectRatio, SortedSet<Size>> ratios = new HashMap<>();

    /**
     * Returns false when the size was already there.
     */
    public boolean add(Size size) {
        AspectRatio ratio = AspectRatio.of(size.getWidth(), size.getHeight());
        SortedSet<Size> sizes = ratios.get(ratio);
        if (sizes == null) {
            sizes = new TreeSet<>();
            ratios.put(ratio, sizes);
        }
        return sizes.add(size);
    }

    /**
     * The sizes of one ratio, smallest first; an empty set when the camera has none of it.
     */
    public SortedSet<Size> sizes(AspectRatio ratio) {
        SortedSet<Size> sizes = ratios.get(ratio);
        if (sizes == null) {
            return new TreeSet<>();
        }
        return sizes;
    }

    public void clear() {
        ratios.clear();
    }
}
