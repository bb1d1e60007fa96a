// Stands in for the Bukkit API.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private List<Listener> listeners = new ArrayList<Listener>();

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	//Calls each registered @EventHandler method that takes the event's class
	public void callEvent(Object event) throws Exception {
		for(Listener l : listeners) {
			for(Method m : l.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
					m.invoke(l, event);
				}
			}
		}
	}
}
