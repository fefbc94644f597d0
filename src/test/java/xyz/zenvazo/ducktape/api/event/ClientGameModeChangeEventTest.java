/*
 * Tests that the mixin fires GAME_MODE_CHANGE: the JUnit test boots the Knot stub with this
 * class's name, so main runs in Knot's class loader, after the mod's entrypoints and mixins, and
 * records what listeners hear.
 */
package xyz.zenvazo.ducktape.api.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Knot;
import net.minecraft.class_1934;
import net.minecraft.class_636;

import org.junit.jupiter.api.Test;

public class ClientGameModeChangeEventTest {
	/** Run by Knot as the game, after duck-tape is loaded and its mixin applied. */
	public static void main(String[] args) {
		List<class_1934> heard = new ArrayList<>();
		ClientGameModeChangeEvent.GAME_MODE_CHANGE.register(heard::add);
		class_636 manager = new class_636();
		manager.method_2907(class_1934.field_9220);
		manager.method_2907(class_1934.field_9219);
		// Setting the same mode again must not fire, per the expected list.
		manager.method_2907(class_1934.field_9219);
		assertEquals(List.of(class_1934.field_9220, class_1934.field_9219), heard);
	}

	@Test
	void callbackHearsEachChangeThroughTheMixin() throws Exception {
		Knot.main(new String[] {ClientGameModeChangeEventTest.class.getName()});
	}
}
