// Rewrites android.support.* references to androidx.* in the given jars, in place (what
// Gradle's android.enableJetifier=true does). A jetified jar has no android.support reference
// left, so a second run skips it. Run by maven-antrun-plugin with the JDK's single-file
// source launcher:  java -cp <jetifier-processor classpath> Jetify.java a.jar b.jar ...
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.zip.ZipFile;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(
                config, false, false, true, false, false, null);
        for (String path : args) {
            File jar = new File(path);
            if (referencesSupportLibrary(jar)) {
                // The output goes to a separate file and replaces the jar only after transform2
                // returns, so a failed run leaves the original jar as it was.
                File out = new File(path + ".tmp.jar");
                processor.transform2(Set.of(new FileMapping(jar, out)), true, true);
                Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + jar);
            }
        }
    }

    /** Old support-library users only: a jar that already references androidx (for instance
     *  androidx.core, which keeps android.support.v4 AIDL classes) is left alone, as AGP does. */
    private static boolean referencesSupportLibrary(File jar) throws Exception {
        // A jar with no class entries, or none naming android/support, is skipped.
        boolean support = false;
        try (ZipFile zip = new ZipFile(jar)) {
            for (var e : java.util.Collections.list(zip.entries())) {
                if (!e.getName().endsWith(".class")) continue;
                // ISO-8859-1 maps every byte to one char, so the ASCII class names in the constant
                // pool can be found by a plain string search.
                String s = new String(zip.getInputStream(e).readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
                // One androidx name anywhere rules out the whole jar, even if other classes in it
                // reference android/support.
                if (e.getName().startsWith("androidx/") || s.contains("androidx/")) return false;
                support |= s.contains("android/support/");
            }
        }
        return support;
    }
}
