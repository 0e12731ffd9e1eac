// Stand-in for the Bukkit server API (not the real library): a crafting grid's result slot.
package org.bukkit.inventory;

public class CraftingInventory {
    private ItemStack result;

    public ItemStack getResult() {
        return result;
    }

    /** Null empties the slot. */
    public void setResult(ItemStack result) {
        this.result = result;
    }
}
