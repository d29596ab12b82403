// Stands in for the Paper/Bukkit server API.
package org.bukkit;

public enum Material { CHEST, STONE }
