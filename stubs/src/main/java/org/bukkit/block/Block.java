// Stands in for the Paper/Bukkit server API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * Bukkit's Block is an interface obtained from a world; this stub is built directly with a fixed
 * type and position.
 */
public class Block {
    private final Material type;
    private final World world;
    private final int x, y, z;

    public Block(Material type, World world, int x, int y, int z) {
        this.type = type;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return type; }
    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
}
