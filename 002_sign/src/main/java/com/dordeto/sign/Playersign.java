/*
 * Loads the plugin's settings and message texts from YAML files under plugins/EasySign when the
 * server enables it, registers the sign command handler, and logs start and stop lines to the
 * console. loadConfig must run before loadmsg, because it sets the language file name and the
 * length limit that loadmsg reads. Message strings are kept in public fields that the command
 * handler reads directly, with & color codes already turned into § formatting codes.
 */
package com.dordeto.sign;

import com.dordeto.sign.comm.sign;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Playersign extends JavaPlugin implements CommandExecutor {

	/**
	 * Message prefix ending in a gray code and a space, put in front of the sign command's
	 * replies.
	 */
	public String prefix;

	/**
	 * File name inside the language folder, taken from the Language key of config.yml.
	 */
	public String langpath;

	public String iteminhand;
	public String Noperm;
	public String Noconperm;
	public String BlockSign;
	public String length;
	public String sign;
	public String success;
	/**
	 * Maximum signature length from sign.length; here it only fills %LENGTH% in the length
	 * message.
	 */
	public int len;

	public void onEnable() {
		// Config first: without it, loadmsg would see langpath as null and len as 0.
		loadConfig();
		loadmsg();
		getCommand("sign").setExecutor(new sign());
		this.sendLoadMessage();
	}

	public void onDisable() {

		Bukkit.getConsoleSender().sendMessage(this.prefix + "ItemSign Plugin Disable");
		Bukkit.getConsoleSender()
				.sendMessage(this.prefix + "§6" + this.getDescription().getVersion() + " by §2" + this.getDescription().getAuthors());

	}

	private void sendLoadMessage() {
		ConsoleCommandSender consoleCommandSender = Bukkit.getConsoleSender();
		consoleCommandSender.sendMessage("-------- [ItemSign] --------");
		consoleCommandSender.sendMessage("§2Version: " + this.getDescription().getVersion());
		consoleCommandSender.sendMessage("§2Spigot: ExampleAuthor");
		consoleCommandSender.sendMessage("-------- [ItemSign] --------");
	}

	/**
	 * Reads the language file, supplies defaults for missing keys, and saves it back so the file
	 * lists every key. Each text has & replaced by § so that color codes render in chat.
	 */
	public void loadmsg() {
		File langFile = new File("plugins/EasySign/language/" + this.langpath);

		YamlConfiguration msg = YamlConfiguration.loadConfiguration(langFile);

		msg.addDefault("messages.prefix", "&7[&aMaple Circle&7]");
		msg.addDefault("messages.noperm", "&cYou do not have permission.");
		msg.addDefault("messages.noconperm", "&cYou do not have write content permission");
		msg.addDefault("messages.success", "&aYou have successfully signed.");
		msg.addDefault("messages.iteminhand", "&cYou must have an item in your hand.");
		msg.addDefault("messages.length", "&cYour signature can be up to 50 characters long.");
		msg.addDefault("messages.sign", "&7Signed by &6%PLAYER%");
        msg.addDefault("Blocked.Message.Sign", "&cYou may not sign the item!");

		msg.options().copyDefaults(true);

		this.iteminhand = msg.getString("messages.iteminhand").replace("&", "§");

		this.prefix = msg.getString("messages.prefix").replace("&", "§") + " §7";

		this.Noperm = msg.getString("messages.noperm").replace("&", "§");
		this.Noconperm = msg.getString("messages.noconperm").replace("&", "§");
        this.BlockSign = msg.getString("Blocked.Message.Sign").replace("&", "§");
		// The limit appears in the message only if the text holds %LENGTH%; the default text
		// states 50 literally.
		this.length = msg.getString("messages.length").replace("&", "§").replace("%LENGTH%", String.valueOf(len));
		this.sign = msg.getString("messages.sign").replace("&", "§");
		this.success = msg.getString("messages.success").replace("&", "§");

		try {
			msg.save(langFile);
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Reads config.yml with defaults. Because copyDefaults is enabled, the save writes any missing
	 * keys back to the file.
	 */
	public void loadConfig() {
		File configFile = new File("plugins/EasySign/config.yml");

		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);

		cfg.addDefault("Language", "en-us.yml");
		cfg.addDefault("sign.length", 50);
		cfg.addDefault("sign.lines", false);
		cfg.addDefault("sign.line", "---------------------------");
        // The default is an empty list, so no material is blocked until names are added.
        cfg.addDefault("Blocked.Items.Sign", Arrays.asList(new String[0]));

		this.langpath = cfg.getString("Language");

		cfg.options().copyDefaults(true);

		this.len = cfg.getInt("sign.length");

		try {
			cfg.save(configFile);
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

}
