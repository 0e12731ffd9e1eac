// Stand-in for the Bukkit server API (not the real library): any recipe, known by its result.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
