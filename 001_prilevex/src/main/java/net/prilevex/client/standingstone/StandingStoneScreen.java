/*
 * Shows a centred standing stone panel with the blessing title, the wrapped description, a fixed
 * warning about holding a single blessing, and activate and cancel buttons. init sets the panel
 * bounds and places the buttons from the current screen size; render draws the texture and text
 * from those same bounds, then lets the superclass draw the buttons on top. Activating sends the
 * stone position to the server and closes the screen; the game is not paused and no blur or
 * background dim is drawn.
 */
package net.prilevex.client.standingstone;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.prilevex.client.gui.TextActionWidget;
import net.prilevex.standingstone.StandingStoneBlessing;
import net.prilevex.standingstone.StandingStoneManager;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public final class StandingStoneScreen extends class_437 {
    private static final class_2960 MENU_TEXTURE = class_2960.method_60655(
            "prilevex",
            "textures/gui/elder_scrolls_menu_gui_texture.png");
    /**
     * The 168 by 88 texture region scaled by 1.5 gives exactly the 252 by 132 panel size below, so
     * art and layout line up.
     */
    private static final int TEXTURE_WIDTH = 180;
    private static final int TEXTURE_HEIGHT = 134;
    private static final int TEXTURE_X = 6;
    private static final int TEXTURE_Y = 20;
    private static final int TEXTURE_REGION_WIDTH = 168;
    private static final int TEXTURE_REGION_HEIGHT = 88;
    private static final float TEXTURE_SCALE = 1.5F;
    private static final int PANEL_WIDTH = 252;
    private static final int PANEL_HEIGHT = 132;
    /**
     * Offset from the panel top where the button strip starts; text above must end before it.
     */
    private static final int LOWER_SECTION_TOP = 102;
    private final class_2338 stonePos;
    private final class_2561 description;

    private int panelLeft;
    private int panelTop;
    private int panelWidth;
    private int panelHeight;

    public StandingStoneScreen(class_2338 stonePos, StandingStoneBlessing blessing, class_2561 description) {
        super(blessing.title());
        this.stonePos = stonePos;
        this.description = description;
    }

    @Override
    protected void method_25426() {
        this.panelWidth = PANEL_WIDTH;
        this.panelHeight = PANEL_HEIGHT;
        this.panelLeft = (this.field_22789 - this.panelWidth) / 2;
        this.panelTop = (this.field_22790 - this.panelHeight) / 2;

        int buttonWidth = 110;
        int buttonsWidth = buttonWidth * 2 + 12;
        // Centres the 20-high buttons in the 30 pixels below the strip line, then lifts them 3:
        // top + 102 + 5 - 3 = top + 104.
        int buttonY = this.panelTop + LOWER_SECTION_TOP + (this.panelHeight - LOWER_SECTION_TOP - 20) / 2 - 3;
        // Two 110-wide buttons with a 12 gap span 232, centred on the screen width; cancel sits at
        // the same left edge plus 122.
        this.method_37063(new TextActionWidget(
                (this.field_22789 - buttonsWidth) / 2, buttonY, buttonWidth, 20,
                class_2561.method_43471("screen.prilevex.standing_stone.activate"),
                this::activate));
        this.method_37063(new TextActionWidget(
                (this.field_22789 - buttonsWidth) / 2 + buttonWidth + 12, buttonY, buttonWidth, 20,
                class_2561.method_43471("gui.cancel"),
                this::method_25419));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        // Translate then scale, so the texture's origin is the panel corner and only its size is
        // multiplied by 1.5.
        context.method_51448().method_46416(this.panelLeft, this.panelTop, 0.0F);
        context.method_51448().method_22905(TEXTURE_SCALE, TEXTURE_SCALE, 1.0F);
        context.method_25290(MENU_TEXTURE,
                0, 0,
                TEXTURE_X, TEXTURE_Y,
                TEXTURE_REGION_WIDTH, TEXTURE_REGION_HEIGHT,
                TEXTURE_WIDTH, TEXTURE_HEIGHT);
        context.method_51448().method_22909();
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.panelTop + 18, 0xFFFFFF);

        // Text wraps to 222 pixels, leaving 15 on each side of the panel.
        List<class_5481> lines = this.field_22793.method_1728(this.description, this.panelWidth - 30);
        int y = this.panelTop + 44;
        for (class_5481 line : lines) {
            // Description lines that would run past 8 pixels above the button strip are dropped,
            // not shrunk.
            if (y + this.field_22793.field_2000 > this.panelTop + LOWER_SECTION_TOP - 8) {
                break;
            }
            context.method_35719(this.field_22793, line, this.field_22789 / 2, y, 0xD0D0D0);
            y += this.field_22793.field_2000 + 2;
        }

        // The warning starts 12 below the last description line and may run to 2 pixels above the
        // strip; a long description can crowd it out entirely.
        y += 12;
        List<class_5481> warningLines = this.field_22793.method_1728(
                class_2561.method_43471("screen.prilevex.standing_stone.single_blessing"),
                this.panelWidth - 30);
        for (class_5481 line : warningLines) {
            if (y + this.field_22793.field_2000 > this.panelTop + LOWER_SECTION_TOP - 2) {
                break;
            }
            context.method_35719(this.field_22793, line, this.field_22789 / 2, y, 0xA0A0A0);
            y += this.field_22793.field_2000 + 2;
        }

        // Called last so the buttons draw above the panel and text.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    protected void method_57734(float delta) {
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /**
     * The server decides whether activation succeeds; the screen closes either way.
     */
    private void activate() {
        ClientPlayNetworking.send(new StandingStoneManager.ActivatePayload(this.stonePos));
        this.method_25419();
    }
}
