/*
 * Registers shaped crafting recipes for a named spawner and for spawn eggs of many mobs, and
 * removes them again when the plugin is disabled. onEnable first registers the CraftingEvent
 * listener that gates these results by permission. It then builds each recipe, adds all of them to
 * the server, and only then records them in the recipes array. onDisable walks the server's recipe
 * iterator and deletes any recipe whose result equals one in that array. The array is the only
 * link between the two methods, so every recipe added must also be listed in it to be removed.
 */
package me.SyvoRa.spawnercraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server calls onEnable and onDisable. The recipe array is the only state carried between
 * them.
 */
public class SpawnerCraft extends JavaPlugin {
    /**
     * Messages go to the logger named Minecraft, so the plugin name appears only because each
     * message text includes it.
     */
    Logger logger = Logger.getLogger("Minecraft");
    public static SpawnerCraft plugin;
    /**
     * Starts empty, so onDisable removes nothing if onEnable never reached its last line. It is
     * replaced by the full list only after every recipe has been added.
     */
    ShapedRecipe[] recipes = {};

    /**
     * Runs when the server disables the plugin: the log line comes first, then the recipe cleanup.
     */
    public void onDisable() {
        PluginDescriptionFile pdfFile = getDescription();
        this.logger.info(pdfFile.getName() + " Has Been Disabled!");
        // Only the recipes added in onEnable are removed; the server's others stay.
        Iterator<Recipe> it = getServer().recipeIterator();
        // Removal goes through the iterator itself, which is how entries are deleted from the
        // server's list while walking it.
        while (it.hasNext()) {
            // Only the result is compared, not the shape or ingredients. Any other recipe on the
            // server yielding an equal item, such as one spawn egg with damage 50, is removed as
            // well.
            ItemStack result = it.next().getResult();
            for (ShapedRecipe recipe : recipes) {
                // ItemStack.equals compares type, amount, damage and meta. The named cage
                // therefore only matches a spawner result carrying the same display name and lore.
                if (recipe.getResult().equals(result)) {
                    it.remove();
                    // Stopping at the first match keeps the same element from being removed twice,
                    // which the iterator would reject with an IllegalStateException.
                    break;
                }
            }
        }
    }

