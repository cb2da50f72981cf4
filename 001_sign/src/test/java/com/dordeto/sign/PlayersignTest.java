/*
 * Checks the sign plug-in end to end through ServerTestBase. A test may seed config.yml with
 * write. Then run loads the plug-in, feeds it console and player lines and returns everything
 * printed. Each player line starting with a slash also prints the held item's lore, so the lore
 * assertions read the result of that command.
 */
package com.dordeto.sign;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.ServerTestBase;
import org.junit.Test;

public class PlayersignTest extends ServerTestBase {

	private static final String rule = "---------------------------";

	@Test
	public void enableWritesDefaultsAndKeepsValues() throws Exception {
		write("sign:\n  length: 5\n");
		String out = run();
		assertTrue(out.startsWith("-------- [EasySign] --------"));
		String cfg = Files.readString(config.toPath());
		// assertInOrder starts each search where the previous match began, so these keys must
		// occur in this sequence in the saved file.
		assertInOrder(cfg, "length: 5", "lines: false", "line: '" + rule, "Language: en-us.yml", "Sign: []");
		assertTrue(Files.readString(language.toPath()).contains("sign: '&7Signed by &6%PLAYER%'"));
	}

	@Test
	public void disableNamesVersionAndAuthors() throws Exception {
		// Even with no input lines, run disables the plug-in after enabling it, so the disable
		// message closes the output.
		assertTrue(run().endsWith("§7[§aEasySign§7] §7EasySign Plugin Disable\n§7[§aEasySign§7] §7§61.0 by §2[ExampleAuthor]\n"));
	}

	@Test
	public void signWritesLore() throws Exception {
		// BOW is signed with only use.sign and no text. DIAMOND_SWORD is signed after
		// use.sign.content is granted and carries text: its &c appears as §c behind a leading §f.
		String out = run("perm use.sign", "give BOW", "/sign", "perm use.sign.content", "give DIAMOND_SWORD", "/sign &cfor you");
		assertInOrder(out, "You have successfully signed.", "BOW lore: [§7Signed by §6Steve]",
				"DIAMOND_SWORD lore: [§f§cfor you, §7Signed by §6Steve]");
		write("sign:\n  lines: true\n");
		assertTrue(run("perm use.sign", "perm use.sign.content", "give STONE", "/sign hi")
				.contains("STONE lore: [§fhi, " + rule + ", §7Signed by §6Steve, " + rule + "]"));
	}

	@Test
	public void signRefusals() throws Exception {
		write("sign:\n  length: 5\nBlocked:\n  Items:\n    Sign: [BEDROCK]\n");
		// The first two lines run before use.sign is granted, once as Steve and once from the
		// console. Then come the blocked BEDROCK, an empty hand (AIR) and a 7-character text
		// against length 5. After that, text without use.sign.content is refused, and finally the
		// bypass lets the blocked BEDROCK be signed.
		String out = run("give STONE", "/sign hi", "sign hi", "perm use.sign", "give BEDROCK", "/sign hi",
				"give AIR", "/sign hi", "give STONE", "/sign toolong", "/sign hi",
				"perm use.sign.bypass", "give BEDROCK", "/sign");
		assertInOrder(out, "[Steve] §7[§aEasySign§7] §7§cYou do not have permission.",
				"\n§7[§aEasySign§7] §7§cThis command cannot be used in the console",
				"You may not sign the item!", "You must have an item in your hand.",
				"Your signature can be up to 50 characters long.",
				"You do not have write content permission", "BEDROCK lore: [§7Signed by §6Steve]");
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		JavaPlugin plugin = load();
		// The file is edited after load, so only the later /sg reload can make the plug-in see
		// lines true. The first /sg reload runs before use.sign.reload is granted.
		write(Files.readString(config.toPath()).replace("lines: false", "lines: true"));
		String out = run(plugin, "give STONE", "/sg reload", "perm use.sign", "perm use.sign.content", "perm use.sign.reload",
				"sg", "/sg reload", "/sign hi");
		assertInOrder(out, "[Steve] §cYou do not have permission.", "§2Version: 1.0",
				"[Steve] Plugin Reload Suucess", "STONE lore: [§fhi, " + rule);
		assertTrue(Files.readString(config.toPath()).contains("lines: true"));
	}
}
