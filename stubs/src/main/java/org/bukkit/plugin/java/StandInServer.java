// Stand-in for the Minecraft server: loads one plug-in from its plugin.yml, enables it, then runs
// the lines of standard input: "/<command>" as the player Steve, "give <MATERIAL>", "perm <node>",
// anything else as a console command; at the end of input the plug-in is disabled.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		run(load(loader), new BufferedReader(new InputStreamReader(System.in)));
	}

	public static JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		// The plug-in is constructed before its description is set, so getDescription gives null
		// in its constructor. Bukkit sets the description first.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(yml);
		for (Map.Entry<?, ?> command : ((Map<?, ?>) yml.get("commands")).entrySet()) {
			String name = (String) command.getKey();
			plugin.commands.put(name, new PluginCommand(name, (String) ((Map<?, ?>) command.getValue()).get("usage")));
		}
		plugin.onEnable();
		return plugin;
	}

	public static void run(JavaPlugin plugin, BufferedReader input) throws Exception {
		Player steve = new Player("Steve");
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.trim().split(" +", 2);
			if (words[0].equals("give")) {
				Material type = Material.getMaterial(words[1]);
				if (type == null) {
					System.out.println("Unknown material: " + words[1]);
				} else {
					steve.getInventory().setItemInMainHand(new ItemStack(type));
				}
			} else if (words[0].equals("perm")) {
				steve.grant(words[1]);
			} else if (line.startsWith("/")) {
				dispatch(plugin, steve, line.substring(1));
				ItemStack item = steve.getInventory().getItemInMainHand();
				System.out.println("Steve's " + item.getType() + " lore: " + item.getItemMeta().getLore());
			} else if (!line.isBlank()) {
				dispatch(plugin, Bukkit.getConsoleSender(), line);
			}
		}
		plugin.onDisable();
	}

	private static void dispatch(JavaPlugin plugin, CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			System.out.println("Unknown command: " + words[0]);
		} else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage());
		}
	}
}
