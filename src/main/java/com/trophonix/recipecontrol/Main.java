/*
 * Plugin entry point: on enable it stores the plugin configuration in the static field that the
 * command and the craft listener read, binds /recipe to CommandRecipe and registers
 * RecipeListener; on disable it writes the configuration to disk.
 */
package main.java.com.trophonix.recipecontrol;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {

    public void onEnable() {
        init();
        System.out.println("Initialized!");
    }
    
    public void onDisable() {
        this.saveConfig();
    }
    
    public static FileConfiguration config;
    public void init() {
        config = getConfig();
        getCommand("recipe").setExecutor(new CommandRecipe());
        new RecipeListener(this);
    }
    
    
}
