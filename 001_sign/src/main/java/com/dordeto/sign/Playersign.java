/*
 * Loads the plugin's YAML config and a language file named by it, turns their & colour codes into
 * § codes, and keeps the results in public fields that the sign and reload command executors read.
 * onEnable runs loadConfig before loadmsg because loadmsg builds the language file path from
 * langpath and fills the length message from len. Both loaders save the files back with any
 * missing defaults added.
 */
package com.dordeto.sign;

import com.dordeto.sign.comm.reload;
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
	 * Message fields stay null until loadmsg runs; each has & replaced by §, and prefix ends in a
	 * grey code so text after it starts grey.
	 */
	public String prefix;
	public String langpath;
	public String iteminhand;
	public String Noperm;
	public String Noconperm;
	public String BlockSign;
	public String sign;
	public String length;
	public String success;
	public String NoConsole;
	
	
	/**
	 * The path is relative to the server's working directory; cfg is read once when the plugin
	 * object is built and read again by loadConfig.
	 */
	File configFile = new File("plugins/EasySign/config.yml");
	
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);
	
	/**
	 * Copied from sign.length; here it only fills %LENGTH% in the length message.
	 */
	public int len;
	
	public void onEnable() {
		   
	    loadConfig();
	    loadmsg();
	    getCommand("sign").setExecutor(new sign(this));
		getCommand("sg").setExecutor(new reload(this));
	    sendLoadMessage();
	}
	
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(prefix + "EasySign Plugin Disable");
		Bukkit.getConsoleSender().sendMessage(prefix + "§6" + this.getDescription().getVersion() + " by §2" + this.getDescription().getAuthors());
		
	}
	
	private void sendLoadMessage()
	{

		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage("-------- [EasySign] --------");
		console.sendMessage("§2Version: " + getDescription().getVersion());
		console.sendMessage("§2Spigot: ExampleAuthor");
		console.sendMessage("-------- [EasySign] --------");
	}
	
	public void loadmsg() {
		
		
		File msgFile = new File("plugins/EasySign/language/" + langpath);
		YamlConfiguration msg = YamlConfiguration.loadConfiguration(msgFile);
		
		msg.addDefault("messages.prefix", "&7[&aEasySign&7]");
		msg.addDefault("messages.noperm", "&cYou do not have permission.");
		msg.addDefault("messages.noconperm", "&cYou do not have write content permission");
		msg.addDefault("messages.success", "&aYou have successfully signed.");
		msg.addDefault("messages.iteminhand", "&cYou must have an item in your hand.");
		msg.addDefault("messages.length", "&cYour signature can be up to 50 characters long.");
		msg.addDefault("messages.sign", "&7Signed by &6%PLAYER%");
		msg.addDefault("messages.NotUseConsole", "&cThis command cannot be used in the console");
		msg.addDefault("Blocked.Message.Sign", "&cYou may not sign the item!");
		
		// With copyDefaults the save below writes every missing key, while keys already in the
		// file keep their values.
		msg.options().copyDefaults(true);
		
		iteminhand = msg.getString("messages.iteminhand").replace("&", "§");
		prefix = msg.getString("messages.prefix").replace("&", "§") + " §7";
		Noperm = msg.getString("messages.noperm").replace("&", "§");
		Noconperm = msg.getString("messages.noconperm").replace("&", "§");
		BlockSign = msg.getString("Blocked.Message.Sign").replace("&", "§");
		// For example, len 30 turns "up to %LENGTH% characters" into "up to 30 characters"; the
		// default text has no placeholder and stays as is.
		length = msg.getString("messages.length").replace("&", "§").replace("%LENGTH%", String.valueOf(len));
		sign = msg.getString("messages.sign").replace("&", "§");
		success = msg.getString("messages.success").replace("&", "§");
		NoConsole = msg.getString("messages.NotUseConsole").replace("&", "§");

		try {
			msg.save(msgFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public void loadConfig() {
		
		cfg = YamlConfiguration.loadConfiguration(configFile);
		cfg.addDefault("Language", "en-us.yml");
		cfg.addDefault("sign.length", 50);
		cfg.addDefault("sign.lines", false);
		cfg.addDefault("sign.line", "---------------------------");

		cfg.addDefault("Blocked.Items.Sign", Arrays.asList(new String[0]));
		
		// This is read before copyDefaults, but getString still falls back to the default just
		// added, so a config without Language gives en-us.yml.
		langpath = cfg.getString("Language");
		cfg.options().copyDefaults(true);
		
		len = cfg.getInt("sign.length");

		try {
			cfg.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
}
