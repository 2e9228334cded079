// Stands in for Bukkit's ItemStack: an item of one type with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		// Both kinds of book carry a BookMeta; air carries none.
		if(type != Material.AIR) meta = new BookMeta();
	}

	public Material getType() {
		return type;
	}

	// A copy: changes to it count only once setItemMeta puts it back.
	public ItemMeta getItemMeta() {
		return meta == null ? null : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}
}
