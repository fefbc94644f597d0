/*
 * Checks the confirm callback of InstallYaclScreen: false shows the given parent screen again and
 * opens nothing, while true shows it too and opens YACL_LINK through the stub operating system,
 * whose opened field records it.
 */
package xyz.zenvazo.ducktape.api.config;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class InstallYaclScreenTest {
	@Test
	void noReturnsToParentAndYesAlsoOpensLink() {
		class_437 parent = new class_437();
		new InstallYaclScreen(parent).field_2403.accept(false);
		assertSame(parent, class_310.method_1551().field_1755);
		assertNull(class_156.method_668().opened);

		class_437 other = new class_437();
		new InstallYaclScreen(other).field_2403.accept(true);
		assertSame(other, class_310.method_1551().field_1755);
		assertEquals(InstallYaclScreen.YACL_LINK, class_156.method_668().opened);
	}
}
