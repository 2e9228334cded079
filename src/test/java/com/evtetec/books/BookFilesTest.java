package com.evtetec.books;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BookFilesTest {
	/**
	 * Gives each test an empty root, so files written by one test never show up in another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Server server;
	/**
	 * An op, so the framework's permission check passes for every command.
	 */
	private Player player = new Player("Steve", true);
	private File books;

	@Before
	public void enable() throws Exception {
		// Runs before each test, so the plug-in is enabled again against this test's own folder.
		server = new Server(tmp.getRoot());
		books = new File(tmp.getRoot(), "BookFiles/books");
	}

	private static ItemStack book(String title, String... pages) {
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
		// getItemMeta hands out a copy, so setItemMeta below is what keeps the title and pages.
		BookMeta meta = (BookMeta) book.getItemMeta();
		meta.setTitle(title);
		meta.setPages(Arrays.asList(pages));
		book.setItemMeta(meta);
		return book;
	}

	private static BookMeta meta(ItemStack book) {
		return (BookMeta) book.getItemMeta();
	}

	private String lastMessage() {
		// Throws if the player got no message, since the index is then -1.
		return player.getMessages().get(player.getMessages().size() - 1);
	}

	@Test
	public void saveWritesTheBookInHandAfterTitleOrTypedName() throws Exception {
		player.getInventory().setItemInHand(book("My Book", "Hello §4wörld", "Page two"));
		server.dispatch(player, "bookfile save");
		// In the file, § becomes & and pages are joined by a line of ###, with nothing after the
		// last page. Reading it back turns & into § again and ends each page with a newline.
		assertEquals("Hello &4wörld\n###\nPage two", FileUtils.readFileToString(new File(books, "My Book.book"), "UTF-8"));
		assertEquals(Arrays.asList("Hello §4wörld\n", "Page two\n"), meta(BookFiles.getBook("My Book", "t", "a")).getPages());
		// Words after save become the file name as typed, spaces and lower case included.
		server.dispatch(player, "bookfile save my first book");
		assertTrue(new File(books, "my first book.book").exists());
	}

	@Test
	public void saveWithoutWrittenBookWritesNothing() {
		server.dispatch(player, "bookfile save");
		assertTrue(lastMessage().contains("You need to have a written book"));
		assertFalse(books.exists());
	}

	@Test
	public void saveStaysInsideBooksFolder() {
		player.getInventory().setItemInHand(book("My Book", "Hello"));
		server.dispatch(player, "bookfile save ../x");
		// The reported name drops the ../ part, and nothing is written one folder up.
		assertTrue(lastMessage().endsWith("must be located inside the books folder: x.book"));
		assertFalse(new File(tmp.getRoot(), "BookFiles/x.book").exists());
	}

	@Test
	public void newGivesBookAndQuill() {
		server.dispatch(player, "bookfile new");
		assertEquals(Material.BOOK_AND_QUILL, player.getInventory().getItemInHand().getType());
	}

	@Test
	public void infoAndHelpReachThePlayer() {
		server.dispatch(player, "bookfile");
		server.dispatch(player, "bookfile help");
		// Three messages from the two commands, the first coming from the bare command.
		assertEquals(3, player.getMessages().size());
		for(String msg : player.getMessages()) assertTrue(msg.startsWith("§7[§6BookFiles§7]"));
		assertTrue(player.getMessages().get(0).contains("BookAPI Util"));
		assertTrue(lastMessage().contains("/bookfile save"));
	}

	@Test
	public void getBookReadsPagesWithCallersTitleAndAuthor() throws Exception {
		// A trailing ### line yields no empty third page.
		FileUtils.write(new File(books, "story.book"), "Hello &4world\n###\nPage two\n###\n", "UTF-8");
		BookMeta meta = meta(BookFiles.getBook("story", "A Tale", "Steve"));
		assertEquals(Arrays.asList("Hello §4world\n", "Page two\n"), meta.getPages());
		assertEquals("A Tale", meta.getTitle());
		assertEquals("Steve", meta.getAuthor());
		// A missing file gives a book with no pages, not null or an exception.
		assertTrue(meta(BookFiles.getBook("missing", "A Tale", "Steve")).getPages().isEmpty());
	}

	@Test
	public void getBookFromExternReadsCallersFolder() throws Exception {
		FileUtils.write(new File(tmp.getRoot(), "intro.book"), "Page one", "UTF-8");
		BookMeta meta = meta(BookFiles.getBookFromExtern(tmp.getRoot(), "intro", "Welcome", "Steve"));
		// Text without a ### line is a single page, which still ends with a newline.
		assertEquals(Arrays.asList("Page one\n"), meta.getPages());
		assertEquals("Welcome", meta.getTitle());
	}

	@Test
	public void getBookFromFileTitlesAfterFileName() throws Exception {
		File file = new File(tmp.getRoot(), "my_first_book.book");
		FileUtils.write(file, "Hello", "UTF-8");
		// Underscores split the name into words, each capitalised and joined, and the .book ending
		// is dropped: my_first_book becomes MyFirstBook.
		assertEquals("MyFirstBook", meta(BookParser.getBookFromFile(file, "Steve")).getTitle());
	}

	@Test(expected = IllegalArgumentException.class)
	public void getBookFromFileRefusesOtherFiles() {
		// The .txt ending alone is rejected; the file is never created.
		BookParser.getBookFromFile(new File(tmp.getRoot(), "notes.txt"), "Steve");
	}

	@Test
	public void parseBookToFileWithoutNameUsesLowerCasedTitle() {
		// With no name, the lower-cased title names the file, and the absolute path is returned.
		assertEquals(new File(books, "my book.book").getAbsolutePath(), BookParser.parseBookToFile(book("My Book", "Hello"), null));
		assertTrue(new File(books, "my book.book").exists());
		// A Book and Quill is not a written book, so nothing is saved and null comes back.
		assertNull(BookParser.parseBookToFile(new ItemStack(Material.BOOK_AND_QUILL), null));
	}
}
