package me.johnny.viewer;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChunkViewer extends JavaPlugin implements Listener {

	//List of the players who have the ChunkViewer on
	private static ArrayList<CPlayer> enabled = new ArrayList<CPlayer>();
	
	//The type of Material the chunk viewer will use
	private static final Material chunkViewer = Material.WEB;
	
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerQuit(PlayerQuitEvent e) {
		//If the player quits, remove his instance from our enabled list
		CPlayer p = getPlayerByName(e.getPlayer().getName());
		if(p != null) {
			removePlayer(p);
		}
	}
	
	
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		//Get the chunk the player is going to be in
		Chunk chunk = e.getTo().getChunk();
		
		// Markers are only redrawn when the move crosses into another chunk.
		if(e.getFrom().getChunk().equals(chunk)) return;

		CPlayer p = getPlayerByName(player.getName());
		if(p == null) return;
		
		//Remove all of the blocks he currently has
		p.clearBlocks();
		
		//Loop through the chunk's height and mark its corners with chunk viewer blocks
		//Height
		for(int y = 0; y < 256; y++) {
			//The two directions (z, x)
			for(int x = 0; x < 2; x++) {
				for(int z = 0; z < 2; z++) {
					// Offsets of 0 or 16 on x and z mark this chunk's origin column and the origin
					// columns of three neighbours. For a chunk starting at x=32, z=48, that is x
					// 32 or 48 with z 48 or 64.
					Block block = chunk.getBlock(0, y, 0);
					
					//Offset the chunk's origin block by 16 to reach the other corners
					Block b = block.getWorld().getBlockAt(block.getLocation().add(16 * x, 0, 16*z));
					
					//If the block is air, add it to the players instance
					if(b.getType() == Material.AIR) {
						//Set the block to chunkViewer
						b.setType(chunkViewer);
						//Add the block to the player instance
						p.addBlock(b);
					}
				}
			}
		}
		
	}
	
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		//When the plugin is disabled, clear all of the players
		removePlayers();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(label.equalsIgnoreCase("chunkviewer")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("chunkviewer.viewermode")) {
					//If the player has the permission and is in the ChunkViewer list, remove him and vice versa
					CPlayer p = getPlayerByName(player.getName());
					
					if(p != null) {
						removePlayer(p);
					} else {
						addPlayer(new CPlayer(player.getName()));
					}
					
					// p was looked up before the toggle, so non-null means the viewer was just
					// switched off.
					player.sendMessage("\u00a7aChunk viewer " + (p != null ? "disabled" : "enabled") + " for you!");
					
				}
			} else {
				//You need to be a player to execute this command
				sender.sendMessage("\u00a7cYou have to be a player to execute this command.");
			}
			// The command counts as handled even when the permission check fails, which sends no
			// message.
			return true;
		}
		return false;
	}

	//Adds the player object to the list of players who have ChunkViewer on
	public static void addPlayer(CPlayer player) {
		enabled.add(player);
	}
	
	//Loops through all of the blocks, sets them to air, and unregisters the player instance
	public static void removePlayer(CPlayer player) {
		player.clearBlocks();
		
		enabled.remove(player);
	}
	
	
	//Resets everyone's blocks and removes all of the players from list
	public static void removePlayers() {
		
        // Removing through the iterator avoids a ConcurrentModificationException while emptying
        // the list.
        for(Iterator<CPlayer> it = enabled.iterator(); it.hasNext(); ) {
			CPlayer p = it.next();
			p.clearBlocks();

	        it.remove();
	    }
	}
	
	
	//Returns the player object by the username
	public static CPlayer getPlayerByName(String name) {
		for(CPlayer p : enabled) {
			// Names match case-insensitively and the first match wins. Null means the player has
			// the viewer off.
			if(p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}
	
}
