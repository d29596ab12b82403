/*
 * Immutable record of one tagged chest, equal to another only when tag, world name and all three
 * block coordinates match, so the same chest under two tags gives two distinct values.
 * distanceSquaredTo skips the square root, which keeps the same nearer-or-farther order.
 */
package com.dornelix.smartchestfinder;

import java.util.Objects;

/**
 * One tagged chest: its tag and the world and block coordinates of the chest.
 */
public class ChestData {
    private final String tag;
    private final String world;
    private final int x;
    private final int y;
    private final int z;

    public ChestData(String tag, String world, int x, int y, int z) {
        this.tag = tag;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getTag() { return tag; }
    public String getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public double distanceSquaredTo(int x, int y, int z) {
        // Working in double keeps the differences and their squares out of int range: a chest at x
        // -30,000,000 seen from x 0 gives dx² = 9.0e14, far beyond what an int holds.
        double dx = (double) this.x - x;
        double dy = (double) this.y - y;
        double dz = (double) this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChestData other)) return false;
        return tag.equals(other.tag) && world.equals(other.world) && x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, world, x, y, z);
    }
}
