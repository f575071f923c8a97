/*
 * Keeps one process-wide, insertion-ordered table of ad providers, each with an integer weight.
 * pickWeightedIndex chooses a starting index at random in proportion to the weights, nextIndex
 * steps to the following provider and wraps to 0 after the last one so callers can fall back in
 * turn, and getProvider turns an index back into a provider, giving null when the index is out of
 * range. getNativeProvider counts positions in the native-capable sublist instead, so the same
 * index can name a different provider there whenever some providers do not support native ads.
 */
package com.lorvatia.ifont.ad;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class AdProviderPool {
    private static final String TAG = "c";
    /**
     * Created lazily on the first getInstance call.
     */
    private static AdProviderPool instance;
    /**
     * Insertion order keeps indices stable; re-adding an equal provider (same class and name)
     * updates its weight but keeps the original key object and its position.
     */
    private LinkedHashMap<AdProvider, Integer> weights = new LinkedHashMap<>();

    public static AdProviderPool getInstance() {
        if (instance == null) {
            instance = new AdProviderPool();
        }
        return instance;
    }

    public List<AdProvider> getProviders() {
        // Returns a copy, so changes made by callers do not alter the pool.
        return new ArrayList(weights.keySet());
    }

    public List<AdProvider> getNativeProviders() {
        List<AdProvider> providers=new ArrayList<>();
        for (AdProvider provider : weights.keySet()) {
            if (provider.isNativeSupported()) {
                providers.add(provider);
            }
        }
        return providers;
    }

    /**
     * With weights 3 and 1, the total is 4 and value falls in 0 to 3; values 0 to 2 are below the
     * first progress of 3 and give index 0, while 3 gives index 1, a three-to-one split. An empty
     * pool gives -1 and a single provider gives 0 without reading its weight; two or more weights
     * summing to 0 or less make nextInt throw.
     */
    public int pickWeightedIndex() {
        if (weights.size() == 0) {
            return -1;
        } else if (weights.size() == 1) {
            return 0;
        } else {
            int total = 0;
            for (Integer num : weights.values()) {
                total += num;
            }
            Random r = new Random();
            int value = r.nextInt(total);
            int index = 0;
            int progress = 0;
            for (Integer num : weights.values()) {
                progress += num;
                if (value < progress) {
                    break;
                }
                index++;
            }
            return index;
        }
    }

    /**
     * With three providers, index 2 wraps to 0 and index 0 steps to 1; an empty pool gives -1.
     */
    public int nextIndex(int index) {
        List<AdProvider> keys = getProviders();
        if (keys.size() == 0) {
            return -1;
        }
        if (index == keys.size() - 1) {
            return 0;
        }
        return index + 1;
    }

    public AdProvider getProvider(int index) {
        final List<AdProvider> keys = getProviders();
        if (keys.size() == 0) {
            return null;
        }
        if (index < 0 || index >= keys.size()) {
            return null;
        }
        return keys.get(index);
    }

    public AdProvider getNativeProvider(int index) {
        final List<AdProvider> keys = getNativeProviders();
        if (keys.size() == 0) {
            return null;
        }
        if (index < 0 || index >= keys.size()) {
            return null;
        }
        return keys.get(index);
    }

    /**
     * Adding an equal provider again replaces its weight instead of adding a second entry.
     */
    public void addProvider(AdProvider provider, int weight) {
        this.weights.put(provider, weight);
    }


}
