// Stands in for the command library's CommandFramework: registers @Command methods and hands typed lines to them.
package com.minnymin.command;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandFramework {
	private final JavaPlugin plugin;
	private final Map<String, Method> methods = new HashMap<String, Method>();
	private final Map<String, Object> handlers = new HashMap<String, Object>();

	public CommandFramework(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void registerCommands(Object handler) {
		for(Method method : handler.getClass().getMethods()) {
			Command command = method.getAnnotation(Command.class);
			if(command == null) continue;
			String name = command.name().toLowerCase();
			methods.put(name, method);
			handlers.put(name, handler);
			plugin.getServer().registerCommand(name.split("\\.")[0], this::handleCommand);
		}
	}

	// The method whose name matches the most leading words is called with the words after them.
	private void handleCommand(Player player, String[] words) {
		for(int i = words.length; i > 0; i--) {
			String name = String.join(".", Arrays.copyOf(words, i)).toLowerCase();
			Method method = methods.get(name);
			if(method == null) continue;
			if(!player.hasPermission(method.getAnnotation(Command.class).permission())) {
				player.sendMessage("§cYou do not have permission to use this command.");
				return;
			}
			try {
				method.invoke(handlers.get(name), new CommandArgs(player, Arrays.copyOfRange(words, i, words.length)));
			} catch(ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			return;
		}
	}
}
