/*
 * Random helpers. pickUniqueInts draws distinct values with a partial Fisher–Yates shuffle: it
 * picks an index among the remaining candidates, moves the last candidate into that slot and
 * shrinks the pool by one.
 */
package com.lorvatia.ifont.util;

import java.util.Random;

public class RandomUtil {

    public static int[] pickUniqueInts(int min, int max, int ct) {
        int range = max - min + 1;
        // Returns null when max < min or when more values are asked for than the range holds.
        if (max < min || ct > range) {
            return null;
        }
        int[] numbers = new int[range];
        int n = min;
        for (int i = 0; i < range; i++) {
            numbers[i] = n;
            n++;
        }
        int candidates = range;
        int[] result = new int[ct];
        Random rand = new Random();
        for (int j = 0; j < result.length; j++) {
            int pick = rand.nextInt();
            // The remainder can be negative, so abs maps it into 0..candidates-1. Example with min
            // 1, max 3, ct 2: numbers is [1,2,3]; pickIdx 1 yields 2, numbers becomes [1,3,3] and
            // the pool shrinks to 2, so the next draw picks from [1,3].
            int pickIdx = Math.abs(pick % candidates);
            int remIdx = candidates - 1;
            result[j] = numbers[pickIdx];
            int remCandidate = numbers[remIdx];
            numbers[pickIdx] = remCandidate;
            candidates--;
        }
        return result;
    }

    public static boolean oneIn(int max) {
        // The remainder lies in -(max-1)..max-1, and 0 comes up about once in max draws.
        return ((new Random()).nextInt() % max) == 0;
    }
    public static boolean randomBoolean() {
        return (new Random()).nextBoolean();
    }

    public static int randomInt(int min, int max) {
        // Both bounds are inclusive. With min 2 and max 4, base lies in [0,3), and truncation
        // gives 2, 3 or 4.
        double base = Math.random() * (max + 1 - min);
        return (int) (min + base);
    }
}
