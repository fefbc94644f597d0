package net.minecraft;

import java.net.URI;

/**
 * Stand-in for Minecraft's Util: the operating system prints the link it is asked to open, in
 * place of the host's browser, and keeps it in opened.
 */
public class class_156 {
	private static final class_158 OPERATING_SYSTEM = new class_158();

	public static class_158 method_668() {
		return OPERATING_SYSTEM;
	}

	public static class class_158 {
		public URI opened;

		public void method_673(URI uri) {
			System.out.println("Opening " + uri);
			opened = uri;
		}
	}
}
