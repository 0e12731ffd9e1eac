/*
 * Tests the plug-in against the stub Server. Each test starts with the plug-in freshly loaded and
 * a handler collecting messages from the Minecraft logger, then crafts grids for players with
 * given permission nodes. Server.craft places the first matching recipe's result and then fires
 * PrepareItemCraftEvent. The checks on the result slot and on the player's messages therefore show
 * what the plug-in's listener decided.
 */
package me.SyvoRa.spawnercraft;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each test enables the plug-in from its plugin.yml through the stand-in server's loading. */
public class SpawnerCraftTest {
    /**
     * The section sign followed by c is how the ChatColor stub prints RED.
     */
    private static final String DENIED = "\u00A7cYou don't have permission to craft this item!";
    /**
     * Slots run row by row, null for an empty slot, with the spawner in the centre; the two grids
     * differ only in sulphur against bone.
     */
    private static final Material[] CREEPER = { null, DIRT, null, SULPHUR, MOB_SPAWNER, SULPHUR, DIRT, DIRT, DIRT };
    private static final Material[] SKELETON = { null, DIRT, null, BONE, MOB_SPAWNER, BONE, DIRT, DIRT, DIRT };

    private final Server server = new Server();
    /** A recipe the plug-in did not add. */
    private final ShapedRecipe other = new ShapedRecipe(new ItemStack(STONE, 1)).shape("DDD", "DDD", "DDD").setIngredient('D', DIRT);
    private final Logger minecraft = Logger.getLogger("Minecraft");
    private final List<String> log = new ArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private JavaPlugin plugin;
    private Player player;

    @Before
    public void enable() throws Exception {
        minecraft.addHandler(logHandler);
        // The handler is attached before loading, because loading enables the plug-in and the
        // enable line is logged at that moment.
        plugin = JavaPlugin.load(server);
    }

    @After
    public void stopLogging() {
        // Logger.getLogger returns the same logger for a name, so a handler left attached would
        // keep filling an earlier test's list.
        minecraft.removeHandler(logHandler);
    }

    /** Nodes comma-separated, "" for none; slots row by row, null for empty. */
    private ItemStack craft(String nodes, Material... slots) {
        // Splitting an empty string would give one empty node, hence the separate empty list.
        player = new Player(nodes.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(nodes.split(",")));
        ItemStack[] grid = new ItemStack[9];
        for (int slot = 0; slot < 9; slot++) {
            grid[slot] = slots[slot] == null ? null : new ItemStack(slots[slot], 1);
        }
        return server.craft(grid, player).getResult();
    }

    @Test
    public void enableLogsRegistersTheListenerAndAddsTheRecipes() {
        assertTrue(log.contains("SpawnerCraft Version 1.0 Has Been Enabled!"));
        // The stub server starts with no recipes, so all 25 come from enabling.
        assertEquals(25, server.getRecipes().size());
        CraftingInventory inventory = new CraftingInventory();
        inventory.setResult(new ItemStack(MOB_SPAWNER, 1));
        player = new Player(Collections.<String>emptyList());
        // Firing the event directly, with a spawner result and no nodes, shows the listener was
        // registered, since it clears the slot.
        server.getPluginManager().callEvent(new PrepareItemCraftEvent(inventory, new InventoryView(player)));
        assertNull(inventory.getResult());
    }

    @Test
    public void disableLogsAndRemovesItsRecipesOnly() {
        server.addRecipe(other);
        plugin.onDisable();
        assertTrue(log.contains("SpawnerCraft Has Been Disabled!"));
        assertEquals(Collections.singletonList(other), server.getRecipes());
    }

    @Test
    public void craftsTheMonsterCage() {
        ItemStack cage = craft("spawnercraft.mobspwaner",
                IRON_INGOT, IRON_INGOT, IRON_INGOT, IRON_INGOT, DIAMOND, IRON_INGOT, IRON_INGOT, IRON_INGOT, IRON_INGOT);
        assertEquals(MOB_SPAWNER, cage.getType());
        ItemMeta meta = cage.getItemMeta();
        assertEquals("\u00A7rMonster Cage", meta.getDisplayName());
        assertEquals(Arrays.asList("\u00A76Basic Mob Cage", "\u00A75(Default Spawn): Pig"), meta.getLore());
    }

    @Test
    public void craftsAnEgg() {
        ItemStack egg = craft("spawnercraft.creeperegg", CREEPER);
        assertEquals(MONSTER_EGG, egg.getType());
        assertEquals(50, egg.getDurability());
    }

    @Test
    public void permissionGate() {
        assertNull("no recipe matches", craft("", DIRT, null, null, null, null, null, null, null, null));
        assertTrue(player.getMessages().isEmpty());

        assertNull(craft("", CREEPER));
        // The creeper grid matches, but without its node the result is cleared and exactly one
        // denial is sent.
        assertEquals(Collections.singletonList(DENIED), player.getMessages());

        assertNull("another egg's node does not pass", craft("spawnercraft.creeperegg", SKELETON));

        // Each craft call makes a new player, so the message check below concerns the wildcard
        // player only.
        assertEquals(51, craft("spawnercraft.*", SKELETON).getDurability());
        assertTrue(player.getMessages().isEmpty());

        server.addRecipe(other);
        // A result the plug-in did not add stays, even for a player with no nodes.
        assertEquals(STONE, craft("", DIRT, DIRT, DIRT, DIRT, DIRT, DIRT, DIRT, DIRT, DIRT).getType());
        assertTrue(player.getMessages().isEmpty());
    }
}
