/*
 * Edits the mod's JSON config files as flat lists of labelled fields on the client. The
 * constructor loads each file named in CoreConfigSnapshot.FILES that the current snapshot holds
 * into a Section. Each Section parses its file and flattens every primitive leaf into an Entry,
 * which holds the text being edited and a setter that writes back into that parsed tree.
 * initConfigWidgets builds one tab per section and a scrolled page of rows for the selected
 * section; tab clicks and the mouse wheel change selected or offset, then call method_41843 to lay
 * the page out again. getEditedConfig pushes the edits into the trees and returns only the files
 * whose text changed.
 */
package net.prilevex.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.prilevex.config.CoreConfigSnapshot;
import net.mebahelsapi.client.config.MebahelConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class CoreConfigScreen extends MebahelConfigScreen<CoreConfigSnapshot> {
    /**
     * Pixel height of one field row; used both for row placement and for visibleCount.
     */
    private static final int ROW_HEIGHT = 24;
    private final List<Section> sections = new ArrayList<>();
    private final List<Label> labels = new ArrayList<>();
    /**
     * selected indexes sections, offset is the first visible entry, contentY is set in
     * initConfigWidgets, and wasInvalid remembers the previous frame's validity for the Done
     * button.
     */
    private int selected; private int offset; private int contentY; private boolean wasInvalid;

    public CoreConfigScreen(class_437 parent) {
        super(CoreConfigSnapshot.MENU_ID, parent, class_2561.method_43471("config.prilevex.title"));
        Map<String, String> files = CoreConfigSnapshot.current(CoreConfigSnapshot.directory()).files();
        // Sections follow the FILES order, and files absent from the snapshot are skipped, so tab
        // indices refer to this list.
        for (String name : CoreConfigSnapshot.FILES) if (files.containsKey(name)) sections.add(new Section(name, files.get(name)));
    }

    @Override protected void initConfigWidgets() {
        labels.clear();
        // Example: width 600 gives 3 columns, tabWidth min(170, 576 / 3 = 192) = 170, and startX
        // (600 - 510) / 2 = 45, which centres the tab grid.
        int columns = this.field_22789 >= 550 ? 3 : 2, tabWidth = Math.min(170, (this.field_22789 - 24) / columns), startX = (this.field_22789 - columns * tabWidth) / 2;
        // Rows start below the tab rows, rounded up: 5 sections in 3 columns make 2 rows, so
        // contentY is 30 + 44 = 74.
        contentY = 30 + ((sections.size() + columns - 1) / columns) * 22;
        for (int i = 0; i < sections.size(); ++i) {
            final int index = i; String key = sections.get(i).name.replace(".json", "");
            var tab = method_37063(class_4185.method_46430(class_2561.method_43471("config.prilevex.section." + key), b -> { selected = index; offset = 0; method_41843(); })
                    .method_46434(startX + (i % columns) * tabWidth, 28 + (i / columns) * 22, tabWidth - 2, 20).method_46431());
            // The current tab is disabled to mark it as selected.
            tab.field_22763 = i != selected;
        }
        if (sections.isEmpty()) return;
        Section section = sections.get(selected); int contentWidth = Math.min(750, this.field_22789 - 32), x = (this.field_22789 - contentWidth) / 2;
        // Example: contentWidth 568 gives min(250, max(90, 284)) = 250, and the field sits flush
        // against the right edge of the content area.
        int fieldWidth = Math.min(250, Math.max(90, contentWidth / 2)), fieldX = x + contentWidth - fieldWidth;
        // Only the rows in the window from offset to offset + visibleCount get widgets; scrolling
        // rebuilds the window.
        for (int i = offset; i < Math.min(section.entries.size(), offset + visibleCount()); ++i) {
            Entry entry = section.entries.get(i); int y = contentY + (i - offset) * ROW_HEIGHT; String label = localizedPath(entry.path);
            // The label is trimmed to the gap left of the field. The full text is kept so render
            // can show it as a tooltip.
            labels.add(new Label(this.field_22793.method_27523(label, fieldX - x - 12), label, x, y + 6, fieldX - x - 12));
            // A boolean toggles its stored text, then the page is rebuilt so the button shows the
            // new On/Off text.
            if (entry.original.isBoolean()) method_37063(class_4185.method_46430(entry.booleanText(), b -> { entry.value = Boolean.toString(!Boolean.parseBoolean(entry.value)); method_41843(); }).method_46434(fieldX, y, fieldWidth, 20).method_46431());
            else {
                var box = new class_342(this.field_22793, fieldX, y, fieldWidth, 20, class_2561.method_43470(label));
                // The length cap is raised so long values are not cut off. The responder stores
                // every keystroke and turns the text red while the value is invalid.
                box.method_1880(32767); box.method_1852(entry.value); box.method_1863(s -> { entry.value = s; box.method_1868(entry.valid() ? 0xE0E0E0 : 0xFF5555); });
                box.method_1868(entry.valid() ? 0xE0E0E0 : 0xFF5555); method_37063(box);
            }
        }
    }

    /**
     * Reserves 70 px at the bottom for the invalid warning and the footer. Example: height 300 and
     * contentY 74 give (300 - 74 - 70) / 24 = 6 rows; a tiny window gives 0.
     */
    private int visibleCount() { return Math.max(0, (this.field_22790 - contentY - 70) / ROW_HEIGHT); }

    /**
     * Turns a path such as "a / b [2]" into the translations of a and b, falling back to the raw
     * key when no translation exists. The " [n]" index suffix is kept as written.
     */
    private static String localizedPath(String path) {
        String[] parts = path.split(" / ");
        for (int i = 0; i < parts.length; i++) {
            int b = parts[i].indexOf(" [");
            String key = b < 0 ? parts[i] : parts[i].substring(0, b), index = b < 0 ? "" : parts[i].substring(b);
            parts[i] = class_2561.method_48321("config.prilevex.field." + key, key).getString() + index;
        }
        return String.join(" / ", parts);
    }

    /**
     * Each setter writes its entry into its section's parsed tree, which is changed in place. The
     * compact serialization is then compared as text with the stored original. Unchanged files are
     * left out of both maps.
     */
    @Override protected CoreConfigSnapshot getEditedConfig() {
        Map<String, String> files = new LinkedHashMap<>(), originals = new LinkedHashMap<>();
        for (Section section : sections) {
            section.entries.forEach(entry -> entry.setter.accept(entry.parsed()));
            String edited = section.json.toString();
            if (!edited.equals(section.original)) { files.put(section.name, edited); originals.put(section.name, section.original); }
        }
        return new CoreConfigSnapshot(files, originals);
    }

    @Override public boolean method_25401(double x, double y, double h, double v) {
        if (sections.isEmpty()) return super.method_25401(x, y, h, v);
        // One wheel notch moves offset by one row against the sign of v, clamped to [0, entries -
        // visible]; with 10 entries and 6 visible, the most is 4. If the offset does not move, the
        // event goes to the superclass.
        int max = Math.max(0, sections.get(selected).entries.size() - visibleCount()), next = Math.max(0, Math.min(max, offset - (int) Math.signum(v)));
        if (next != offset) { offset = next; method_41843(); return true; }
        return super.method_25401(x, y, h, v);
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Validity covers the entries of every section, not only the selected tab.
        boolean valid = sections.stream().flatMap(s -> s.entries.stream()).allMatch(Entry::valid);
        // Keep the Done button disabled while any numeric field is invalid
        for (class_364 child : method_25396()) if (child instanceof class_4185 b && b.method_25369().equals(class_2561.method_43471("gui.done"))) { if (!valid) b.field_22763 = false; else if (!b.field_22763 && wasInvalid) b.field_22763 = true; }
        wasInvalid = !valid;
        super.method_25394(context, mouseX, mouseY, delta);
        for (Label label : labels) {
            context.method_25303(this.field_22793, label.text, label.x, label.y, 0xFFFFFF);
            // The tooltip shows only for a trimmed label, and only while the mouse is inside the
            // label's text box.
            if (!label.text.equals(label.full) && mouseX >= label.x && mouseX < label.x + label.width && mouseY >= label.y - 2 && mouseY < label.y + 11) context.method_51438(this.field_22793, class_2561.method_43470(label.full), mouseX, mouseY);
        }
        // Drawn 60 px above the bottom, inside the area visibleCount leaves free.
        if (!valid) context.method_27534(this.field_22793, class_2561.method_43471("config.prilevex.invalid"), this.field_22789 / 2, this.field_22790 - 60, 0xFF5555);
    }

    @Environment(EnvType.CLIENT) private static final class Section {
        final String name, original; final JsonElement json; final List<Entry> entries = new ArrayList<>();
        Section(String name, String original) { this.name = name; this.original = original; json = JsonParser.parseString(original); collect("", json, value -> {}); }
        void collect(String path, JsonElement value, Consumer<JsonElement> setter) {
            // The top-level configVersion key is skipped, so it is never shown but stays in the
            // tree unchanged. Array elements get 1-based " [n]" suffixes. JSON nulls match no
            // branch and get no entry. Each setter captures its parent object key or array index.
            if (value.isJsonObject()) { JsonObject object = value.getAsJsonObject(); for (var e : object.entrySet()) { String key = e.getKey(); if (path.isEmpty() && key.equals("configVersion")) continue; collect(path.isEmpty() ? key : path + " / " + key, e.getValue(), v -> object.add(key, v)); } }
            else if (value.isJsonArray()) { JsonArray array = value.getAsJsonArray(); for (int i = 0; i < array.size(); i++) { int index = i; collect(path + " [" + (i + 1) + "]", array.get(i), v -> array.set(index, v)); } }
            else if (value.isJsonPrimitive()) entries.add(new Entry(path, value.getAsJsonPrimitive(), setter));
        }
    }
    @Environment(EnvType.CLIENT) private static final class Entry {
        final String path; final JsonPrimitive original; final Consumer<JsonElement> setter; String value;
        Entry(String path, JsonPrimitive original, Consumer<JsonElement> setter) { this.path = path; this.original = original; this.setter = setter; value = original.getAsString(); }
        class_2561 booleanText() { return class_2561.method_43471(Boolean.parseBoolean(value) ? "options.on" : "options.off"); }
        /**
         * Non-numeric originals are always valid. A numeric original needs text that parses as a
         * finite JSON number, so "abc" fails and so does anything that parses to infinity.
         */
        boolean valid() {
            if (!original.isNumber()) return true;
            try { JsonElement parsed = JsonParser.parseString(value); return parsed.isJsonPrimitive() && parsed.getAsJsonPrimitive().isNumber() && Double.isFinite(parsed.getAsDouble()); }
            catch (RuntimeException e) { return false; }
        }
        /**
         * Boolean text becomes true only if it parses as true. Valid numbers are parsed back as
         * numbers, while strings and invalid numbers are stored as string primitives.
         */
        JsonElement parsed() { if (original.isBoolean()) return new JsonPrimitive(Boolean.parseBoolean(value)); return !original.isString() && valid() ? JsonParser.parseString(value) : new JsonPrimitive(value); }
    }
    /**
     * text is the trimmed label and full the untrimmed one. width is the hover area used for the
     * tooltip.
     */
    @Environment(EnvType.CLIENT) private record Label(String text, String full, int x, int y, int width) {}
}
