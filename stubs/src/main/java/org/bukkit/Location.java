// Bukkit API stand-in.
package org.bukkit;

public class Location {
	World world;
	/**
	 * Ints here; Bukkit's Location holds doubles.
	 */
	int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(int x, int y, int z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Chunk getChunk() {
		return new Chunk(world, x >> 4, z >> 4);
	}
}
