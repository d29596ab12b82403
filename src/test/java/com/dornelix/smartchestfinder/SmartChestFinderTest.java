/*
 * Drives the plug-in through its commands against the Bukkit stubs and checks the replies. run
 * looks up the executor registered by onEnable, clears the sender's messages and returns what the
 * command sent. tag stands the player two blocks from a chest at (x, 64, 0) in a given world and
 * tags it. It then puts the player back at (0, 64, 0) in the main world, the point every find
 * measures from.
 */
package com.dornelix.smartchestfinder;

import static org.bukkit.Material.CHEST;
import static org.bukkit.Material.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmartChestFinderTest {
    private static final String NONE = "No chest found with that tag!";
    private final File chests = new File("plugins/SmartChestFinder/chests.yml");
    private final World world = new World("world");
    private final Player player = new Player("Steve", new Location(world, 0, 64, 0));
    /**
     * Not final because the save test swaps in a fresh instance to act as a restart; JUnit builds
     * a new test object per test, so the swap does not leak.
     */
    private SmartChestFinder plugin = new SmartChestFinder();

    @BeforeEach
    void enable() {
        // Deleting first gives each test no saved tags, and the save test checks that onEnable
        // writes the file again.
        chests.delete();
        plugin.onEnable();
    }

    private List<String> run(CommandSender sender, String line) {
        // Splitting on single spaces hands 'findchest a b' two arguments, which the usage check
        // rejects.
        String[] words = line.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        sender.messages.clear();
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        return sender.messages;
    }

    private String tag(World in, int x, String tag) {
        player.teleport(new Location(in, x, 64, 2));
        player.lookAt(new Block(CHEST, in, x, 64, 0));
        String reply = run(player, "tagchest " + tag).get(0);
        player.teleport(new Location(world, 0, 64, 0));
        return reply;
    }

    private String find(String tag) {
        return run(player, "findchest " + tag).get(0);
    }

    @Test
    void findChestPointsAtTheNearestChestWithTheTagInThePlayersWorld() {
        tag(world, -30_000_000, "food");
        tag(world, 3, "food");
        tag(world, 1, "ore");
        tag(new World("nether"), 0, "food");
        // From (0, 64, 0) the food chests in this world lie at squared distances 9.0e14 and 9, so
        // [3, 64, 0] wins. The nether chest is nearer but in another world, and the chest at x 1
        // has the wrong tag. FOOD finding food shows the lookup ignores case.
        assertEquals("Nearest chest with tag 'FOOD': [3, 64, 0] in world world", find("FOOD"));
        assertEquals(3, player.getCompassTarget().getBlockX());
        assertEquals(NONE, find("gold"));
        assertEquals("Usage: /findchest <tag>", find("a b"));
        assertEquals("Only players can use this command!", run(new CommandSender(), "findchest food").get(0));
    }

    @Test
    void tagChestStoresOnlyAChestThePlayerLooksAt() {
        assertEquals("Chest tagged as wood", tag(world, 2, "wood"));
        assertTrue(find("wood").contains("[2, 64, 0]"));
        // Covers a non-chest block and looking at nothing, which the stub reports as a null
        // target.
        for (Block looked : new Block[] {new Block(STONE, world, 1, 64, 0), null}) {
            player.lookAt(looked);
            assertEquals("You must be looking at a chest!", run(player, "tagchest rock").get(0));
        }
        assertEquals(NONE, find("rock"));
    }

    @Test
    void untagChestRemovesEveryTagOfTheChestLookedAt() {
        tag(world, 1, "food");
        tag(world, 1, "ore");
        tag(world, 3, "food");
        player.lookAt(new Block(CHEST, world, 1, 64, 0));
        assertEquals("Chest untagged!", run(player, "untagchest").get(0));
        assertEquals(NONE, find("ore"));
        assertTrue(find("food").contains("[3, 64, 0]"));
    }

    @Test
    void tagsAreSavedOnStopAndLoadedOnStart() {
        assertTrue(chests.exists());
        tag(world, 1, "food");
        // The repeated food tag must not add an entry, so players.Steve holds two maps after
        // saving.
        tag(world, 1, "food");
        tag(world, 1, "ore");
        plugin.onDisable();
        assertEquals(2, YamlConfiguration.loadConfiguration(chests).getMapList("players.Steve").size());
        plugin = new SmartChestFinder();
        plugin.onEnable();
        assertTrue(find("ore").contains("[1, 64, 0]"));
    }

    @Test
    void helpListsTheCommandsToTheConsole() {
        List<String> lines = run(new CommandSender(), "scfhelp");
        assertEquals(5, lines.size());
        assertEquals("/untagchest - Remove tag from the chest you are looking at", lines.get(3));
    }
}
