// Stands in for the Paper/Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final String name;
    private Location location;
    private Location compassTarget;
    private Block target;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public Location getCompassTarget() { return compassTarget; }
    public void teleport(Location location) { this.location = location; }
    public void lookAt(Block target) { this.target = target; }

    public void setCompassTarget(Location target) {
        compassTarget = target;
        System.out.println("Compass points at " + target.getBlockX() + " " + target.getBlockY() + " " + target.getBlockZ());
    }

    /**
     * Unlike Bukkit's ray trace, gives the block set by lookAt if it is in the player's world and
     * within maxDistance of the player's block.
     */
    public Block getTargetBlockExact(int maxDistance) {
        if (target == null || target.getWorld() != getWorld()) return null;
        double dx = target.getX() - location.getBlockX();
        double dy = target.getY() - location.getBlockY();
        double dz = target.getZ() - location.getBlockZ();
        return dx * dx + dy * dy + dz * dz <= maxDistance * maxDistance ? target : null;
    }
}
