/*
 * Handles the untag command for players. It finds the chest the player targets within 5 blocks and
 * asks ChestDataManager.removeChest to drop that player's entries at that world and position,
 * passing no tag. Arguments are ignored, and the success message goes out whether or not any entry
 * existed.
 */
package com.dornelix.smartchestfinder;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /untagchest by removing every tag of the chest the player is looking at.
 */
public class UntagChestCommand implements CommandExecutor {
    private final ChestDataManager dataManager;

    public UntagChestCommand(ChestDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Component.text("Only players can use this command!").color(NamedTextColor.RED));
            return true;
        }

        Player player = (Player) sender;
        // The same 5-block reach as the tag command, so any chest that can be tagged can also be
        // untagged from the same spot.
        Block block = player.getTargetBlockExact(5);
        if (block == null || block.getType() != Material.CHEST) {
            player.sendMessage(Component.text("You must be looking at a chest!").color(NamedTextColor.RED));
            return true;
        }

        dataManager.removeChest(player.getName(), block.getWorld().getName(), block.getX(), block.getY(), block.getZ());
        player.sendMessage(Component.text("Chest untagged!").color(NamedTextColor.GREEN));
        return true;
    }
}
