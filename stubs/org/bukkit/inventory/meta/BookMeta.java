// Stands in for Bukkit's BookMeta: the title, author and pages of a book.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps titles of any length, while Bukkit's setTitle refuses ones over 32 characters.
 */
public class BookMeta implements ItemMeta {
	private String title;
	private String author;
	private List<String> pages = new ArrayList<String>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public List<String> getPages() {
		return pages;
	}

	public void setPages(List<String> pages) {
		this.pages = new ArrayList<String>(pages);
	}

	public BookMeta clone() {
		BookMeta copy = new BookMeta();
		copy.setTitle(title);
		copy.setAuthor(author);
		copy.setPages(pages);
		return copy;
	}
}
