// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
    /**
     * Six materials only; other real ids give null.
     */
    STONE(1), COBBLESTONE(4), CHEST(54), WORKBENCH(58), FURNACE(61), STICK(280);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
