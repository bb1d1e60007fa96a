/*
 * Runs the plugin named in plugin.yml on the stub server and checks the WEB columns it writes into
 * the world map as players move between 16-block chunks. Each test builds a fresh server with
 * operator Steve at 0, 64, 0, and onDisable runs after every test.
 */
package me.johnny.viewer;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.After;
import org.junit.Test;

public class ChunkViewerTest {

	private Server server;
	private Player steve;

	public ChunkViewerTest() throws Exception {
		server = new Server();
		steve = new Player("Steve", true, new Location(server.world, 0, 64, 0));
	}

	@After
	public void disable() {
		server.plugin.onDisable();
	}

	private boolean web(int x, int y, int z) {
		return server.world.blocks.get(Arrays.asList(x, y, z)) == Material.WEB;
	}

	@Test
	public void commandTogglesTheViewerForOperatorsOnly() {
		assertTrue(server.dispatch(steve, "chunkviewer"));
		// The name lookup is expected to ignore case.
		assertNotNull(ChunkViewer.getPlayerByName("sTEVE"));
		server.dispatch(steve, "chunkviewer");
		assertNull(ChunkViewer.getPlayerByName("Steve"));
		// Alex is no operator, and operator status is all the stub's hasPermission checks.
		server.dispatch(new Player("Alex", false, null), "chunkviewer");
		assertNull(ChunkViewer.getPlayerByName("Alex"));
	}

	@Test
	public void crossingIntoAChunkMovesItsCornerMarkers() throws Exception {
		server.world.blocks.put(Arrays.asList(48, 9, 64), Material.WEB);
		server.dispatch(steve, "chunkviewer");
		// Still chunk 0, 0: nothing is marked, so only the preplaced web remains.
		server.move(steve, 5, 5);
		assertEquals(1, server.world.blocks.size());
		// 40, 50 is chunk 2, 3, so its corner columns lie at x 32 and 48, z 48 and 64.
		server.move(steve, 40, 50);
		assertTrue(web(32, 0, 48) && web(48, 255, 48) && web(32, 9, 64) && web(48, 0, 64));
		// Four 256-block columns, less 48, 9, 64, which was already a web and is expected to go
		// uncounted.
		assertEquals(4 * 256 - 1, ChunkViewer.getPlayerByName("Steve").getBlocks().size());
		server.world.blocks.put(Arrays.asList(32, 7, 48), Material.STONE);
		// Chunk 1, 0: the old markers are expected to go, while the preplaced web and the stone
		// survive.
		server.move(steve, 20, 5);
		assertFalse(web(32, 0, 48) || web(48, 255, 48));
		assertTrue(web(48, 9, 64) && web(16, 0, 0) && web(32, 0, 16) && server.world.blocks.containsValue(Material.STONE));
	}

	@Test
	public void quittingAndDisablingClearMarkers() throws Exception {
		Player alex = new Player("Alex", true, steve.location);
		server.dispatch(steve, "chunkviewer");
		server.dispatch(alex, "chunkviewer");
		server.move(steve, 40, 50);
		server.move(alex, 20, 5);
		server.callEvent(new PlayerQuitEvent(steve));
		assertNull(ChunkViewer.getPlayerByName("Steve"));
		assertTrue(!web(32, 0, 48) && web(16, 0, 0));
		server.plugin.onDisable();
		assertFalse(server.world.blocks.containsValue(Material.WEB));
	}
}
