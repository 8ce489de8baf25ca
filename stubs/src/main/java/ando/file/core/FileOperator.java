// Stand-in for FileOperator (ando.file.core, javakam FileOperator, not served by any registry): keeps the Application
// that FileUri needs to read content Uris.
package ando.file.core;

import android.app.Application;

public class FileOperator {
    public static final FileOperator INSTANCE = new FileOperator();

    private Application application;

    public void init(Application application, boolean isDebug) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
