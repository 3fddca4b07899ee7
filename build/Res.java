/*
 * Runs one of two build jobs, chosen by the first argument. "inline" rewrites each given XML file:
 * every aapt:attr element moves into a resource file of its own under a sibling type directory,
 * and an attribute reference replaces it. Any other first word runs the R step. The app's R.txt is
 * loaded into a lookup, then an R.java is written for each library R.txt and package pair. Each
 * holds only the library entries the app also has, with the app's values.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step for build/resources.sh, two jobs Debian's aapt v1 can't do itself:
 * "inline FILE..." moves each inline aapt:attr resource of each FILE into a file of its own and refers to it;
 * "r APP_R.txt OUTDIR (LIB_R.txt PACKAGE)..." writes each library's R class with the ids aapt gave the app.
 */
public class Res {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("inline")) {
            for (int i = 1; i < args.length; i++) inline(new File(args[i]));
        } else {
            // args[1] is the app R.txt and args[2] the output root, and pairs start at index 3, so
            // "r app.txt out a.txt com.x b.txt com.y" calls r twice.
            for (int i = 3; i < args.length; i += 2) r(Paths.get(args[1]), Paths.get(args[i]), args[i + 1], Paths.get(args[2]));
        }
    }

    static void inline(File file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file);
        NodeList attrs = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        // Every ".xml" in the name is removed, so "icon.xml" gives the base "icon"; new type
        // directories go in the directory two levels above the file.
        String base = file.getName().replace(".xml", "");
        File res = file.getParentFile().getParentFile();
        // The NodeList is live and shrinks as elements are removed, so walking down from the last
        // index keeps lower indices valid. The index also names the file: two attrs in icon.xml
        // give icon_inline_1, then icon_inline_0.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Element attr = (Element) attrs.item(i);
            Element child = null;
            // Keeps the last element child; text and comment nodes are passed over.
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) child = (Element) n;
            // Only the name android:drawable maps to the drawable type; any other name goes to
            // animator.
            String type = attr.getAttribute("name").equals("android:drawable") ? "drawable" : "animator";
            String name = base + "_inline_" + i;
            Document out = f.newDocumentBuilder().newDocument();
            Element copy = (Element) out.importNode(child, true);
            // The copied subtree loses the ancestors that declared the android prefix, so the new
            // root declares it itself.
            copy.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
            out.appendChild(copy);
            File dir = new File(res, type);
            dir.mkdirs();
            write(out, new File(dir, name + ".xml"));
            ((Element) attr.getParentNode()).setAttribute(attr.getAttribute("name"), "@" + type + "/" + name);
            attr.getParentNode().removeChild(attr);
        }
        // Overwrites the source file in place once every attr has been extracted.
        write(doc, file);
    }

    static void write(Document doc, File file) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(file));
    }

    static void r(Path appR, Path libR, String pkg, Path outDir) throws Exception {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appR, StandardCharsets.UTF_8)) {
            // A limit of 4 keeps the value whole even when it contains spaces, as an int[] brace
            // list does; the parts are type, class, name and value.
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], p[3]);
        }
        // Insertion order keeps the resource classes in the order they first appear in the library
        // file.
        Map<String, List<String>> types = new java.util.LinkedHashMap<>();
        for (String line : Files.readAllLines(libR, StandardCharsets.UTF_8)) {
            String[] p = line.split(" ", 4);
            String value = ids.get(p[1] + " " + p[2]);
            // Library entries missing from the app's table are dropped, so the class holds only
            // ids the app really has.
            if (value == null) continue;
            String javaType = p[0].equals("int[]") ? "int[]" : "int";
            types.computeIfAbsent(p[1], k -> new ArrayList<>())
                    .add("    public static " + javaType + " " + p[2] + " = " + value + ";");
        }
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : types.entrySet()) {
            s.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String line : e.getValue()) s.append(line).append('\n');
            s.append("  }\n");
        }
        s.append("}\n");
        // Dots in the package become directories, so com.x.lib is written to
        // OUTDIR/com/x/lib/R.java.
        Path dir = outDir.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.write(dir.resolve("R.java"), s.toString().getBytes(StandardCharsets.UTF_8));
    }
}
