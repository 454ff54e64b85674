// Stand-in for the game's Language: reads assets/<namespace>/lang/en_us.json from the class path; not the real class.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.chat.Component;

/**
 * Loads only en_us strings, from the class path, the first time a key part names a namespace; the
 * game loads its selected language on resource reload. A missing key still gives the key itself.
 */
public final class Language {
    private static final Set<String> NAMESPACES_READ = new HashSet<>();
    private static final Map<String, String> STRINGS = new HashMap<>();

    private Language() {
    }

    public static synchronized String get(String key) {
        for (String part : key.split("\\.")) {
            // Keys name their namespace in one of their parts (block.brarira.x, chat.brarira.low).
            if (part.matches("[a-z0-9_-]+") && NAMESPACES_READ.add(part)) {
                read(part);
            }
        }
        return STRINGS.getOrDefault(key, key);
    }

    private static void read(String namespace) {
        try {
            Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    Map<String, String> strings = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
                    STRINGS.putAll(strings);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the language file of " + namespace, e);
        }
    }

    public static String format(String key, Object[] args) {
        String pattern = get(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                continue;
            }
            int end = pattern.indexOf('s', i + 1);
            String spec = end < 0 ? "" : pattern.substring(i + 1, end);
            if (pattern.charAt(i + 1) == '%') {
                out.append('%');
                i++;
            } else if (spec.isEmpty() || spec.matches("\\d+\\$")) {
                int index = spec.isEmpty() ? next++ : Integer.parseInt(spec.substring(0, spec.length() - 1)) - 1;
                Object arg = index < args.length ? args[index] : "";
                out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
                i = end;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
