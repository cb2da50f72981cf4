// Stand-in for Bukkit's ConsoleCommandSender: holds every permission; what it is sent is printed as it is.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender() {
		super("CONSOLE");
	}

	@Override
	public boolean hasPermission(String node) {
		return true;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
