// Stands in for the command library's CommandArgs: who typed a command and the words after its name.
package com.minnymin.command;

import org.bukkit.entity.Player;

public class CommandArgs {
	private final Player player;
	private final String[] args;

	public CommandArgs(Player player, String[] args) {
		this.player = player;
		this.args = args;
	}

	public Player getPlayer() {
		return player;
	}

	public int length() {
		return args.length;
	}

	public String getArgs(int index) {
		return args[index];
	}
}
