/*
 * Screen built on class_407 that offers YACL_LINK to the player. Its callback receives a
 * confirmation flag: only when it is true does it pass the link to class_156. In both cases it
 * hands the parent screen to class_310, so the player returns there.
 */
package xyz.zenvazo.ducktape.api.config;

import java.net.URI;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_407;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class InstallYaclScreen extends class_407 {
    public static URI YACL_LINK = URI.create("https://modrinth.com/mod/yacl");

    public InstallYaclScreen(class_437 parent) {
        super(confirmed -> {
            if (confirmed) {
                class_156.method_668().method_673(YACL_LINK);
            }

            class_310.method_1551().method_1507(parent);
        }, class_2561.method_43471("ducktape.install_yacl"), YACL_LINK, true);
    }
}
