// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Bukkit declares Chunk as an interface, not a class.
 */
public class Chunk {
	private World world;
	private int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public Block getBlock(int x, int y, int z) {
		return new Block(world, this.x * 16 + x, y, this.z * 16 + z);
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Chunk)) return false;
		Chunk c = (Chunk) o;
		return c.world == world && c.x == x && c.z == z;
	}
}
