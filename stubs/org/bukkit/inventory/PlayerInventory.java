// Stands in for Bukkit's PlayerInventory: slots, of which the first is the one in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack getItemInHand() {
		return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
	}

	public void setItemInHand(ItemStack item) {
		slots[0] = item;
	}

	// Each item goes into the first free slot, the hand's slot first.
	public void addItem(ItemStack... items) {
		for(ItemStack item : items) {
			for(int i = 0; i < slots.length; i++) {
				if(slots[i] == null || slots[i].getType() == Material.AIR) {
					slots[i] = item;
					break;
				}
			}
		}
	}
}
