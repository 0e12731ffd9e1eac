/*
 * Blocks crafting of spawners and spawn eggs for players who lack the matching permission. When
 * the server prepares a crafting result, the handler reads the result item. It picks the branch
 * for a MOB_SPAWNER, or for a MONSTER_EGG with a given data value. It then clears the result and
 * messages the player unless they hold that item's node or spawnercraft.*. The data values are the
 * damage values SpawnerCraft puts on its egg recipes, so a new egg recipe there needs its own
 * branch here before it is gated.
 */
package me.SyvoRa.spawnercraft;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state. SpawnerCraft registers one instance on enable, and each check reads only the
 * event and the player's permissions.
 */
public class CraftingEvent implements Listener {

	/**
	 * HIGHEST runs after listeners at lower priorities, so the check sees whatever result they
	 * leave in the grid. Only MONITOR listeners run later.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void PICE(PrepareItemCraftEvent event) {
		// The cast assumes the crafting view belongs to a Player.
		Player p = (Player) event.getView().getPlayer();
		// This is the result the server matched for the current grid, possibly already changed by
		// listeners that ran earlier.
		ItemStack item = event.getInventory().getResult();
		// The result is null while the grid matches no recipe.
		if (item == null) {
			// Returning here keeps the branches below from calling getType on a null result.
			return;
		}

		// Any MOB_SPAWNER result is checked, not only the named cage from SpawnerCraft, because
		// only the material is compared.
		if (item.getType() == Material.MOB_SPAWNER) {
			// Both nodes must be missing to deny, so holding either one keeps the result. For
			// example, a player with only spawnercraft.* passes even without the specific node.
			if (!p.hasPermission("spawnercraft.mobspwaner") && !p.hasPermission("spawnercraft.*")) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				// A null result empties the output slot, so there is nothing to take, while the
				// grid contents stay where they are. The message is sent again each time the event
				// fires for a grid that matches.
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 50) {
			// Reached for a MONSTER_EGG whose data byte is 50, the damage value given to the
			// creeper recipe's egg. Each egg branch compares that byte with one recipe's damage
			// value, and the first equal value wins. An egg whose value has no branch, such as 53
			// or 97, passes every test and keeps its result.
			if ((!p.hasPermission("spawnercraft.creeperegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 51) {
			if ((!p.hasPermission("spawnercraft.skeltonegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 52) {
			if ((!p.hasPermission("spawnercraft.spideregg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 54) {
			// Same test with this branch's own node. Node names are matched exactly as written, so
			// renaming one here cuts off everyone who relies on it and lacks spawnercraft.*.
			if ((!p.hasPermission("spawnercraft.zombieegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 55) {
			if ((!p.hasPermission("spawnercraft.slimeegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 56) {
			if ((!p.hasPermission("spawnercraft.ghastegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 57) {
			if ((!p.hasPermission("spawnercraft.pigmanegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 58) {
			if ((!p.hasPermission("spawnercraft.endermanegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 59) {
			if ((!p.hasPermission("spawnercraft.cavespideregg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 60) {
			if ((!p.hasPermission("spawnercraft.silverfishegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 61) {
			if ((!p.hasPermission("spawnercraft.blazeegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 62) {
			if ((!p.hasPermission("spawnercraft.magmacubeegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 65) {
			if ((!p.hasPermission("spawnercraft.bategg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 66) {
			if ((!p.hasPermission("spawnercraft.witchegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 90) {
			// Values jump from 66 to 90 because the chain follows the damage values used by the
			// recipes, not a continuous range.
			if ((!p.hasPermission("spawnercraft.pigegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 91) {
			if ((!p.hasPermission("spawnercraft.sheepegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 92) {
			if ((!p.hasPermission("spawnercraft.cowegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 93) {
			if ((!p.hasPermission("spawnercraft.chickenegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 94) {
			if ((!p.hasPermission("spawnercraft.squidegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 95) {
			if ((!p.hasPermission("spawnercraft.wolfegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 96) {
			if ((!p.hasPermission("spawnercraft.mooshroomegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 98) {
			if ((!p.hasPermission("spawnercraft.ocelotegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 100) {
			if ((!p.hasPermission("spawnercraft.horseegg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		} else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 120) {
			// This is the last branch, so any egg value not tested above, including anything over
			// 120, is crafted without a permission check.
			if ((!p.hasPermission("spawnercraft.villageregg")) && (!p.hasPermission("spawnercraft.*"))) {
				p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
				event.getInventory().setResult(null);
			}
		}
	}
}
