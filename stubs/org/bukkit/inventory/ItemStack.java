// Stand-in for the Bukkit server API (not the real library): a stack of items.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    /** The data value, such as an egg's mob, is the damage value. */
    public MaterialData getData() {
        return new MaterialData((byte) durability);
    }

    public ItemMeta getItemMeta() {
        // Never null here, even for AIR, whereas Bukkit's getItemMeta gives null for AIR.
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    /** Same type, amount, data value, name and lore. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) other;
        // Compares only the name and lore of the meta, where Bukkit compares the whole meta.
        return type == stack.type && amount == stack.amount && durability == stack.durability
                && Objects.equals(getItemMeta().getDisplayName(), stack.getItemMeta().getDisplayName())
                && Objects.equals(getItemMeta().getLore(), stack.getItemMeta().getLore());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability);
    }
}
