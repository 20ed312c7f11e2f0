package net.Tormetra;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File folder = new File("plugins/Reports");
	private JavaPlugin plugin;

	@BeforeEach
	void start() throws Exception {
		// Files go first because File.delete fails on a directory that still holds files.
		new File(folder, "list.yml").delete();
		new File(folder, "reported.yml").delete();
		folder.delete();
		// Redirecting before enabling keeps the enable message for
		// enableRegistersCommandsAndCreatesFolder.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// The leading plus makes Alice an operator with every permission, while Bob, Carl and Dave
		// hold none.
		plugin = new Server("+Alice", "Bob", "Carl", "Dave").enable();
	}

	private String run(String... lines) {
		// Clears the enable message and earlier runs so that only these lines' output is returned.
		out.reset();
		for(String line : lines) {
			Bukkit.getServer().run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private String reported(String name) {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File(folder, "reported.yml"));
		// The entry sits under the name, then the player's UUID, so the player must be online on
		// the current server, or getPlayer gives null.
		return cfg.getString(name + "." + Bukkit.getServer().getPlayer(name).getUniqueId());
	}

	private String reason(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, "list.yml")).getString(name + ".Reason");
	}

	@Test
	void enableRegistersCommandsAndCreatesFolder() {
		assertEquals("[Report] Enabled plugin by [Tormetra]\n", out.toString(StandardCharsets.UTF_8));
		assertTrue(folder.isDirectory());
		for(String label : new String[] {"report", "reports", "reportdelete"}) {
			assertNotNull(plugin.getCommand(label), label);
		}
	}

	@Test
	void playerReportWritesBothFilesAndAnswersOnce() {
		assertEquals("Alice: §aDer Spieler wurde erfolgreich reported!\n", run("Alice /report Bob spam chat"));
		// The expected reason keeps a trailing space after its last word.
		assertEquals("spam chat ", reason("Bob"));
		// The stored value is the reason followed by a date and time.
		assertTrue(reported("Bob").matches("spam chat \\d{4}:\\d\\d:\\d\\d \\d\\d:\\d\\d"), reported("Bob"));
	}

	@Test
	void consoleReportsOncePerTenMinutes() {
		String wait = "Du kannst diesen befehl nur alle 10 Minuten ausfuehren\n";
		assertEquals("Spieler erfolgreich Reported\n" + wait, run("report Bob spam", "report Carl hack"));
		assertEquals("spam ", reason("Bob"));
		assertTrue(reported("Bob").startsWith("spam 20"));
		// Ten minutes is 12000 ticks at 20 a second, so 11999 leaves the console locked one tick
		// short.
		Bukkit.getScheduler().advance(11999);
		assertEquals(wait, run("report Carl hack"));
		assertNull(reason("Carl"));
		Bukkit.getScheduler().advance(1);
		assertEquals("Spieler erfolgreich Reported\n", run("report Carl hack"));
		assertEquals("hack ", reason("Carl"));
	}

	@Test
	void reportRefusals() {
		// Bob lacks permission, Alice's report has no reason, Zoe is not online, and the console
		// line also lacks a reason.
		assertEquals("Bob: §cDafür hast du keine Permission!\n"
				+ "Alice: §c/report <name> <Reason>\n"
				+ "Alice: §cDieser Spieler ist nicht online!\n"
				+ "-> report <name> <reason>\n",
				run("Bob /report Carl spam", "Alice /report Carl", "Alice /report Zoe spam", "report Carl"));
		assertFalse(new File(folder, "list.yml").exists());
	}

	@Test
	void listShowsReportedOnlinePlayers() {
		run("Alice /report Bob spam", "Alice /report Carl hack");
		assertEquals("Alice: §cBob : spam \nAlice: §cCarl : hack \n", run("Alice /reports"));
	}

	@Test
	void deleteRemovesTheNamedReportForGood() throws Exception {
		run("Alice /report Bob spam", "Alice /report Carl hack");
		assertEquals("Alice: §aDer Spieler wurde erfolgreich entfernt!\n"
				+ "Alice: §cCarl : hack \n"
				+ "Alice: §cDieser Spieler ist nicht reported!\n",
				run("Alice /reportdelete Bob", "Alice /reports", "Alice /reportdelete Bob"));
		// Dave is reported and removed again, and the console's new report on Carl replaces the
		// reason "hack" with "x".
		run("Alice /report Dave y", "Alice /reportdelete Dave", "report Carl x");
		assertEquals("Alice: §cCarl : x \n", run("Alice /reports"));
		assertNull(reported("Bob"));
		// A new server with only Alice online leaves Carl offline, so his deletion must work from
		// the files alone.
		new Server("+Alice").enable();
		assertEquals("Alice: §aDer Spieler wurde erfolgreich entfernt!\n", run("Alice /reportdelete Carl"));
		// Checks that Carl's whole section is gone, not just his UUID entry.
		assertFalse(YamlConfiguration.loadConfiguration(new File(folder, "reported.yml")).contains("Carl"));
		assertNull(reason("Carl"));
	}

	@Test
	void listAndDeleteRefusals() {
		// The refusals for /reportdelete use a shorter permission text, and a wrong argument count
		// gives each command's usage line.
		assertEquals("Bob: §cDafür hast du keine Permission!\n"
				+ "Bob: §cKeine Permission!\n"
				+ "Alice: §c/reports\n"
				+ "Alice: §c/reportdelete <name>\n"
				+ "Alice: §c/reportdelete <name>\n"
				+ "Alice: §cDieser Spieler ist nicht reported!\n",
				run("Bob /reports", "Bob /reportdelete Carl", "Alice /reports x", "Alice /reportdelete", "Alice /reportdelete Bob Carl", "Alice /reportdelete Dave"));
	}
}
