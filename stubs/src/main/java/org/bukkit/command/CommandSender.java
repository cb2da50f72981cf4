// Stand-in for Bukkit's CommandSender: a named sender with the permission nodes granted to it; what it is sent is printed, marked with its name.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only granted nodes count; Bukkit also grants ops and the defaults of registered permissions.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void grant(String node) {
		permissions.add(node);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
