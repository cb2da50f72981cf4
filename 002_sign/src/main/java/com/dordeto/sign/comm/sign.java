/*
 * Handles the sign command by adding a signature, and optionally the player's own text, to the
 * lore of the item in the player's main hand. config.yml is reread on each call, so changes to the
 * divider, length, lines and blocked-item settings apply at once. Message texts come from the
 * fields the plugin loaded at enable. The checks run in this order: base permission, blocked
 * materials, empty hand, length, then content permission.
 */
package com.dordeto.sign.comm;

import com.dordeto.sign.Playersign;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class sign implements CommandExecutor {

    /**
     * Gets the running plugin instance once, when onEnable constructs this executor.
     */
    private Playersign plugin = JavaPlugin.getPlugin(Playersign.class);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        File file = new File("plugins/EasySign/config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        Player p = (Player) sender;

        String line = cfg.getString("sign.line").replace("&", "§");

        // The language file's signature text with %PLAYER% replaced by the sender's name.
        String signText = this.plugin.sign.replace("%PLAYER%", p.getName());

        if (p.hasPermission("use.sign")) {

            // Each entry is a material name. A name that Material.getMaterial does not know gives
            // null and never matches. Players with use.sign.bypass skip the whole list.
            for (String blockedName : cfg.getStringList("Blocked.Items.Sign")) {
                if (!p.hasPermission("use.sign.bypass") && p.getInventory().getItemInMainHand().getType().equals(Material.getMaterial(blockedName))) {
                    sender.sendMessage(this.plugin.prefix + this.plugin.BlockSign);
                    return true;
                }
            }
            if (p.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                sender.sendMessage(this.plugin.prefix + this.plugin.iteminhand);
                return true;
            }

            // Join the command arguments into the signature text
            StringBuilder builder = new StringBuilder("");

            // Joins the arguments with single spaces and no trailing space. With no arguments the
            // text stays empty and only the signature is added.
            for (int i = 0; i < args.length; i++) {
                if (i == args.length - 1) {
                    builder.append(args[i]);
                } else {
                    builder.append(args[i]).append(" ");
                }
            }

            String text = builder.toString().replace("&", "§");

            ItemStack item = p.getInventory().getItemInMainHand();
            ItemMeta meta = item.getItemMeta();

            List<String> lore = meta.getLore();

            if (lore == null) {
                lore = new ArrayList<String>();

            } else {
                lore = new ArrayList<String>();
            }

            // Only § is removed before counting, so the code letter after it still counts: &aHi
            // becomes §aHi and counts as 3.
            if (text.replace("§", "").length() <= cfg.getInt("sign.length")) {

                if (text.replace("§", "").length() > 0) {

                    // Content permission is needed only when the player supplies text. A signature
                    // alone needs just use.sign.
                    if (!p.hasPermission("use.sign.content")) {
                        p.sendMessage(this.plugin.prefix + this.plugin.Noconperm);
                        return true;
                    }

                    String msg = "§f" + text;

                    // When sign.lines is true, the signature sits between two divider lines below
                    // the text.
                    if (cfg.getBoolean("sign.lines")) {
                        lore.add(msg);
                        lore.add(line);
                        lore.add(signText);
                        lore.add(line);
                    } else {
                        lore.add(msg);
                        lore.add(signText);

                    }
                } else {

                    lore.add(signText);
                }

                // Writing the meta back onto the stack is what applies the new lore.
                meta.setLore(lore);
                item.setItemMeta(meta);
                p.sendMessage(this.plugin.prefix + this.plugin.success);
                return false;
            } else {
                p.sendMessage(this.plugin.prefix + this.plugin.length);
                return false;
            }

        } else {
            p.sendMessage(this.plugin.prefix + this.plugin.Noperm);
            return false;
        }

    }

}
