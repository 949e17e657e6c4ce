// Stand-in for the Bukkit API of a Minecraft server: the item types that the plugin hands out and counts.
package org.bukkit;

public enum Material {
	BEETROOT, BEETROOT_SEEDS, CARROT, DIAMOND_HOE, DIAMOND_SHOVEL, DIRT, LADDER, LEATHER_HELMET, MELON_SEEDS,
	MELON_SLICE, OAK_FENCE, POISONOUS_POTATO, POTATO, PUMPKIN, PUMPKIN_SEEDS, SUGAR_CANE, TORCH, WATER_BUCKET,
	WHEAT, WHEAT_SEEDS
}
