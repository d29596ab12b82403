// Stands in for the Paper server: loads the plug-in and runs typed lines as one player or the console.
package server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Map<String, World> worlds = new HashMap<>();
        Player player = new Player(args.length > 0 ? args[0] : "Steve", new Location(worlds.computeIfAbsent("world", World::new), 0, 64, 0));
        CommandSender console = new CommandSender();
        Scanner input = new Scanner(System.in);
        // Unlike Paper, one loop serves a single player and the console. A leading 'console '
        // picks the console, plug-in commands need a leading slash, and 'tp' and 'look' move the
        // player or set the block it faces.
        while (input.hasNextLine()) {
            String line = input.nextLine().trim();
            CommandSender sender = line.startsWith("console ") ? console : player;
            String[] words = line.substring(sender == console ? 8 : 0).trim().split(" +");
            PluginCommand command = words[0].startsWith("/") ? plugin.getCommand(words[0].substring(1)) : null;
            try {
                if (words.length == 5 && words[0].equals("tp")) {
                    World world = worlds.computeIfAbsent(words[1], World::new);
                    player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                } else if (words.length == 5 && words[0].equals("look")) {
                    Material type = Material.valueOf(words[4].toUpperCase());
                    player.lookAt(new Block(type, player.getWorld(), Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                } else if (command == null) {
                    System.out.println("Unknown command");
                } else {
                    command.getExecutor().onCommand(sender, command, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
                }
            } catch (IllegalArgumentException e) {
                System.out.println("Bad input: " + e.getMessage());
            }
        }
        plugin.onDisable();
    }
}
