package net.Tormetra;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File folder = new File("plugins/Reports");
	private JavaPlugin plugin;

	@BeforeEach
	void start() throws Exception {
		new File(folder, "list.yml").delete();
		new File(folder, "reported.yml").delete();
		folder.delete();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		plugin = new Server("+Alice", "Bob", "Carl", "Dave").enable();
	}

	private String run(String... lines) {
		out.reset();
		for(String line : lines) {
			Bukkit.getServer().run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enableRegistersCommandsAndCreatesFolder() {
		assertEquals("[Report] Enabled plugin by [Tormetra]\n", out.toString(StandardCharsets.UTF_8));
		assertTrue(folder.isDirectory());
		for(String label : new String[] {"report", "reports", "reportdelete"}) {
			assertNotNull(plugin.getCommand(label), label);
		}
	}
}
