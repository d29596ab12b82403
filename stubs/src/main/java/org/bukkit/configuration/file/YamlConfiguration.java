// Stands in for the Paper/Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public YamlConfiguration() { this(new LinkedHashMap<>()); }

    private YamlConfiguration(Map<String, Object> values) { super(values); }

    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> values = new Yaml().load(reader);
            return new YamlConfiguration(values == null ? new LinkedHashMap<>() : values);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    @Override
    public void save(File file) throws IOException {
        // Unlike Bukkit, which creates missing parent folders before saving, this FileWriter fails
        // with an IOException when the folder is absent.
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }
}
