// Part of the Minecraft stand-in: lists the data and asset files the mods ship on the class path,
// as the game's resource manager finds them in mod jars.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class ResourceScan {
    private ResourceScan() { }

    /** Every file under a top folder ("data" or "assets") of every class path root, as paths below it. */
    public static List<Path> files(String top) {
        List<Path> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(top))) {
                Path root = root(url.toURI());
                try (Stream<Path> walk = Files.walk(root)) {
                    walk.filter(Files::isRegularFile).forEach(found::add);
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        } catch (java.net.URISyntaxException exception) {
            throw new IllegalStateException(exception);
        }
        return found;
    }

    private static Path root(URI uri) throws IOException {
        if (!"jar".equals(uri.getScheme())) return Path.of(uri);
        FileSystem fs;
        try {
            fs = FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException exists) {
            fs = FileSystems.getFileSystem(uri);
        }
        return fs.provider().getPath(uri);
    }

    /** The id a data file stands for: data/<ns>/<kind>/<path>.json gives <ns>:<path>. */
    public static class_2960 id(Path file, String kind) {
        List<String> parts = new ArrayList<>();
        file.forEach(part -> parts.add(part.toString()));
        int top = parts.lastIndexOf("data");
        String namespace = parts.get(top + 1);
        int kindDepth = kind.split("/").length;
        String path = String.join("/", parts.subList(top + 2 + kindDepth, parts.size()));
        return class_2960.method_60655(namespace, path.substring(0, path.length() - ".json".length()));
    }

    /** Whether a data file lies under data/<ns>/<kind>/. */
    public static boolean isKind(Path file, String kind) {
        String text = file.toString().replace('\\', '/');
        int data = text.lastIndexOf("/data/");
        if (data < 0) return false;
        String rest = text.substring(data + 6);
        int slash = rest.indexOf('/');
        return slash > 0 && rest.substring(slash + 1).startsWith(kind + "/") && rest.endsWith(".json");
    }
}
