// Stands in for a Minecraft server with this one plugin, and for Bukkit's Server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private List<Listener> listeners = new ArrayList<Listener>();
	public World world = new World();
	public JavaPlugin plugin;

	public Server() throws Exception {
		//Its top-level "key: value" lines read as properties
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	/**
	 * Server doubles as its own plugin manager here; Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	//Calls each registered @EventHandler method that takes the event's class
	public void callEvent(Object event) throws Exception {
		// Handlers run in registration and reflection order, ignoring EventPriority, unlike
		// Bukkit, which orders them by priority.
		for(Listener l : listeners) {
			for(Method m : l.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
					m.invoke(l, event);
				}
			}
		}
	}

	public boolean dispatch(CommandSender sender, String label) {
		return plugin.onCommand(sender, new Command(), label, new String[0]);
	}

	public void move(Player player, int x, int z) throws Exception {
		Location to = new Location(world, x, 64, z);
		callEvent(new PlayerMoveEvent(player, player.location, to));
		// No move can be cancelled here: the player always ends at the destination, at y 64.
		player.location = to;
	}

	private void print(String step) {
		TreeSet<String> columns = new TreeSet<String>();
		for(Map.Entry<List<Integer>, Material> e : world.blocks.entrySet()) {
			if(e.getValue() == Material.WEB) columns.add(e.getKey().get(0) + "," + e.getKey().get(2));
		}
		System.out.println(step + ": cobwebs at " + columns);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.dispatch(message -> System.out.println("[console] " + message), "chunkviewer");
		server.dispatch(new Player("Alex", false, null), "chunkviewer");
		Player steve = new Player("Steve", true, new Location(server.world, 0, 64, 0));
		for(String step : args) {
			if(step.startsWith("/")) {
				server.dispatch(steve, step.substring(1));
			} else if(step.equals("quit")) {
				server.callEvent(new PlayerQuitEvent(steve));
			} else {
				String[] xz = step.split(",");
				server.move(steve, Integer.parseInt(xz[0]), Integer.parseInt(xz[1]));
			}
			server.print(step);
		}
		server.plugin.onDisable();
		server.print("disabled");
	}
}
