// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	//The blocks set in this world by x, y, z; all others are AIR
	public Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();

	public Block getBlockAt(Location l) {
		return new Block(this, l.x, l.y, l.z);
	}
}
