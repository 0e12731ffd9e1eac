// Stand-in for the Bukkit server (not a real server): it holds the recipes and the plugin manager,
// matches crafting grids against the recipes, and its main method is the start that plays the
// host's part for this plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<Recipe> recipes = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    /** Its remove takes the recipe off the server. */
    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }

    public List<Recipe> getRecipes() {
        return Collections.unmodifiableList(recipes);
    }

    /**
     * A player fills the grid (nine slots, row by row, null for an empty one). Returns the
     * inventory holding the first matching recipe's result, or none when no recipe matches, after
     * PrepareItemCraftEvent has been fired, as it is for any change to the grid.
     */
    public CraftingInventory craft(ItemStack[] grid, Player player) {
        CraftingInventory inventory = new CraftingInventory();
        for (Recipe recipe : recipes) {
            if (matches((ShapedRecipe) recipe, grid)) {
                inventory.setResult(recipe.getResult());
                break;
            }
        }
        pluginManager.callEvent(new PrepareItemCraftEvent(inventory, new InventoryView(player)));
        return inventory;
    }

    /** Slot for slot against a 3x3 shape; an ingredient of data -1 matches any data value. */
    private static boolean matches(ShapedRecipe recipe, ItemStack[] grid) {
        String[] shape = recipe.getShape();
        Map<Character, ItemStack> ingredients = recipe.getIngredientMap();
        for (int slot = 0; slot < 9; slot++) {
            ItemStack want = ingredients.get(shape[slot / 3].charAt(slot % 3));
            ItemStack have = grid[slot];
            if (want == null ? have != null : have == null || have.getType() != want.getType()
                    || want.getDurability() != -1 && want.getDurability() != have.getDurability()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Enables the plug-in, then reads one crafting attempt a line: the player's nodes, comma-separated
     * or "-", and the nine slots row by row, each MATERIAL, MATERIAL:data or "-". At the end of
     * input it disables the plug-in.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        Server server = new Server();
        JavaPlugin plugin = JavaPlugin.load(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] words = line.trim().split("\\s+");
            Player player = new Player(words[0].equals("-") ? Collections.<String>emptyList()
                    : Arrays.asList(words[0].split(",")));
            ItemStack[] grid = new ItemStack[9];
            for (int slot = 0; slot < 9; slot++) {
                String[] item = words[slot + 1].split(":");
                if (!item[0].equals("-")) {
                    grid[slot] = new ItemStack(Material.valueOf(item[0]), 1,
                            (short) (item.length > 1 ? Integer.parseInt(item[1]) : 0));
                }
            }
            CraftingInventory inventory = server.craft(grid, player);
            for (String message : player.getMessages()) {
                out.println("message: " + message);
            }
            ItemStack result = inventory.getResult();
            if (result == null) {
                out.println("result: empty");
                continue;
            }
            out.println("result: " + result.getType() + " data " + result.getDurability() + " amount " + result.getAmount());
            ItemMeta meta = result.getItemMeta();
            if (meta.getDisplayName() != null) {
                out.println("name: " + meta.getDisplayName());
            }
            if (meta.getLore() != null) {
                for (String lore : meta.getLore()) {
                    out.println("lore: " + lore);
                }
            }
        }
        plugin.onDisable();
        out.println("recipes left: " + server.getRecipes().size());
    }
}
