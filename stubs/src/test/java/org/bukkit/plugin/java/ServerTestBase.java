// Test helper for the plug-ins' tests: starts each test without the files in plugins/EasySign, loads the plug-in
// of the test class path the way StandInServer loads a jar, feeds it input lines and returns what was printed.
package org.bukkit.plugin.java;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;

public abstract class ServerTestBase {

	protected static final File config = new File("plugins/EasySign/config.yml");
	protected static final File language = new File("plugins/EasySign/language/en-us.yml");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@Before
	public void setUp() throws Exception {
		config.delete();
		language.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	protected static void write(String yaml) throws Exception {
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), yaml);
	}

	protected JavaPlugin load() throws Exception {
		return StandInServer.load(getClass().getClassLoader());
	}

	protected String run(String... lines) throws Exception {
		return run(load(), lines);
	}

	protected String run(JavaPlugin plugin, String... lines) throws Exception {
		StandInServer.run(plugin, new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	protected static void assertInOrder(String text, String... parts) {
		int at = 0;
		for (String part : parts) {
			at = text.indexOf(part, at);
			assertTrue(part + " missing in order in:\n" + text, at >= 0);
		}
	}
}
