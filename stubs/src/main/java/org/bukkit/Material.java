// Stand-in for Bukkit's Material: a few of the server's materials, looked up by name.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, BEDROCK, STICK, BOW, IRON_SWORD, DIAMOND_SWORD, DIAMOND_PICKAXE;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