    /**
     * The listener is registered before any recipe exists, so the permission gate is in place as
     * soon as the recipes are added. Recording the recipes comes last.
     */
    public void onEnable()
    {
        // One listener instance serves every crafting grid. It checks results by material and data
        // value, not by which recipe produced them.
        getServer().getPluginManager().registerEvents(new CraftingEvent(), this);

        PluginDescriptionFile pdfFile = getDescription();
        this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");

        // Name and lore must be set on cg before the recipe is built below, because the
        // recipe receives a copy of cg.
        ItemStack cg = new ItemStack(Material.MOB_SPAWNER, 1);
        // getItemMeta returns a copy, so the name and lore set on it only reach cg through
        // setItemMeta below.
        ItemMeta cage = cg.getItemMeta();
        cage.setDisplayName(ChatColor.RESET +"Monster Cage");

        // Each entry becomes one lore line under the name, in list order.
        ArrayList<String> lorecg = new ArrayList<>();
        lorecg.add(ChatColor.GOLD + "Basic Mob Cage");
        lorecg.add(ChatColor.DARK_PURPLE + "(Default Spawn): Pig");

        cage.setLore(lorecg);
        cg.setItemMeta(cage);

        // The recipe's result is a fresh copy of cg that carries its meta, and this is the stack
        // onDisable compares against.
        ShapedRecipe mobspawner = new ShapedRecipe(new ItemStack(cg));
        // Each string is one row of the 3x3 grid and each letter is a key bound by setIngredient.
        // Here eight iron ingots surround one diamond.
        mobspawner.shape(new String[] { "III", "IDI", "III" });
        mobspawner.setIngredient('I', Material.IRON_INGOT);
        mobspawner.setIngredient('D', Material.DIAMOND);

        // The third constructor argument is the egg's damage value. CraftingEvent reads the same
        // number back through the item's data to pick a permission node, so the two classes must
        // agree on it.
        ShapedRecipe creeper = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)50));
        // A space leaves a slot empty. The top corners stay free, dirt fills the top middle and
        // the bottom row, and the spawner sits in the centre between two mob drops: four dirt, two
        // drops and one spawner.
        creeper.shape(new String[] { " D ", "SMS", "DDD" });
        creeper.setIngredient('S', Material.SULPHUR);
        creeper.setIngredient('D', Material.DIRT);
        // Every egg recipe takes a spawner in the centre, so crafting an egg consumes a spawner,
        // including one made by the cage recipe.
        creeper.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe skeleton = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)51));
        skeleton.shape(new String[] { " D ", "BMB", "DDD" });
        skeleton.setIngredient('B', Material.BONE);
        skeleton.setIngredient('D', Material.DIRT);
        skeleton.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe spider = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)52));
        // Letters are local to each recipe, so S means string here where creeper used it for
        // sulphur. The creeper, spider, slime, cave and silverfish recipes share this layout and
        // differ only in what S stands for.
        spider.shape(new String[] { " D ", "SMS", "DDD" });
        spider.setIngredient('S', Material.STRING);
        spider.setIngredient('D', Material.DIRT);
        spider.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe zombie = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)54));
        zombie.shape(new String[] { " D ", "RMR", "DDD" });
        zombie.setIngredient('R', Material.ROTTEN_FLESH);
        zombie.setIngredient('D', Material.DIRT);
        zombie.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe slime = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)55));
        slime.shape(new String[] { " D ", "SMS", "DDD" });
        slime.setIngredient('S', Material.SLIME_BALL);
        slime.setIngredient('D', Material.DIRT);
        slime.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe ghast = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)56));
        // The ghast, pigman, blaze and magma recipes keep the same layout but use netherrack where
        // the others use dirt.
        ghast.shape(new String[] { " N ", "GMG", "NNN" });
        ghast.setIngredient('G', Material.GHAST_TEAR);
        ghast.setIngredient('N', Material.NETHERRACK);
        ghast.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe pigman = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)57));
        // The side keys differ here: a gold nugget goes left of the spawner and rotten flesh goes
        // right.
        pigman.shape(new String[] { " N ", "GMR", "NNN" });
        pigman.setIngredient('G', Material.GOLD_NUGGET);
        pigman.setIngredient('R', Material.ROTTEN_FLESH);
        pigman.setIngredient('N', Material.NETHERRACK);
        pigman.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe enderman = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)58));
        enderman.shape(new String[] { " D ", "EME", "DDD" });
        enderman.setIngredient('E', Material.ENDER_PEARL);
        enderman.setIngredient('D', Material.DIRT);
        enderman.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe cave = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)59));
        cave.shape(new String[] { " D ", "SMS", "DDD" });
        cave.setIngredient('S', Material.SPIDER_EYE);
        cave.setIngredient('D', Material.DIRT);
        cave.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe silverfish = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)60));
        silverfish.shape(new String[] { " D ", "SMS", "DDD" });
        silverfish.setIngredient('S', Material.STONE);
        silverfish.setIngredient('D', Material.DIRT);
        silverfish.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe blaze = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)61));
        blaze.shape(new String[] { " N ", "BMB", "NNN" });
        blaze.setIngredient('B', Material.BLAZE_ROD);
        blaze.setIngredient('N', Material.NETHERRACK);
        blaze.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe magma = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)62));
        magma.shape(new String[] { " N ", "CMC", "NNN" });
        magma.setIngredient('C', Material.MAGMA_CREAM);
        magma.setIngredient('N', Material.NETHERRACK);
        magma.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe bat = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)65));
        bat.shape(new String[] { " D ", "CMC", "DDD" });
        bat.setIngredient('C', Material.COBBLESTONE);
        bat.setIngredient('D', Material.DIRT);
        bat.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe witch = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)66));
        witch.shape(new String[] { " D ", "RMR", "DDD" });
        witch.setIngredient('R', Material.REDSTONE);
        witch.setIngredient('D', Material.DIRT);
        witch.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe pig = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)90));
        pig.shape(new String[] { " D ", "PMP", "DDD" });
        pig.setIngredient('P', Material.PORK);
        pig.setIngredient('D', Material.DIRT);
        pig.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe sheep = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)91));
        sheep.shape(new String[] { " D ", "PMP", "DDD" });
        sheep.setIngredient('P', Material.WOOL);
        sheep.setIngredient('D', Material.DIRT);
        sheep.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe cow = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)92));
        cow.shape(new String[] { " D ", "RMR", "DDD" });
        cow.setIngredient('R', Material.RAW_BEEF);
        cow.setIngredient('D', Material.DIRT);
        cow.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe chicken = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)93));
        chicken.shape(new String[] { " D ", "RMR", "DDD" });
        chicken.setIngredient('R', Material.RAW_CHICKEN);
        chicken.setIngredient('D', Material.DIRT);
        chicken.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe squid = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)94));
        // Sand takes the place of dirt, with ink sacks on both sides of the spawner.
        squid.shape(new String[] { " S ", "IMI", "SSS" });
        squid.setIngredient('I', Material.INK_SACK);
        squid.setIngredient('S', Material.SAND);
        squid.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe wolf = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)95));
        wolf.shape(new String[] { " D ", "BMR", "DDD" });
        wolf.setIngredient('B', Material.BONE);
        wolf.setIngredient('R', Material.RAW_BEEF);
        wolf.setIngredient('D', Material.DIRT);
        wolf.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe mushroomc = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)96));
        mushroomc.shape(new String[] { " D ", "RMR", "DDD" });
        mushroomc.setIngredient('R', Material.RED_MUSHROOM);
        mushroomc.setIngredient('D', Material.DIRT);
        mushroomc.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe ocelot = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)98));
        ocelot.shape(new String[] { " D ", "JMJ", "DDD" });
        // The extra argument limits this key to WOOD with data value 3, so WOOD items of another
        // data value do not fill these slots.
        ocelot.setIngredient('J', Material.WOOD, 3);
        ocelot.setIngredient('D', Material.DIRT);
        ocelot.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe horse = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)100));
        horse.shape(new String[] { " D ", "WMW", "DDD" });
        horse.setIngredient('W', Material.WHEAT);
        horse.setIngredient('D', Material.DIRT);
        horse.setIngredient('M', Material.MOB_SPAWNER);

        ShapedRecipe villager = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)120));
        // Dirt fills every slot except the top corners and the centre: six dirt around one
        // spawner, with no mob drop.
        villager.shape(new String[] { " D ", "DMD", "DDD" });
        villager.setIngredient('D', Material.DIRT);
        villager.setIngredient('M', Material.MOB_SPAWNER);


        // Each addRecipe registers with the server immediately. The egg recipes need no particular
        // order relative to the cage, because a recipe is accepted whatever ingredients exist.
        getServer().addRecipe(mobspawner);
        getServer().addRecipe(creeper);
        getServer().addRecipe(skeleton);
        getServer().addRecipe(spider);
        getServer().addRecipe(zombie);
        getServer().addRecipe(slime);
        getServer().addRecipe(ghast);
        getServer().addRecipe(pigman);
        getServer().addRecipe(enderman);
        getServer().addRecipe(cave);
        getServer().addRecipe(silverfish);
        getServer().addRecipe(blaze);
        getServer().addRecipe(magma);
        getServer().addRecipe(bat);
        getServer().addRecipe(witch);

        getServer().addRecipe(pig);
        getServer().addRecipe(sheep);
        getServer().addRecipe(cow);
        getServer().addRecipe(chicken);
        getServer().addRecipe(squid);
        getServer().addRecipe(wolf);
        getServer().addRecipe(mushroomc);
        getServer().addRecipe(ocelot);
        getServer().addRecipe(horse);
        getServer().addRecipe(villager);
        // Must list every recipe added above. Any recipe left out here stays registered on the
        // server after the plugin is disabled.
        recipes = new ShapedRecipe[] { mobspawner, creeper, skeleton, spider, zombie, slime, ghast, pigman,
                enderman, cave, silverfish, blaze, magma, bat, witch, pig, sheep, cow, chicken, squid, wolf,
                mushroomc, ocelot, horse, villager };

    }
}
