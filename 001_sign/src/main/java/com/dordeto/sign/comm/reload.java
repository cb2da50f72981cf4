/*
 * Handles the sg command: with no arguments it shows version information, and with the reload
 * argument it rereads the messages and config for senders who hold use.sign.reload.
 */
package com.dordeto.sign.comm;

import com.dordeto.sign.Playersign;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class reload implements CommandExecutor {
	
	private Playersign plugin;
    public reload(Playersign plugin) {
        this.plugin = plugin;
    }

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("sg")) {
			
			if(args.length < 1) {
				
				sender.sendMessage("-------- [EasySign] --------");
				sender.sendMessage("§2Version: " + plugin.getDescription().getVersion());
				sender.sendMessage("§2Spigot: ExampleAuthor");
				sender.sendMessage("-------- [EasySign] --------");
				
				return false;
			}
			
			if(args[0].equals("reload")) {
				
				if(sender.hasPermission("use.sign.reload")) {
					// loadmsg runs before loadConfig here, so it uses the language file and length
					// that the previous loadConfig call set.
					plugin.loadmsg();
					plugin.loadConfig();
					sender.sendMessage("Plugin Reload Suucess");
				} else {
					sender.sendMessage(plugin.Noperm);
				}
				
			}
			
		}
		return false;
	}

}
