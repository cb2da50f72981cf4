/*
 * Signs the item in a player's hand by replacing its lore with optional text from the command
 * arguments plus a line naming the signer, with separator lines around the signer line when
 * sign.lines is true. Before it touches the item it checks permissions, blocked materials, an
 * empty hand and the length limit, using messages and config held by the plugin object.
 */
package com.dordeto.sign.comm;

import com.dordeto.sign.Playersign;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class sign implements CommandExecutor {
	
    public Playersign plugin;
	
	public sign(Playersign plugin) {
        this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender.hasPermission("use.sign")) {
			String line = plugin.cfg.getString("sign.line").replace("&", "§");
			String sign = plugin.sign.replace("%PLAYER%", sender.getName());
			
			if(!(sender instanceof Player)) {
				sender.sendMessage(plugin.prefix + plugin.NoConsole);
				return true;
			}
			
			Player p = (Player) sender;
			
			// A name that matches no Material gives null from getMaterial, which never equals the
			// held type, so it blocks nothing; holders of use.sign.bypass skip every entry.
			for(String blockedName : plugin.cfg.getStringList("Blocked.Items.Sign")) {
				
				if(!sender.hasPermission("use.sign.bypass")) {
					
					if(p.getInventory().getItemInHand().getType().equals(Material.getMaterial(blockedName))) {
						
						sender.sendMessage(plugin.prefix + plugin.BlockSign);
						return true;
						
					}
					
				}
				
			}
			
			if(p.getInventory().getItemInHand().getType().equals(Material.AIR)) {
				
				sender.sendMessage(plugin.prefix + plugin.iteminhand);
				return true;
				
			}
			
			StringBuilder builder = new StringBuilder("");
			
			for(int i = 0; i < args.length; i++) {
				
				if(i == args.length -1) {
					builder.append(args[i]);
				}else {
					builder.append(args[i]).append(" ");
				}
				
			}
			String text = builder.toString().replace("&", "§");
			ItemStack item = p.getInventory().getItemInHand();
			ItemMeta meta = item.getItemMeta();

			List<String> lore = meta.getLore();

			if (lore == null) {

				lore = new ArrayList<String>();

			} else {
				// Both branches start a new list, so any lore the item already had is dropped.
				lore = new ArrayList<String>();
				
			}
			// Colour markers are removed before counting, so "&aHi" becomes "§aHi" and counts as 3
			// characters against sign.length.
			if(text.replace("§", "").length() <= plugin.cfg.getInt("sign.length")) {
				
				if(text.replace("§", "").length() > 0) {
					
					if(sender.hasPermission("use.sign.content")) {
						
						String msg = "§f" + text;
						if(plugin.cfg.getBoolean("sign.lines")) {
							lore.add(msg);
							lore.add(line);
							lore.add(sign);
							lore.add(line);
							
					        
						}else {
							
							lore.add(msg);
							lore.add(sign);
							
						}
						
					}else {
						
						sender.sendMessage(plugin.prefix + plugin.Noconperm);
						return true;
						
					}
						
				}else {
					
					
					// With no arguments the lore holds only the signer line, and no content
					// permission is needed.
					lore.add(sign);

					
				}
				
			}else {
				
				sender.sendMessage(plugin.prefix + plugin.length);
				return false;
				
			}
			
			// getItemMeta returns a copy, so the new lore shows on the item only after
			// setItemMeta.
			meta.setLore(lore);
			item.setItemMeta(meta);
			sender.sendMessage(plugin.prefix + plugin.success);

			
		}else {
			
			sender.sendMessage(plugin.prefix + plugin.Noperm);
			return false;
			
		}
		return false;
	}

}
