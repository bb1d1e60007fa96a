package me.johnny.viewer;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class CPlayer {

	//Creates an empty arraylist for the blocks
	private ArrayList<Block> blocks = new ArrayList<Block>();
	
	private String name;
	
	public CPlayer(String name) {
		this.name = name;	
	}
	
	public String getName() {
		return this.name;
	}
	
	public void addBlock(Block b) {
		blocks.add(b);
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<Block> getBlocks() {
		return blocks;
	}
	
	//Loops through all of the blocks of the player and reverts those still webs to air
	public void clearBlocks() {
		// Removing through the iterator empties the list while walking it, so a second call does
		// nothing.
		for(Iterator<Block> it = blocks.iterator(); it.hasNext(); ) {
			Block b = it.next();
			if(b.getType() == Material.WEB) b.setType(Material.AIR);
	        it.remove();
	    }
	}
	
	
}
