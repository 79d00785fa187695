// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
    /**
     * Six of Bukkit's colours only.
     */
    DARK_AQUA('3'), DARK_RED('4'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
