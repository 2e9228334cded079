// Stands in for a Minecraft server: it enables the plug-in named in plugin.yml, hands typed commands to it, and is the console of one player.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BiConsumer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, BiConsumer<Player, String[]>> commands = new HashMap<String, BiConsumer<Player, String[]>>();

	// Each plug-in's data folder lies in pluginsFolder.
	public Server(File pluginsFolder) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	// The executor gets every word of the line, the label first.
	public void registerCommand(String label, BiConsumer<Player, String[]> executor) {
		commands.put(label.toLowerCase(), executor);
	}

	// A command line as the player types it, without the leading /.
	public void dispatch(Player player, String line) {
		String[] words = line.trim().split(" +");
		BiConsumer<Player, String[]> executor = commands.get(words[0].toLowerCase());
		if(executor == null) player.sendMessage("Unknown command: " + words[0]);
		else executor.accept(player, words);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Player player = new Player("Steve", true) {
			public void sendMessage(String msg) {
				System.out.println(msg);
			}
		};
		System.out.println("Type /<command>, write <text> to add a page to the Book and Quill in hand, or sign <title>.");
		Scanner in = new Scanner(System.in, "UTF-8");
		while(in.hasNextLine()) {
			String line = in.nextLine();
			ItemStack hand = player.getInventory().getItemInHand();
			if(line.startsWith("/")) {
				server.dispatch(player, line.substring(1));
			} else if(!line.startsWith("write ") && !line.startsWith("sign ")) {
				System.out.println("Unknown line: " + line);
			} else if(hand.getType() != Material.BOOK_AND_QUILL) {
				System.out.println("You need a Book and Quill in your hand.");
			} else if(line.startsWith("write ")) {
				BookMeta meta = (BookMeta) hand.getItemMeta();
				List<String> pages = meta.getPages();
				pages.add(line.substring(6));
				meta.setPages(pages);
				hand.setItemMeta(meta);
			} else {
				// What the game's book screen does on signing.
				BookMeta meta = (BookMeta) hand.getItemMeta();
				meta.setTitle(line.substring(5));
				meta.setAuthor(player.getName());
				ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
				book.setItemMeta(meta);
				player.getInventory().setItemInHand(book);
			}
		}
	}
}
