/*
 * Handles the tag command for players. It rejects senders that are not players and any argument
 * count other than one. It then takes the block the player targets within 5 blocks and, only if
 * that block is a chest, passes a new ChestData with the tag, world name and coordinates to
 * ChestDataManager.addChest under the player's name. Every path returns true, so the server never
 * adds its own usage message.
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
 * Handles /tagchest <tag> by storing the chest the player is looking at under that tag.
 */
public class TagChestCommand implements CommandExecutor {
    private final ChestDataManager dataManager;

    public TagChestCommand(ChestDataManager dataManager) {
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
            player.sendMessage(Component.text("Usage: /tagchest <tag>").color(NamedTextColor.RED));
            return true;
        }

        // getTargetBlockExact gives null when nothing is in reach, so the null test must run
        // before getType.
        Block block = player.getTargetBlockExact(5);
        if (block == null || block.getType() != Material.CHEST) {
            player.sendMessage(Component.text("You must be looking at a chest!").color(NamedTextColor.RED));
            return true;
        }

        String tag = args[0];
        dataManager.addChest(player.getName(), new ChestData(tag, block.getWorld().getName(), block.getX(), block.getY(), block.getZ()));

        player.sendMessage(Component.text("Chest tagged as ").color(NamedTextColor.GREEN)
            .append(Component.text(tag).color(NamedTextColor.YELLOW)));

        return true;
    }
}
