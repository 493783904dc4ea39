// Rewrites the android.support references of an old library (classes, layouts, manifest) to AndroidX.
// Run by src/build/aapt.sh: java -cp <jetifier-processor class path> Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
