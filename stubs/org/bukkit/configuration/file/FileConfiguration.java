// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    /** A copy of the list at path as integers, empty when unset. */
    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<>();
        for (Object item : (List<?>) values.getOrDefault(path, list)) {
            // Non-numeric items throw here, where Bukkit skips them.
            list.add(Integer.valueOf(item.toString()));
        }
        return list;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void load(File file) {
        try {
            // A missing file is ignored instead of throwing.
            if (file.length() > 0) {
                values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
