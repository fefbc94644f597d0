/*
 * Tests how ConfigHolder ties an object of public fields to a JSON file. A missing file, even in a
 * missing folder, is written from the defaults, and the holder returns that same object. It also
 * returns it for an empty or unparsable file. An existing file sets only the fields it names and
 * is then rewritten whole.
 */
package xyz.zenvazo.ducktape.api.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigHolderTest {
	public static class Config {
		public String name = "duck";
		public int size = 3;
		public String note;
	}

	@TempDir
	Path dir;

	@Test
	void newFileGetsDefaultsAndEmptyFileFallsBack() throws Exception {
		Path file = dir.resolve("sub/config.json");
		Config defaults = new Config();
		ConfigHolder holder = new ConfigHolder(file, defaults);
		assertSame(defaults, holder.getConfig());
		String saved = Files.readString(file);
		assertTrue(saved.contains("\"name\": \"duck\"") && saved.contains("\"note\": null"), saved);

		Files.writeString(file, "");
		assertSame(defaults, new ConfigHolder(file.toFile(), defaults).getConfig());

		Files.writeString(file, "{\"name\": \"goose\",,");
		assertSame(defaults, new ConfigHolder(file, defaults).getConfig());
	}

	@Test
	void existingFileLoadsAndIsRewrittenInFull() throws Exception {
		Path file = dir.resolve("config.json");
		// size is absent here, so it keeps 3 from the new Config, and unknown has no field to land
		// in.
		Files.writeString(file, "{\"name\": \"goose\", \"unknown\": 1}");
		Config config = (Config) new ConfigHolder(file, new Config()).getConfig();
		assertEquals("goose", config.name);
		assertEquals(3, config.size);
		String saved = Files.readString(file);
		assertTrue(saved.contains("\"size\": 3") && !saved.contains("unknown"), saved);
	}

	@Test
	void saveKeepsAndReloadDiscardsChanges() {
		Path file = dir.resolve("config.json");
		ConfigHolder holder = new ConfigHolder(file, new Config());
		((Config) holder.getConfig()).name = "swan";
		holder.saveConfig();
		assertEquals("swan", ((Config) new ConfigHolder(file, new Config()).getConfig()).name);

		((Config) holder.getConfig()).size = 9;
		// Only size 9 was unsaved, so it reverts, while swan, saved above, stays.
		holder.reloadConfig();
		assertEquals(3, ((Config) holder.getConfig()).size);
		assertEquals("swan", ((Config) holder.getConfig()).name);
	}
}
