/*
 * Runs the same end-to-end checks as the other sign plug-in's tests, for a build whose messages
 * name ItemSign and Maple Circle. Enable and disable are checked in a single run, and the refusal
 * run has no console attempt.
 */
package com.dordeto.sign;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.plugin.java.ServerTestBase;
import org.junit.Test;

public class PlayersignTest extends ServerTestBase {

	private static final String rule = "---------------------------";

	@Test
	public void enableAndDisable() throws Exception {
		write("sign:\n  length: 5\n");
		String out = run();
		assertTrue(out.startsWith("-------- [ItemSign] --------"));
		assertInOrder(Files.readString(config.toPath()), "length: 5", "lines: false", "line: '" + rule, "Language: en-us.yml", "Sign: []");
		assertTrue(Files.readString(language.toPath()).contains("success: '&aYou have successfully signed.'"));
		// The disable lines end the output because run disables the plug-in once its input is used
		// up.
		assertTrue(out.endsWith("§7[§aMaple Circle§7] §7ItemSign Plugin Disable\n§7[§aMaple Circle§7] §7§61.0 by §2[ExampleAuthor]\n"));
	}

	@Test
	public void signWritesLore() throws Exception {
		String out = run("perm use.sign", "give BOW", "/sign", "perm use.sign.content", "give DIAMOND_SWORD", "/sign &aMy blade");
		assertInOrder(out, "[Steve] §7[§aMaple Circle§7] §7§aYou have successfully signed.", "BOW lore: [§7Signed by §6Steve]",
				"You have successfully signed.", "DIAMOND_SWORD lore: [§f§aMy blade, §7Signed by §6Steve]");
		// Reuses the config file the first run saved and flips only lines to true, so every other
		// saved setting stays.
		write(Files.readString(config.toPath()).replace("lines: false", "lines: true"));
		assertTrue(run("perm use.sign", "perm use.sign.content", "give STONE", "/sign hi")
				.contains("STONE lore: [§fhi, " + rule + ", §7Signed by §6Steve, " + rule + "]"));
	}

	@Test
	public void signRefusals() throws Exception {
		write("sign:\n  length: 5\nBlocked:\n  Items:\n    Sign: [BEDROCK]\n");
		// Steve goes through the same refusals in the same order as in the other plug-in's test:
		// no permission, blocked BEDROCK, empty hand, too long a text, no content permission, then
		// the bypass.
		String out = run("give STONE", "/sign hi", "perm use.sign", "give BEDROCK", "/sign hi",
				"give AIR", "/sign hi", "give STONE", "/sign toolong", "/sign hi",
				"perm use.sign.bypass", "give BEDROCK", "/sign");
		assertInOrder(out, "You do not have permission.", "You may not sign the item!", "You must have an item in your hand.",
				"Your signature can be up to 50 characters long.", "You do not have write content permission",
				"BEDROCK lore: [§7Signed by §6Steve]");
	}
}
