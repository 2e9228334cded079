package com.evtetec.books;

import com.minnymin.command.CommandFramework;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main Class
 */

public class BookFiles extends JavaPlugin {

	/**
	 * Set in onEnable. getBook and parseBookToFile dereference it, so they work only after this
	 * plugin is enabled.
	 */
	private static BookFiles instance;
	private static CommandFramework cmd;
	
	public void onEnable() {
		instance = this;
		cmd = new CommandFramework(this);
		cmd.registerCommands(new BookCommands());
		
		getLogger().info("BookFiles Ver. " + getDescription().getVersion() + " by ExampleDev");
	}
	
	public static BookFiles getInstance() {
		return instance;
	}

	/**
	 * 
	 * Only use this if you know what you are doing! Changing this in the BookFiles Folder may cause changes on every plugin! <Br><Br>
	 * 
	 * Returns the ItemStack of a BookFile.
	 * 
	 * @param filename The String path destination starting with the BookFiles Folder. Note: Filename WITHOUT ANY FILE EXTENSION!!! Use a shifted AND spaced filename for more then one Word.
	 * @param title The title of the book.
	 * @param author The author of the book.
	 * @return ItemStack of the .book file.
	 */
	public static ItemStack getBook(String filename, String title, String author) {
		// Creates the books folder on first use. A missing .book file itself is not created here.
		File folder = new File(BookFiles.getInstance().getDataFolder() + File.separator + "books" + File.separator);
		if(!folder.exists()) folder.mkdirs();
		
		File file = new File(folder + File.separator + filename + ".book");
		ItemStack book = BookParser.getBookFromFile(file, author);
		BookMeta bookMeta = (BookMeta) book.getItemMeta();
		// The caller's title overrides the one derived from the file name in
		// BookParser.getBookFromFile.
		bookMeta.setTitle(title);
		book.setItemMeta(bookMeta);
		
		return book;
	}
	
	/**
	 * Same as getBook, but resolves the file against a folder supplied by the caller and never
	 * creates that folder.
	 */
	public static ItemStack getBookFromExtern(File folder, String filename, String title, String author) {
		File file = new File(folder + File.separator + filename + ".book");
		ItemStack book = BookParser.getBookFromFile(file, author);
		BookMeta bookMeta = (BookMeta) book.getItemMeta();
		bookMeta.setTitle(title);
		book.setItemMeta(bookMeta);
		
		return book;
	}
	
	public static void printFormatted(Player p, String msg) {
		// § starts a chat colour code; §r resets the prefix colours before the grey message.
		String prefix = "§7[§6BookFiles§7]§r";
		p.sendMessage(prefix + " §7" + msg);
	}
}
