// Bukkit API stand-in.
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Bukkit declares Block as an interface, not a class.
 */
public class Block {
	private World world;
	private int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
	}

	public void setType(Material type) {
		world.blocks.put(Arrays.asList(x, y, z), type);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
