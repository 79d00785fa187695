/*
 * Runs console lines through ConsoleServer, which loads the plug-in named in plugin.yml, and
 * compares the exact coloured lines each command prints. Every test gets a new temporary folder,
 * so the plug-in's config.yml starts empty. Persistence is checked by building a new ConsoleServer
 * on the same folder. One test writes Main.config directly, and the list command that follows
 * reads that value.
 */
package main.java.com.trophonix.recipecontrol;

import static java.util.Arrays.asList;
import static org.bukkit.ChatColor.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.bukkit.ConsoleServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Through the stand-in server, loading plugin.yml and Main as the console does. */
public class RecipeControlTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ConsoleServer server;

    @Before
    public void start() throws Exception {
        // Building the server runs onEnable, so each test starts from its own empty folder rather
        // than from disk state left by another test.
        server = new ConsoleServer(folder.getRoot());
    }

    private List<String> run(String line) throws Exception {
        return server.dispatch(line);
    }

    private void check(String line, Object... expected) throws Exception {
        assertEquals(asList(expected), run(line));
    }

    @Test
    public void helpAndHint() throws Exception {
        assertEquals(DARK_AQUA + "RecipeControl Help - <...>: Required - [...]: Optional", run("recipe help").get(0));
        // Index 4 is the fifth help line; only the heading and this line are pinned, so other help
        // lines can change freely.
        assertEquals(BLUE + "/recipe list " + YELLOW + "List the disabled recipes", run("recipe help").get(4));
        check("recipe", RED + "Invalid command. Try " + DARK_RED + "/recipe help");
        check("recipe foo", RED + "Invalid command. Try " + DARK_RED + "/recipe help");
    }

    @Test
    public void disableEnableAndList() throws Exception {
        check("recipe disable 58", RED + "Disabled crafting of the item WORKBENCH");
        check("recipe disable 58", RED + "That recipe is already disabled!");
        run("recipe disable 4");
        check("recipe list", DARK_AQUA + "Disabled Recipes",
                BLUE + "'58' " + YELLOW + "WORKBENCH", BLUE + "'4' " + YELLOW + "COBBLESTONE");
        check("recipe enable 58", GREEN + "Enabled crafting of the item WORKBENCH");
        run("recipe disable 58");
        // Re-disabling 58 puts it after 4, so the list keeps the order in which recipes were
        // disabled.
        assertEquals(BLUE + "'4' " + YELLOW + "COBBLESTONE", run("recipe list").get(1));
    }

    @Test
    public void invalidIdsAreNeverStored() throws Exception {
        String hint = RED + "Something went wrong! Make sure you put a valid item ID!";
        check("recipe disable 9999", hint);
        check("recipe disable abc", hint);
        check("recipe list", DARK_AQUA + "Disabled Recipes", RED + "There are no disabled recipes.");
        check("recipe enable 58", RED + "That recipe is already enabled!");
        Main.config.set("disabled", asList(9999));
        // An id with no Material still lists, with its name shown as null.
        assertEquals(BLUE + "'9999' " + YELLOW + "null", run("recipe list").get(1));
    }

    @Test
    public void craftingADisabledItemIsCancelledUnlessBypassed() throws Exception {
        run("recipe disable 58");
        check("craft 58", "Crafting was cancelled", RED + "That recipe is disabled!");
        // Either the item's own bypass node or the wildcard node lets crafting go ahead.
        check("craft 58 recipecontrol.bypass.58", "Crafting went ahead");
        check("craft 58 recipecontrol.bypass.*", "Crafting went ahead");
        check("craft 4", "Crafting went ahead");
    }

    @Test
    public void saveAndStopKeepTheList() throws Exception {
        run("recipe disable 58");
        check("recipe save", GREEN + "Successfully saved to config!");
        run("recipe disable 4");
        // Rebuilding without stop loses the unsaved disable of 4, so the list is the heading plus
        // 58: two lines.
        server = new ConsoleServer(folder.getRoot());
        assertEquals(2, run("recipe list").size());
        run("recipe disable 4");
        // After stop, the restart lists the heading, 58 and 4, three lines, so the list survives
        // stop without an explicit save.
        server.stop();
        server = new ConsoleServer(folder.getRoot());
        assertEquals(3, run("recipe list").size());
    }
}
