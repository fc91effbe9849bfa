/*
 * Rewrites Android resource directories so that aapt v1 can read them at a given framework API
 * level. main sets the shared static state first (attrs from the file, one name per line, and api)
 * and then calls fix once per input/output pair. fix makes two passes over each input tree. The
 * first gathers <macro> definitions from every values* XML file. The second skips directories
 * whose -vN qualifier is above api, copies non-XML files unchanged, inlines macros and rewrites
 * the XML. values files get their ids, percent dimens, overlayable blocks, styleables and style
 * items rewritten, while other XML gets its @id references and unknown android: attributes
 * rewritten.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Makes an AAR's aapt2-era res/ readable by Debian's aapt v1 against framework-res API 29.
 * Usage: java ResFix.java PUBLIC_ATTRS_FILE API IN_RES OUT_RES [IN_RES OUT_RES ...]
 */
public class ResFix {
    /**
     * Bare attribute names without the "android:" prefix; fix and fixStyleables read it, so main
     * must fill it before the first fix call.
     */
    static Set<String> attrs;
    static int api;
    /**
     * Only a trailing qualifier counts, e.g. "layout-v33" gives 33, while "values-v31-land" does
     * not match and is always kept.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");
    /**
     * The match includes the leading whitespace, so a removed item leaves no blank indentation. It
     * ends at "/>" or at the first "</item>".
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Group 1 is the full attribute name, which may carry the "android:" prefix that fixStyleables
     * checks.
     */
    static final Pattern ATTR_IN = Pattern.compile("<attr\\s+[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    public static void main(String[] args) throws IOException {
        attrs = new HashSet<>(Files.readAllLines(Paths.get(args[0])));
        api = Integer.parseInt(args[1]);
        // Arguments after the first two are taken in pairs, and a trailing odd one is ignored
        // because i + 1 must stay below the length.
        for (int i = 2; i + 1 < args.length; i += 2) {
            fix(Paths.get(args[i]), Paths.get(args[i + 1]));
        }
    }

    static void fix(Path in, Path out) throws IOException {
        if (!Files.isDirectory(in)) return;
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(in)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // All macros are collected before any file is written, so a layout may use a macro defined
        // in any values directory. A repeated name keeps the definition that comes last in walk
        // order.
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher v = VERSION.matcher(dir);
            // With api 29, "values-v31" is skipped, while "values-v21" and "values" are written.
            if (v.find() && Integer.parseInt(v.group(1)) > api) continue;
            Path target = out.resolve(in.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = read(f);
            // Up to five passes expand macros whose values refer to other macros, and any deeper
            // references are left as they are. Replacing only before "<" or a quote keeps
            // "@macro/a" from rewriting the start of "@macro/ab".
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                            .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                }
            }
            if (dir.startsWith("values")) {
                text = MACRO.matcher(text).replaceAll("");
                // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // For example, <dimen name="w">50%</dimen> becomes a fraction item holding 50%.
                text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                text = text.replaceAll("(?s)<overlayable.*?</overlayable>", "");
                text = fixStyleables(text);
                // Style items for android: attributes missing from attrs are deleted whole.
                Matcher m = STYLE_ITEM.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, attrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                m.appendTail(sb);
                text = sb.toString();
            } else {
                // Each reference now also declares the id, so a layout can refer to ids that have
                // no declaration of their own.
                text = text.replaceAll("\"@id/", "\"@+id/");
                // Each android: attribute whose name is not in attrs is removed together with the
                // whitespace before it.
                Matcher m = ANDROID_ATTR.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, attrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                m.appendTail(sb);
                text = sb.toString();
            }
            Files.write(target, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Within each declare-styleable block, an android: attribute unknown to attrs is renamed to
     * android_<name>. A loose definition with a broad format is placed just before the block, so
     * the renamed attribute is defined in the same file.
     */
    static String fixStyleables(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        Set<String> declared = new HashSet<>();
        while (m.find()) {
            Matcher a = ATTR_IN.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            Set<String> seen = new LinkedHashSet<>();
            List<String> extra = new ArrayList<>();
            while (a.find()) {
                String name = a.group(1);
                String rep;
                // seen is per block, so a repeated name is removed from that block only.
                if (!seen.add(name)) {
                    rep = "";
                } else if (name.startsWith("android:")) {
                    String local = name.substring(8);
                    if (attrs.contains(local)) {
                        rep = "<attr name=\"" + name + "\"/>";
                    } else {
                        rep = "<attr name=\"android_" + local + "\"/>";
                        // declared spans every block of the text, so each android_ definition is
                        // emitted once per file even when several styleables use it.
                        if (declared.add(local)) extra.add("<attr name=\"android_" + local + "\" format=\"reference|color|float|dimension|integer|boolean|string\"/>");
                    }
                } else {
                    rep = a.group();
                }
                a.appendReplacement(body, Matcher.quoteReplacement(rep));
            }
            a.appendTail(body);
            // The extra definitions are joined by newlines and placed directly before the opening
            // tag, with no newline between the last one and the tag.
            m.appendReplacement(sb, Matcher.quoteReplacement(String.join("\n", extra) + m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }
}
