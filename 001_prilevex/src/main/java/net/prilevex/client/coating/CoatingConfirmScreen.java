/*
 * Shows a yes/no popup over the still-visible scene: layout places the panel and two buttons,
 * rendering draws a scaled texture frame, the heading and the wrapped question, and every exit
 * goes through answer, which reports to the callback at most once. With pauseGame set, sounds are
 * paused on layout and resumed on removal, and soundsPaused pairs the two calls.
 */
package net.prilevex.client.coating;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.prilevex.client.gui.TextActionWidget;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public final class CoatingConfirmScreen extends class_437 {
    // Framed menu texture drawn behind the popup.
    private static final class_2960 MENU_TEXTURE = class_2960.method_60655("prilevex", "textures/gui/elder_scrolls_menu_gui_texture.png");
    private static final int TEXTURE_WIDTH = 180;
    private static final int TEXTURE_HEIGHT = 134;
    private static final int TEXTURE_X = 6;
    private static final int TEXTURE_Y = 20;
    private static final int TEXTURE_REGION_WIDTH = 168;
    private static final int TEXTURE_REGION_HEIGHT = 88;
    private static final float TEXTURE_SCALE = 1.5F;
    /**
     * At scale 1.5 the panel is 252 by 132, the 168 by 88 texture region enlarged.
     */
    private static final int PANEL_WIDTH = (int)(TEXTURE_REGION_WIDTH * TEXTURE_SCALE);
    private static final int PANEL_HEIGHT = (int)(TEXTURE_REGION_HEIGHT * TEXTURE_SCALE);
    // Top of the lower panel region that holds the buttons.
    private static final int LOWER_SECTION_TOP = 102;

    private final class_2561 question;
    private final Consumer<Boolean> callback;
    private final boolean pauseGame;
    private int panelLeft;
    private int panelTop;
    private int panelWidth;
    private int panelHeight;
    private boolean answered;
    private boolean soundsPaused;

    public CoatingConfirmScreen(class_2561 title, class_2561 question, boolean pauseGame, Consumer<Boolean> callback) {
        super(title);
        this.question = question;
        this.pauseGame = pauseGame;
        this.callback = callback;
    }

    @Override
    protected void method_25426() {
        // The flag keeps method_4879 to one call if layout runs again, and tells method_25432
        // whether to undo it.
        if (this.pauseGame && !this.soundsPaused) {
            this.field_22787.method_1483().method_4879();
            this.soundsPaused = true;
        }

        this.panelWidth = PANEL_WIDTH;
        this.panelHeight = PANEL_HEIGHT;
        this.panelLeft = (this.field_22789 - this.panelWidth) / 2;
        this.panelTop = (this.field_22790 - this.panelHeight) / 2;

        // For the 252-wide panel this is min(100, 108) = 100, a 212-pixel row; the cap only gives
        // way for panels narrower than 236.
        int buttonWidth = Math.min(100, (this.panelWidth - 36) / 2);
        int buttonGap = 12;
        int buttonTotalWidth = buttonWidth * 2 + buttonGap;
        int buttonLeft = (this.field_22789 - buttonTotalWidth) / 2;
        // Center the button row in the lower section, nudged up slightly.
        int lowerSectionHeight = this.panelHeight - LOWER_SECTION_TOP;
        // With the 132-high panel the lower section is 30 tall, so buttonY = panelTop + 102 + 5 -
        // 3 = panelTop + 104.
        int buttonY = this.panelTop + LOWER_SECTION_TOP + (lowerSectionHeight - 20) / 2 - 3;

        this.method_37063(new TextActionWidget(buttonLeft, buttonY, buttonWidth, 20, class_2561.method_43471("gui.yes"), () -> this.answer(true)));
        this.method_37063(new TextActionWidget(buttonLeft + buttonWidth + buttonGap, buttonY, buttonWidth, 20, class_2561.method_43471("gui.no"), () -> this.answer(false)));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Scaling inside a pushed matrix enlarges only the frame; popping before the text keeps it
        // at normal size.
        context.method_51448().method_22903();
        context.method_51448().method_46416(this.panelLeft, this.panelTop, 0.0F);
        context.method_51448().method_22905(TEXTURE_SCALE, TEXTURE_SCALE, 1.0F);
        context.method_25290(MENU_TEXTURE, 0, 0, TEXTURE_X, TEXTURE_Y, TEXTURE_REGION_WIDTH, TEXTURE_REGION_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        context.method_51448().method_22909();
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.panelTop + 18, 0xFFFFFF);

        int y = this.panelTop + 44;
        // Lines wrap at panelWidth - 30 = 222 pixels; a line whose bottom would pass panelTop + 94
        // ends the loop, so a long question is cut off instead of running into the buttons.
        for (class_5481 line : this.field_22793.method_1728(this.question, this.panelWidth - 30)) {
            if (y + this.field_22793.field_2000 > this.panelTop + LOWER_SECTION_TOP - 8) {
                break;
            }
            context.method_35719(this.field_22793, line, this.field_22789 / 2, y, 0xD0D0D0);
            y += this.field_22793.field_2000 + 2;
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return this.pauseGame;
    }

    @Override
    protected void method_57734(float delta) {
        // Keep the scene visible behind the floating frame instead of replacing it with the vanilla dimmer.
    }
    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25419() {
        this.answer(false);
    }

    @Override
    public void method_25432() {
        if (this.soundsPaused) {
            this.field_22787.method_1483().method_4880();
            this.soundsPaused = false;
        }
        super.method_25432();
    }

    private void answer(boolean confirmed) {
        // A button and method_25419 can both fire for one popup; the first answer wins, so a later
        // close cannot send a second, contradicting false.
        if (this.answered) {
            return;
        }
        this.answered = true;
        this.callback.accept(confirmed);
    }
}
