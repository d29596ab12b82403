/*
 * Handles /findchest. For a player with exactly one argument, it asks the shared data manager for
 * the nearest chest with that tag in the player's current world. It then points the player's
 * compass at that chest and reports its coordinates in a coloured message. Console senders and
 * wrong argument counts get a red message instead. Every path returns true, so the server never
 * prints the command's usage text.
 */
package com.dornelix.smartchestfinder;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FindChestCommand implements CommandExecutor {
    private final ChestDataManager dataManager;

    public FindChestCommand(ChestDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Component.text("Only players can use this command!").color(NamedTextColor.RED));
            return true;
        }

        Player player = (Player) sender;

        if (args.length != 1) {
            player.sendMessage(Component.text("Usage: /findchest <tag>").color(NamedTextColor.RED));
            return true;
        }

        String tag = args[0];
        Location playerLoc = player.getLocation();

        // Block coordinates and the world name are passed, so only chests stored under this exact
        // world name can be found.
        ChestData nearestChest = dataManager.findNearestChest(
            player.getName(),
            tag,
            playerLoc.getWorld().getName(),
            playerLoc.getBlockX(),
            playerLoc.getBlockY(),
            playerLoc.getBlockZ()
        );

        if (nearestChest == null) {
            player.sendMessage(Component.text("No chest found with that tag!").color(NamedTextColor.RED));
            return true;
        }

        // Set compass to point to the chest
        Location chestLocation = new Location(player.getWorld(), nearestChest.getX(), nearestChest.getY(), nearestChest.getZ());
        // Using the player's world is consistent because the search only returned a chest whose
        // world name equals the player's; the target is the block's corner coordinates.
        player.setCompassTarget(chestLocation);

        // For tag ore and a chest at 10, 64, -3, this reads: Nearest chest with tag 'ore': [10,
        // 64, -3] in world followed by the stored world name.
        player.sendMessage(Component.text("Nearest chest with tag '")
            .color(NamedTextColor.GREEN)
            .append(Component.text(tag).color(NamedTextColor.YELLOW))
            .append(Component.text("': [").color(NamedTextColor.GREEN))
            .append(Component.text(nearestChest.getX()).color(NamedTextColor.WHITE))
            .append(Component.text(", ").color(NamedTextColor.GREEN))
            .append(Component.text(nearestChest.getY()).color(NamedTextColor.WHITE))
            .append(Component.text(", ").color(NamedTextColor.GREEN))
            .append(Component.text(nearestChest.getZ()).color(NamedTextColor.WHITE))
            .append(Component.text("] in world ").color(NamedTextColor.GREEN))
            .append(Component.text(nearestChest.getWorld()).color(NamedTextColor.AQUA))
        );

        return true;
    }
}
