/*
 * Client-only Fabric entry point with an empty initializer, so it registers nothing at startup.
 */
package xyz.zenvazo.ducktape;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DuckTapeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {}
}
