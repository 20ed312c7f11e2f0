// Stand-in for the Bukkit API: who runs a command.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public interface CommandSender {
	default Server getServer() {
		return Bukkit.getServer();
	}
}
