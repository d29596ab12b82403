// Stands in for the Paper/Bukkit server API.
package org.bukkit.command;

public class Command {
}
