/*
 * Common Fabric entry point; it only supplies the mod id and the shared logger, initializing
 * nothing.
 */
package xyz.zenvazo.ducktape;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DuckTape implements ModInitializer {
	public static final String MOD_ID = "duck-tape";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {}
}
