/*
 * Handles the /bookfile commands that CommandFramework dispatches by their annotated names. It
 * saves the written book in the player's hand to a .book file through BookParser, hands out an
 * empty Book and Quill, and prints help and info lines. Each reply goes through
 * BookFiles.printFormatted, which adds the shared prefix.
 */
package com.evtetec.books;

import com.minnymin.command.Command;
import com.minnymin.command.CommandArgs;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookCommands {
	
	@Command(name = "bookfile.save", description = "Saves the book in hand as .book File.", usage = "/bookfile save <Optional Filename>", permission = "book.save")
	public void onBookSave(CommandArgs args) {
		Player p = args.getPlayer();
		// Checked before the BookMeta cast below, which depends on the held item being a written
		// book.
		if(p.getInventory().getItemInHand().getType() != Material.WRITTEN_BOOK) {
			BookFiles.printFormatted(p, "§4You need to have a written book in your main hand!");
			return;
		}
		
		ItemStack book = p.getInventory().getItemInHand();
		BookMeta bmeta = (BookMeta) book.getItemMeta();
		
		String title = bmeta.getTitle();
		// All arguments are joined with single spaces to form the file name, so /bookfile save my
		// story gives "my story". With no argument, the book's own title is used with its case
		// unchanged.
		if(args.length() > 0) {
			title = args.getArgs(0);
			
			for(int i = 1; i < args.length(); i++) {
				title += " " + args.getArgs(i);
			}
		}
		
		try {
			String path = BookParser.parseBookToFile(book, title);
			BookFiles.printFormatted(p, "The book has been saved in the following directory: §e" + path);
			
		} catch(Exception e) {
			// Failures from the path check or the file write end here, and the stack trace goes to
			// the server log.
			e.printStackTrace();
			// The message tells why, such as a name leaving the books folder.
			BookFiles.printFormatted(p, "An error occured. Please consider the logfiles: " + e.getMessage());
		}
	}
	
	@Command(name = "bookfile.new", description = "Creates a new Book and Quill.", usage = "/bookfile new", permission = "book.new")
	public void onBookNew(CommandArgs args) {
		args.getPlayer().getInventory().addItem(new ItemStack(Material.BOOK_AND_QUILL));
		BookFiles.printFormatted(args.getPlayer(), "There you go! Now write your book and save it with /bookfile save!");
	}
	
	@Command(name = "bookfile.help", description = "Shows every BookFiles Command.", usage = "/bookfile help", permission = "book.help")
	public void onHelp(CommandArgs args) {
		BookFiles.printFormatted(args.getPlayer(), "§4/bookfile new §7- Creates a new Book & Quill.");
		BookFiles.printFormatted(args.getPlayer(), "§4/bookfile save <Optional Filename> §7- Saves the Book as .book File with the given Title. If no title was given, the BookTitle itsself will be picked.");
	}
	
	@Command(name = "bookfile", description = "BookFile by ExampleDev.", usage = "/bookfile", permission = "book")
	public void onBookFile(CommandArgs args) {
		BookFiles.printFormatted(args.getPlayer(), "BookFiles - BookAPI Util for Spigot 1.8 or higher. Written by ExampleDev. "
				+ "This plugin is for free use! You are not allowed to sell it!");
	}
}
