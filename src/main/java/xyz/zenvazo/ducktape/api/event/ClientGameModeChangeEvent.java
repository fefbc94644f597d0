/*
 * Defines a client-side event that reports a new game mode to every registered listener;
 * ClientGameModeChangeEvent is fired by ClientPlayerInteractionManagerMixin.
 */
package xyz.zenvazo.ducktape.api.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1934;

@Environment(EnvType.CLIENT)
public class ClientGameModeChangeEvent {
    public static final Event<GameModeChange> GAME_MODE_CHANGE = EventFactory.createArrayBacked(GameModeChange.class,
        (callbacks) -> (gameMode) -> {
            // Callbacks run one after another in the order they were registered, so an exception
            // thrown by one stops the rest.
            for (GameModeChange callback : callbacks) {
            	callback.onGameModeChange(gameMode);
            }
        }
    );

    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    public interface GameModeChange {
    	void onGameModeChange(class_1934 gameMode);
    }
}
