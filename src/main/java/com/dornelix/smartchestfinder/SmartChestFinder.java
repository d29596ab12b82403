/*
 * Plugin entry point: onEnable creates one ChestDataManager, loads chests.yml and hands that same
 * manager to the command executors, so they all share one map. onDisable writes the data back to
 * disk.
 */
package com.dornelix.smartchestfinder;

import org.bukkit.plugin.java.JavaPlugin;

public class SmartChestFinder extends JavaPlugin {
    private ChestDataManager dataManager;

    @Override
    public void onEnable() {
        // Initialize data manager
        dataManager = new ChestDataManager(this);
        // Loading before the executors are registered means commands never run against a map that
        // is still empty.
        dataManager.loadData();

        // Register commands
        getCommand("tagchest").setExecutor(new TagChestCommand(dataManager));
        getCommand("findchest").setExecutor(new FindChestCommand(dataManager));
        getCommand("untagchest").setExecutor(new UntagChestCommand(dataManager));
        getCommand("scfhelp").setExecutor(new HelpCommand());

        getLogger().info("SmartChestFinder has been enabled!");
    }

    @Override
    public void onDisable() {
        // The null check covers a disable that happens before onEnable created the manager.
        if (dataManager != null) {
            dataManager.saveData();
        }
        getLogger().info("SmartChestFinder has been disabled!");
    }
}
