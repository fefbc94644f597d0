package net.minecraft;

/**
 * Stand-in for Minecraft's Text: a translatable text whose string is its key.
 */
public interface class_2561 {
	String getString();

	static class_2561 method_43471(String key) {
		return () -> key;
	}
}
