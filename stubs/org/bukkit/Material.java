// Stands in for Bukkit's Material: the item types that BookFiles and the stand-in server use.
package org.bukkit;

public enum Material {
	AIR, BOOK_AND_QUILL, WRITTEN_BOOK
}
