/*
 * Converts between written-book items and plain-text .book files in the plugin's books folder.
 * Writing joins pages with a line holding only ### and stores colour codes as &. It refuses any
 * name that resolves outside the books folder. Reading splits on the same line, restores the codes
 * and takes the title from the file name.
 */
package com.evtetec.books;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookParser {

	public static ItemStack getBookFromFile(File file, String author) {
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta meta = (BookMeta) book.getItemMeta();
		meta.setAuthor(author);
			
		ArrayList<String> pages = parseRawFile(file);

		// Pages is null only when reading threw an IOException, and the book then carries just the
		// author. The title comes from the file name: my_first_book.book becomes MY_FIRST_BOOK,
		// then My_First_Book with each underscore part capitalised, then MyFirstBook once the
		// underscores are removed.
		if(pages != null) {
			meta.setPages(pages);
			meta.setTitle(StringUtils.remove(WordUtils.capitalizeFully(FilenameUtils.getBaseName(file.getPath()).toUpperCase(Locale.GERMANY), '_'), "_"));
		}
		
		book.setItemMeta(meta);
		
		return book;
	}
	
	/**
	 * Parses a written Book to a File.
	 * 
	 * @param book The Written Book.
	 * @param deftitle The title / name of the file destination.
	 * 
	 * @return Returns the Book File Destination.
	 * @throws UncheckedIOException If the file cannot be written.
	 */
	public static String parseBookToFile(ItemStack book, String deftitle) {
		if(book.getType() != Material.WRITTEN_BOOK) return null;
		
		BookMeta bookmeta = (BookMeta) book.getItemMeta();
		List<String> pages = bookmeta.getPages();
		String title = bookmeta.getTitle().toLowerCase();
		
		File folder = new File(BookFiles.getInstance().getDataFolder() + File.separator + "books");
		// A null deftitle falls back to the lowercased book title, so a book titled Story is saved
		// as story.book.
		File bookfile = new File(folder.getPath() + File.separator + ((deftitle != null) ? deftitle : title) + ".book");
		if(!isInsideFolder(folder, bookfile)) throw new IllegalArgumentException("The book file must be located inside the books folder: " + bookfile.getName());
		
		if(!folder.exists()) folder.mkdirs();
		// An existing file is kept here, and the write below replaces its content.
		try { bookfile.createNewFile(); } catch (IOException e) { throw new UncheckedIOException(e); }
		
		StringBuffer content = new StringBuffer();
		for(int i = 0; i < pages.size(); i++) {
			String page = pages.get(i);
			// No separator follows the last page, so pages A and B give A, newline, ###, newline,
			// B.
			if(i == (pages.size() - 1)) content.append(page);
			else content.append(page + "\n###" + "\n");
		}

		// Colour codes are written as &, and every & is turned back into § on reading. UTF-8, as the reader reads it.
		try{ FileUtils.write(bookfile, content.toString().replace("§", "&"), StandardCharsets.UTF_8); } catch (IOException e) { throw new UncheckedIOException(e); }
		
		return bookfile.getAbsolutePath();
	}
	
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String folderPath = folder.getCanonicalPath();
			// The trailing separator stops a sibling folder such as books2 from passing a prefix
			// match against books. Canonical paths resolve .. and links first.
			return file.getCanonicalPath().startsWith(folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator);
		} catch(IOException e) {
			// A path that cannot be resolved counts as outside the folder.
			return false;
		}
	}
	
	private static ArrayList<String> parseRawFile(File file) {
		try {
			if(!FilenameUtils.isExtension(file.getName(), "book")) throw new IllegalArgumentException("This file is not a .book File! :" + file.getName());
			List<String> lines = Files.readAllLines(file.toPath());
			ArrayList<String> parsedSites = new ArrayList<String>();
			
			StringBuffer currentSite = new StringBuffer();
			int sites = 1; //Number of Pages
			for(String line : lines) {
			    // Only a line exactly equal to ### ends a page, and the page gathered so far is
			    // stored even when empty.
			    if(line.equals("###")) {
			    	sites++;
			    	parsedSites.add(currentSite.toString());
			    	currentSite = new StringBuffer();
			    } else {
			    	// Each kept line gets a newline, so the lines A, ###, B read back as the pages
			    	// "A\n" and "B\n".
			    	currentSite.append(line.replace("&", "§")).append("\n");
			    }
			}
			// The last page has no trailing separator
			if(!lines.isEmpty() && !lines.get(lines.size() - 1).equals("###")) {
				sites++;
				parsedSites.add(currentSite.toString());
			}
			return parsedSites;
		} catch(IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
