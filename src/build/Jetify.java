// Build helper: rewrites old support-library references in AARs to androidx (jetifier-processor).
// Usage: java -cp <jetifier class path> Jetify.java OUTDIR in.aar...
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import java.io.File;
import java.util.*;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File out = new File(args[0]);
        out.mkdirs();
        Set<FileMapping> mappings = new HashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            mappings.add(new FileMapping(in, new File(out, in.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(mappings, true, true);
    }
}
