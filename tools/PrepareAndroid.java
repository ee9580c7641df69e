import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (a JDK single-file program).
 *
 * Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes.jar and
 * libs/*.jar into target/classes, the test ones into target/test-classes), runs Debian's aapt over
 * src/main/res and each AAR's res/ to make R for the app and every library package, and writes
 * Robolectric's test_config.properties.
 *
 * Arguments: project base directory, path of framework-res.apk, build directory.
 */
public class PrepareAndroid {
    static final String APP_PACKAGE = "com.hztywl.ddysys";
    /** Packages of the libraries in stubs/libs whose R the code names (com.chad.library.R in NotificationManage). */
    static final String[] STUB_R_PACKAGES = {"com.chad.library"};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = Paths.get(args[2]).toAbsolutePath();
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        Path genR = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>(Arrays.asList(STUB_R_PACKAGES));
        int n = 0;
        for (Path aar : list(target.resolve("aars/main"))) {
            Path out = aarRes.resolve("aar" + (n++));
            unpackAar(aar, classes, out);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            String pkg = libraryPackage(out);
            if (pkg != null) packages.add(pkg);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            unpackAar(aar, testClasses, aarRes.resolve("test" + (n++)));
        }

        Files.createDirectories(genR);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", genR.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        packages.remove(APP_PACKAGE);
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + apk,
                "android_custom_package=" + APP_PACKAGE));
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Copies the classes of the AAR's jars into classesDir and its other entries below out. */
    static void unpackAar(Path aar, Path classesDir, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                            copy(jar, classesDir.resolve(c.getName()));
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(e)) {
                        copy(in, out.resolve(name));
                    }
                }
            }
        }
    }

    /** The manifest package of a library whose R.txt is non-empty, else null. */
    static String libraryPackage(Path out) throws IOException {
        Path rTxt = out.resolve("R.txt");
        Path manifest = out.resolve("AndroidManifest.xml");
        if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        return m.find() ? m.group(1) : null;
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
