// Stand-in for the maker's library (mebahelsapi), written from its callers: a config menu screen.
// Its own widgets come from initConfigWidgets; "Done" sends getEditedConfig, encoded with the
// menu's codec, to the server and returns to the parent screen; "Cancel" returns at once.
package net.mebahelsapi.client.config;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mebahelsapi.config.MebahelServerConfigRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public abstract class MebahelConfigScreen<T> extends class_437 {
    private final String menuId;
    private final class_437 parent;

    protected MebahelConfigScreen(String menuId, class_437 parent, class_2561 title) {
        super(title);
        this.menuId = menuId;
        this.parent = parent;
    }

    protected abstract void initConfigWidgets();

    protected abstract T getEditedConfig();

    @Override
    protected void method_25426() {
        initConfigWidgets();
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> {
            ClientPlayNetworking.send(new MebahelServerConfigRegistry.ApplyPayload(menuId, MebahelConfigRegistry.encode(menuId, getEditedConfig())));
            field_22787.method_1507(parent);
        }).method_46434(field_22789 / 2 - 154, field_22790 - 28, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> field_22787.method_1507(parent))
                .method_46434(field_22789 / 2 + 4, field_22790 - 28, 150, 20).method_46431());
    }
}
