/*
 * Prepares Android library archives for a plain Java build and then runs the resource packager.
 * main reads each archive once: jar entries go through unpackJar (and jetify for one library),
 * res/ entries through fixRes, and the archive manifest into merge, which uses children, find and
 * stripTools on the app manifest DOM. The merged manifest must be written before aapt runs,
 * because aapt reads it through -M. The properties file comes last and points at aapt's output.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven before compiling: unpacks the AARs copied to target/aars (classes into
 * target/classes, res/ into target/aar-res with the fix-ups aapt1 needs), merges the libraries'
 * manifest entries into the app manifest, runs Debian's aapt for R and the resource apk, and writes
 * Robolectric's test_config.properties.
 * Usage: java build/Aars.java <basedir> <build directory> <appPackage>
 */
public class Aars {
    /** android.support names used by stickyheadersrecyclerview, mapped to their AndroidX classes. */
    static final String[][] JETIFY = {
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"},
    };

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String appPackage = args[2];
        Path classes = target.resolve("classes");
        Path resOut = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        // Only the extracted resources are cleared between runs; classes and gen are created if
        // absent but keep files from earlier runs.
        deleteTree(resOut);
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        Document app = parse(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorted paths give a stable order for the -S directories, for --extra-packages and
            // for which library's manifest entries are merged first.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Drops only a trailing .aar, e.g. foo-1.0.aar gives foo-1.0, which names the res
            // subfolder and is matched by the jetify check.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(name);
            boolean hasRes = false;
            String manifest = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes, name.startsWith("library-0.4.3"));
                    } else if (n.startsWith("res/")) {
                        // substring(4) drops res/, so res/layout/a.xml lands at
                        // aar-res/<name>/layout/a.xml.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is decoded and rewritten as UTF-8; other files are copied byte
                        // for byte.
                        if (n.endsWith(".xml")) data = fixRes(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
            // Without a manifest the archive adds classes only: its extracted resources never
            // reach aapt and nothing is merged.
            if (manifest == null) continue;
            manifest = manifest.replace("${applicationId}", appPackage);
            Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A resource directory is passed on only when there is a package attribute to generate
            // R for; a package shared by two archives is listed once.
            if (hasRes && pkg.find()) {
                resDirs.add(res.toString());
                if (!packages.contains(pkg.group(1))) packages.add(pkg.group(1));
            }
            merge(app, parse(manifest));
        }
        Path merged = target.resolve("AndroidManifest.xml");
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(app), new StreamResult(merged.toFile()));

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", merged.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
            "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Robolectric reads these three keys to find the manifest, the resource apk and the
        // package for R.
        Files.writeString(config, "android_merged_manifest=" + merged + "\nandroid_resource_apk="
            + target.resolve("resources.ap_") + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    static Document parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /** Adds a library's permissions and application children; entries of the same name share their children. */
    static void merge(Document app, Document lib) {
        Element root = app.getDocumentElement();
        Element application = (Element) root.getElementsByTagName("application").item(0);
        for (Element e : children(lib.getDocumentElement())) {
            if (e.getTagName().equals("uses-permission") && find(root, e) == null) {
                root.insertBefore(app.importNode(e, true), application);
            } else if (e.getTagName().equals("application")) {
                for (Element c : children(e)) {
                    // A child matched by tag and android:name, such as an activity already
                    // declared, gains only the library's grandchildren it lacks; its attributes
                    // stay as they are.
                    Element same = find(application, c);
                    if (same == null) application.appendChild(stripTools((Element) app.importNode(c, true)));
                    else for (Element m : children(c)) if (find(same, m) == null) same.appendChild(stripTools((Element) app.importNode(m, true)));
                }
            }
        }
    }

    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add((Element) n);
        return list;
    }

    static Element find(Element parent, Element like) {
        for (Element e : children(parent)) {
            // A missing android:name reads as an empty string, so two unnamed elements of the same
            // tag, such as two bare intent-filter elements, count as a match.
            if (e.getTagName().equals(like.getTagName()) && e.getAttributeNS(ANDROID, "name").equals(like.getAttributeNS(ANDROID, "name"))) return e;
        }
        return null;
    }

    static Element stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards so removing an attribute does not shift the indexes still to visit in
        // the live map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Node a = attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode((Attr) a);
        }
        for (Element c : children(e)) stripTools(c);
        return e;
    }

    /** The three fix-ups aapt1 needs on AAR resources. */
    static String fixRes(String name, String xml) {
        // Any res/values* folder, including qualified ones like values-v21, gets the values
        // rewrites; other XML gets only the id rewrite.
        if (name.startsWith("res/values")) {
            // Only the self-closing form matches: <id name="foo"/> becomes <item type="id"
            // name="foo"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // format is dropped from declarations of android: attributes, in either attribute
            // order, e.g. <attr name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
        } else {
            // "@id/title" becomes "@+id/title", so each layout declares the ids it uses.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void unpackJar(InputStream in, Path classes, boolean jetify) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            // META-INF entries are skipped since every jar would write its manifest to the same
            // path.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            byte[] data = zip.readAllBytes();
            if (jetify && e.getName().endsWith(".class")) data = jetify(data);
            Files.write(out, data);
        }
    }

    /** Rewrites the UTF-8 entries of a class file's constant pool with the JETIFY names. */
    static byte[] jetify(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of slots, so indexes run from 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the class file's modified UTF-8 with a two-byte
                    // length, so a longer name is written with its new length; later bytes shift,
                    // which the class tolerates because it refers to pool entries by index.
                    String s = in.readUTF();
                    // Substring replacement also reaches descriptors and nested names, e.g.
                    // Landroid/support/v7/widget/RecyclerView$Adapter; becomes
                    // Landroidx/recyclerview/widget/RecyclerView$Adapter;.
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                }
                // Four-byte entries: Integer, Float, the three ref kinds, NameAndType, Dynamic and
                // InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt()); break;
                case 5: case 6:
                    // Long and Double use two pool slots, so i skips one; without it the loop
                    // would read past the pool.
                    out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort()); break;
                case 15:
                    out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag has no known length, so the rest of the pool could not be walked.
                default: throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool is copied as is; it names classes only through pool indexes.
        in.transferTo(out);
        return buf.toByteArray();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before parents, so each directory is empty by the time
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
