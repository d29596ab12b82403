/*
 * Sends a fixed help menu to any sender, console included: a gold heading, then one line per
 * command with the syntax in yellow and its description in white.
 */
package com.dornelix.smartchestfinder;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage(Component.text("=== SmartChestFinder Help ===").color(NamedTextColor.GOLD));
        sender.sendMessage(Component.text("/tagchest <tag>").color(NamedTextColor.YELLOW)
            .append(Component.text(" - Tag the chest you are looking at").color(NamedTextColor.WHITE)));
        sender.sendMessage(Component.text("/findchest <tag>").color(NamedTextColor.YELLOW)
            .append(Component.text(" - Find nearest chest with given tag").color(NamedTextColor.WHITE)));
        sender.sendMessage(Component.text("/untagchest").color(NamedTextColor.YELLOW)
            .append(Component.text(" - Remove tag from the chest you are looking at").color(NamedTextColor.WHITE)));
        sender.sendMessage(Component.text("/scfhelp").color(NamedTextColor.YELLOW)
            .append(Component.text(" - Show this help menu").color(NamedTextColor.WHITE)));
        // Returning true stops the server from also printing the command's usage string.
        return true;
    }
}
