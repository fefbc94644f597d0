package net.minecraft;

/**
 * Stand-in for Minecraft's ClientPlayerInteractionManager: method_2907 is setGameMode.
 */
public class class_636 {
	private class_1934 field_3719 = class_1934.field_9215;

	public void method_2907(class_1934 gameMode) {
		field_3719 = gameMode;
	}
}
