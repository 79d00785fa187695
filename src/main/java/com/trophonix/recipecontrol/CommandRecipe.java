/*
 * Handles the /recipe subcommands: it formats and sends help text, saves the plugin configuration,
 * adds or removes numeric item IDs in the "disabled" list of Main.config, and lists that list.
 * Enable and disable change only the in-memory configuration; the file is written by the save
 * subcommand or when Main is disabled. Every path returns true, so the server never prints the
 * command's usage text.
 */
package main.java.com.trophonix.recipecontrol;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandRecipe implements CommandExecutor {
    
    @SuppressWarnings("deprecation")
	@Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {
        if (args.length > 0) { 
            switch(args[0]) {
            case "help":
                String[] message = new String[help.size()];
                for (int i = 0; i < help.size(); i++) {
                    String line = "";
                    // A help line containing the "731" marker is split there, with the part before
                    // it in blue and the part after it in yellow. For example, "/recipe save
                    // 731Save the settings to the config" becomes a blue "/recipe save " plus a
                    // yellow "Save the settings to the config". Any text after a second marker
                    // would be dropped.
                    if (help.get(i).contains("731")) {
                        String[] l = help.get(i).split("731");
                        l[0] = ChatColor.BLUE + l[0];
                        l[1] = ChatColor.YELLOW + l[1];
                        line = l[0] + l[1];
                    } else {
                        line = ChatColor.DARK_AQUA + help.get(i);
                    }
                    message[i] = line;
                }
                sender.sendMessage(message);
                return true;
                
            case "save":
                try {
                    // If no plugin is registered under that name, the null result throws and the
                    // catch sends the failure message.
                    Bukkit.getPluginManager().getPlugin("RecipeControl").saveConfig();
                    sender.sendMessage(ChatColor.GREEN + "Successfully saved to config!");
                } catch (Exception ex) {
                    sender.sendMessage(ChatColor.RED + "Failed to save to config!");
                }
                return true;
                
            case "enable":
                // With any argument count other than two, nothing is sent and the command still
                // returns true.
                if (args.length == 2) {
                    try {
                        // The result is discarded because this line only validates the ID. A
                        // non-number throws NumberFormatException, and an unknown ID gives null,
                        // whose name() call throws, so both cases land in the catch.
                        Material.getMaterial(Integer.parseInt(args[1])).name();
                        List<Integer> disabled = Main.config.getIntegerList("disabled");
                        if (disabled.contains(Integer.parseInt(args[1]))) {
                            // Boxing to Object makes the call remove(Object), which drops the
                            // value, rather than remove(int), which drops by index. So "5" removes
                            // the entry 5, not the sixth entry.
                            Object o = Integer.parseInt(args[1]);
                            disabled.remove(o);
                            // The edited list is written back so that later reads of "disabled",
                            // including the craft listener's, see the change.
                            Main.config.set("disabled", disabled);
                            sender.sendMessage(ChatColor.GREEN + "Enabled crafting of the item " + Material.getMaterial(Integer.parseInt(args[1])).name());
                        } else {
                            sender.sendMessage(ChatColor.RED + "That recipe is already enabled!");
                        }
                    } catch (Exception ex) {
                        sender.sendMessage(ChatColor.RED + "Something went wrong! Make sure you put a valid item ID!");
                    }
                }
                return true;
                
            case "disable":
                if (args.length == 2) {
                    try {
                        Material.getMaterial(Integer.parseInt(args[1])).name();
                        List<Integer> disabled = Main.config.getIntegerList("disabled");
                        // Existing IDs are refused, so this command never adds the same ID to the
                        // list twice.
                        if (!disabled.contains(Integer.parseInt(args[1]))) {
                            disabled.add(Integer.parseInt(args[1]));
                            Main.config.set("disabled", disabled);
                            sender.sendMessage(ChatColor.RED + "Disabled crafting of the item " + Material.getMaterial(Integer.parseInt(args[1])).name());
                        } else {
                            sender.sendMessage(ChatColor.RED + "That recipe is already disabled!");
                        }
                    } catch (Exception ex) {
                        sender.sendMessage(ChatColor.RED + "Something went wrong! Make sure you put a valid item ID!");
                    }
                }
                return true;
                
            case "list":
                List<Integer> disabled = Main.config.getIntegerList("disabled");
                sender.sendMessage(ChatColor.DARK_AQUA + "Disabled Recipes");
                // Each entry shows the numeric ID followed by its material name, or null. With an
                // empty list, an empty array is sent after the notice.
                String[] msg = new String[disabled.size()];
                for (int i = 0; i < disabled.size(); i++) {
                    msg[i] = ChatColor.BLUE + "'" + disabled.get(i) + "' " + ChatColor.YELLOW + Material.getMaterial(disabled.get(i));
                }
                if (disabled.size() < 1) {
                    sender.sendMessage(ChatColor.RED + "There are no disabled recipes.");
                }
                sender.sendMessage(msg);
                return true;
            }
        }
        // Reached with no arguments or with an unrecognised first argument.
        sender.sendMessage(ChatColor.RED + "Invalid command. Try " + ChatColor.DARK_RED + "/recipe help");
        return true;
    }
    /**
     * List of commands to use in help msg
     */
    public List<String> help = Arrays.asList(
            "RecipeControl Help - <...>: Required - [...]: Optional", 
            "/recipe help 731Display this help message", 
            "/recipe save 731Save the settings to the config", 
            "/recipe <enable/disable> <item ID> 731Toggle a recipe", 
            "/recipe list 731List the disabled recipes", 
            "Item ID List 731http://bit.ly/1ivBqQ1");
    
}
