// Stand-in for Minecraft 1.21.1's util.math.random.Random, over java.util.Random.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);
    float method_43057();
    double method_43058();
    boolean method_43056();
    long method_43055();
    double method_43059();

    static class_5819 method_43047() { return method_43049(System.nanoTime()); }

    static class_5819 method_43049(long seed) {
        // There is no thread check here, while Minecraft's seeded random throws when two threads
        // use it at once.
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            @Override public int method_43048(int bound) { return random.nextInt(bound); }
            @Override public float method_43057() { return random.nextFloat(); }
            @Override public double method_43058() { return random.nextDouble(); }
            @Override public boolean method_43056() { return random.nextBoolean(); }
            @Override public long method_43055() { return random.nextLong(); }
            @Override public double method_43059() { return random.nextGaussian(); }
        };
    }
}
