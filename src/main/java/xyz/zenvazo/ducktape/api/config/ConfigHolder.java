package xyz.zenvazo.ducktape.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import xyz.zenvazo.ducktape.DuckTape;

public class ConfigHolder {
	/**
	 * serializeNulls makes every field appear in the saved file, even null ones. A non-null Gson
	 * passed to a constructor replaces this one.
	 */
	private Gson gson = new GsonBuilder()
			.disableHtmlEscaping()
			.setPrettyPrinting()
			.serializeNulls()
			.create();

	private final File file;
	private final Object defaultConfig;
	private Object config;

    public ConfigHolder(Path configPath, Object defaultConfig) {
		this(configPath, defaultConfig, null);
    }

	public ConfigHolder(Path configPath, Object defaultConfig, Gson gson) {
		this(configPath.toFile(), defaultConfig, gson);
	}

	public ConfigHolder(File configFile, Object defaultConfig) {
		this(configFile, defaultConfig, null);
	}

	/**
	 * Reads the file and at once writes it back, so the file exists in full after construction. A
	 * file that cannot be read or parsed is left as it is, and the defaults are used.
	 */
	public ConfigHolder(File configFile, Object defaultConfig, Gson gson) {
		this.file = configFile;
		this.defaultConfig = defaultConfig;
		if (gson != null) {
			this.gson = gson;
		}
		this.config = loadConfig();
	}
	
	public Object getConfig() {
		return config;
	}

	public Object getDefaultConfig() {
		return defaultConfig;
	}

	private Object loadConfig() {
		Object config = null;
		boolean readFailed = false;
		// A failed mkdirs only logs a warning; the open or write below then fails and is logged
		// too.
		if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
			DuckTape.LOGGER.warn("[DuckTape] Error occurred while trying to create config directory ({}):",
					file.getPath());
		}
		if (file.exists()) {
			try (BufferedReader fileReader = new BufferedReader(
					new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
				// With Gson, an empty file yields null, which falls through to the default.
				config = gson.fromJson(fileReader, defaultConfig.getClass());
			} catch (IOException | JsonParseException e) {
				DuckTape.LOGGER.warn("[DuckTape] Error occurred while trying to loadConfig config ({}): ",
						file.getName(), e);
				readFailed = true;
			}
		}
		if (config == null) {
			// This is the same instance as getDefaultConfig(), not a copy, so changes to one show
			// in the other.
			config = defaultConfig;
		}

		// saveConfig writes the field, so it must hold the loaded config first
		this.config = config;
		// Rewriting after every load adds fields missing from the file. Gson ignores unknown keys
		// on read, so those keys are dropped. A file that failed to read is not overwritten.
		if (!readFailed) {
			saveConfig();
		}

		return config;
	}

	/**
	 * FileOutputStream truncates the file first. An IOException is only logged, so callers never
	 * learn the save failed.
	 */
	public void saveConfig() {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file),
				StandardCharsets.UTF_8)) {
			gson.toJson(config, writer);
		} catch (IOException e) {
			DuckTape.LOGGER.warn("[DuckTape] Error occurred while trying to saveConfig config ({}): ",
					file.getName(), e);
		}
	}

	/**
	 * Discards unsaved in-memory changes and replaces the object.
	 */
	public void reloadConfig() {
		this.config = loadConfig();
	}
}
