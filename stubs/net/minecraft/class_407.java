package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import java.net.URI;

/**
 * Stand-in for Minecraft's ConfirmLinkScreen: the game calls field_2403 with the player's answer
 * (true for yes).
 */
public class class_407 extends class_437 {
	public final BooleanConsumer field_2403;

	/**
	 * Title, link and trusted are ignored here; the game's screen shows them.
	 */
	public class_407(BooleanConsumer callback, class_2561 title, URI link, boolean trusted) {
		this.field_2403 = callback;
	}
}
