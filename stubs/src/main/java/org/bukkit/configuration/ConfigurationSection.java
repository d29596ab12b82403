// Stands in for the Paper/Bukkit server API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    protected final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) { this.values = values; }

    public boolean contains(String path) { return get(path) != null; }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) get(path)) : null;
    }

    /**
     * Ignores deep, so only top-level keys come back, whereas Bukkit with deep true also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }

    public List<Map<?, ?>> getMapList(String path) {
        return get(path) instanceof List ? (List<Map<?, ?>>) get(path) : new ArrayList<>();
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = values;
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        map.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
