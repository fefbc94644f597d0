/*
 * Injects at the start of setGameMode on class_636 and fires GAME_MODE_CHANGE with the requested
 * mode, but only when it differs from the mode held in field_3719.
 */
package xyz.zenvazo.ducktape.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1934;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.zenvazo.ducktape.api.event.ClientGameModeChangeEvent;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManagerMixin {
	@Shadow private class_1934 field_3719;

	@Inject(method = "setGameMode", at = @At(value = "HEAD"))
	private void onGameModeChange(class_1934 gameMode, CallbackInfo ci) {
		// At HEAD the method body has not run yet, so field_3719 still holds the previous mode;
		// setting the same mode again fires nothing.
		if (gameMode != this.field_3719) {
			ClientGameModeChangeEvent.GAME_MODE_CHANGE.invoker().onGameModeChange(gameMode);
		}
	}
}
