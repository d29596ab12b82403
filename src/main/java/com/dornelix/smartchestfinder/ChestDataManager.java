/*
 * Keeps each player's tagged chest locations in memory and mirrors them to chests.yml in the
 * plugin's data folder. loadData must run before anything else: it creates the file if absent,
 * reads it and fills the map. saveData rebuilds the whole YAML from the map and overwrites the
 * file. addChest and removeChest change the in-memory list and then save at once, so each change
 * reaches disk, while findNearestChest only reads the map.
 */
package com.dornelix.smartchestfinder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestDataManager {
    private final JavaPlugin plugin;
    private final File dataFile;
    private FileConfiguration dataConfig;
    /**
     * Keyed by the player name exactly as callers pass it; each list keeps insertion order, which
     * decides ties in findNearestChest.
     */
    private final Map<String, List<ChestData>> playerChests;

    public ChestDataManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.dataFile = new File(plugin.getDataFolder(), "chests.yml");
        this.playerChests = new HashMap<>();
    }

    public void loadData() {
        if (!dataFile.exists()) {
            // The folder may not exist on first run, and createNewFile cannot create missing
            // parent directories.
            plugin.getDataFolder().mkdirs();
            try {
                dataFile.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().severe("Could not create chests.yml file!");
                // Leaves the map empty; later saves still build a fresh configuration, so they do
                // not depend on this load.
                return;
            }
        }

        dataConfig = YamlConfiguration.loadConfiguration(dataFile);

        // Load player data
        if (dataConfig.contains("players")) {
            for (String playerName : dataConfig.getConfigurationSection("players").getKeys(false)) {
                List<ChestData> chests = new ArrayList<>();
                // Each entry under players.<name> is a list of maps with tag, world, x, y and z; a
                // missing coordinate makes the Integer unboxing throw, and a non-string tag or
                // world makes the cast throw.
                List<Map<?, ?>> chestList = dataConfig.getMapList("players." + playerName);

                for (Map<?, ?> chestMap : chestList) {
                    String tag = (String) chestMap.get("tag");
                    String world = (String) chestMap.get("world");
                    int x = (Integer) chestMap.get("x");
                    int y = (Integer) chestMap.get("y");
                    int z = (Integer) chestMap.get("z");

                    chests.add(new ChestData(tag, world, x, y, z));
                }

                playerChests.put(playerName, chests);
            }
        }
    }

    public void saveData() {
        // Starting from an empty configuration means the file ends up holding exactly what the map
        // holds, with nothing carried over from the last load.
        dataConfig = new YamlConfiguration();

        for (Map.Entry<String, List<ChestData>> entry : playerChests.entrySet()) {
            String playerName = entry.getKey();
            List<ChestData> chests = entry.getValue();

            List<Map<String, Object>> chestList = new ArrayList<>();
            for (ChestData chest : chests) {
                Map<String, Object> chestMap = new HashMap<>();
                chestMap.put("tag", chest.getTag());
                chestMap.put("world", chest.getWorld());
                chestMap.put("x", chest.getX());
                chestMap.put("y", chest.getY());
                chestMap.put("z", chest.getZ());
                chestList.add(chestMap);
            }

            // A player whose list has become empty is still written, as an empty list.
            dataConfig.set("players." + playerName, chestList);
        }

        try {
            dataConfig.save(dataFile);
        } catch (IOException e) {
            plugin.getLogger().severe("Could not save chests.yml file!");
        }
    }

    public void addChest(String playerName, ChestData chestData) {
        List<ChestData> chests = playerChests.computeIfAbsent(playerName, k -> new ArrayList<>());
        // Any entry equal to the new one under ChestData.equals is dropped first, so the new copy
        // always ends up last in the list.
        chests.removeIf(existing -> existing.equals(chestData)); // Remove if already exists
        chests.add(chestData);
        saveData();
    }

    public void removeChest(String playerName, String world, int x, int y, int z) {
        List<ChestData> chests = playerChests.get(playerName);
        if (chests != null) {
            // Matches on world and coordinates only, ignoring the tag, so every tag stored for
            // that block is removed.
            chests.removeIf(chest ->
                chest.getWorld().equals(world) &&
                chest.getX() == x && chest.getY() == y && chest.getZ() == z
            );
            // Saves whenever the player has a list, even if no entry matched.
            saveData();
        }
    }

    /**
     * The tag matches case-insensitively and the world name exactly. Squared distance keeps the
     * same ordering without a square root: from (0,64,0), a chest at (3,64,4) scores 25 and one at
     * (0,64,6) scores 36, so the first wins. The strict less-than keeps the earlier chest on ties.
     * Returns null when the player has no list or nothing matches.
     */
    public ChestData findNearestChest(String playerName, String tag, String currentWorld, int playerX, int playerY, int playerZ) {
        List<ChestData> chests = playerChests.get(playerName);
        if (chests == null) return null;

        ChestData nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        for (ChestData chest : chests) {
            if (chest.getTag().equalsIgnoreCase(tag) && chest.getWorld().equals(currentWorld)) {
                double distance = chest.distanceSquaredTo(playerX, playerY, playerZ);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = chest;
                }
            }
        }

        return nearest;
    }
}
