package main.java.com.trophonix.recipecontrol;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class RecipeListener implements Listener {

    /**
     * RecipeListener for dealing with CraftItemEvents
     * @param plugin the plugin to register the listener with
     */
    public RecipeListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    /**
     * Cancels crafting of disabled items unless the player has a bypass permission.
     * @param e the craft event
     */
    @EventHandler
    public void onCraft(CraftItemEvent e) {
        // The list is read from config on every craft, so enable and disable take effect at once
        // without a reload.
        List<Integer> disabled = Main.config.getIntegerList("disabled");
        Player p = (Player) e.getWhoClicked();
        // Bypass is granted either by the wildcard node or by a node ending in the result item's
        // numeric ID, for example recipecontrol.bypass.58.
        if (p.hasPermission("recipecontrol.bypass.*") || 
                p.hasPermission("recipecontrol.bypass." + e.getCurrentItem().getTypeId())) {
            return;
        } else {
            if (disabled.contains(e.getCurrentItem().getTypeId())) {
                e.setCancelled(true);
                p.sendMessage(ChatColor.RED + "That recipe is disabled!");
            }
        }
    }

}
