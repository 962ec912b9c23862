/*
 * Holds a width:height pair reduced by the greatest common divisor, so equal ratios compare and
 * hash alike as map keys.
 */
package com.gardevo.activity.activity_camera;

/**
 * A width:height ratio in lowest terms, so 1080:1920 and 720:1280 are the same ratio (9:16).
 */
public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        // Example: 1080 and 1920 have a gcd of 120, so the stored ratio is 9:16.
        int gcd = gcd(x, y);
        return new AspectRatio(x / gcd, y / gcd);
    }

    /**
     * Euclid's remainder loop. For (1080, 1920) the pairs run (1920, 1080), (1080, 840), (840,
     * 240), (240, 120), (120, 0), and it returns 120.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio ratio = (AspectRatio) o;
        return x == ratio.x && y == ratio.y;
    }

    @Override
    public int hashCode() {
        // Swaps the two 16-bit halves of x, then XORs in y. For 9:16 this gives 9 << 16 XOR 16.
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
