// Stands in for Bukkit's ItemMeta: the data an item carries beside its type.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
	ItemMeta clone();
}
