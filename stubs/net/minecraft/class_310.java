package net.minecraft;

/**
 * Stand-in for Minecraft's game client (MinecraftClient): its text renderer and current screen.
 */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/**
	 * This stub only stores the screen; the game also initialises it.
	 */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
	}
}
