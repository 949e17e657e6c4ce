// Stand-in for the Bukkit API of a Minecraft server: a player's 36 slots and 4 armor slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Material;

public class PlayerInventory {

	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	// fills the stacks of that type up to 64 first, then empty slots; what does not fit is lost
	public void addItem(ItemStack item) {
		int left = item.amount;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < contents.length && left > 0; i++) {
				if (pass == 1 && contents[i] == null) {
					contents[i] = new ItemStack(item.type, 0);
				}
				if (contents[i] != null && contents[i].type == item.type) {
					int added = Math.min(left, 64 - contents[i].amount);
					contents[i].amount += added;
					left -= added;
				}
			}
		}
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		int held = 0;
		for (ItemStack stack : contents) {
			if (stack != null && stack.type == item.type) {
				held += stack.amount;
			}
		}
		return held >= amount;
	}

	// takes every stack of that type
	public void remove(Material type) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null && contents[i].type == type) {
				contents[i] = null;
			}
		}
	}

	public ItemStack[] getContents() {
		return copy(contents, contents.length);
	}

	public void setContents(ItemStack[] items) {
		contents = copy(items, contents.length);
	}

	public ItemStack[] getArmorContents() {
		return copy(armor, armor.length);
	}

	// null clears the armor
	public void setArmorContents(ItemStack[] items) {
		armor = copy(items, armor.length);
	}

	// empties the slots and the armor
	public void clear() {
		contents = new ItemStack[contents.length];
		armor = new ItemStack[armor.length];
	}

	private static ItemStack[] copy(ItemStack[] items, int size) {
		ItemStack[] copy = new ItemStack[size];
		for (int i = 0; items != null && i < Math.min(size, items.length); i++) {
			copy[i] = items[i] == null ? null : new ItemStack(items[i].type, items[i].amount);
		}
		return copy;
	}

	@Override
	public String toString() {
		return "inventory " + Arrays.stream(contents).filter(Objects::nonNull).toList() + ", armor "
				+ Arrays.stream(armor).filter(Objects::nonNull).toList();
	}
}
