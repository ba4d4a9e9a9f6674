package android.support.v4.toolkits;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * One id per install, written to a file on first use.
 */
public final class KitInstallation {
    private static final String INSTALLATION = "INSTALLATION";

    public static synchronized String id(Context context) {
        File file = new File(context.getFilesDir(), INSTALLATION);
        try {
            if (!file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(UUID.randomUUID().toString().getBytes());
                }
            }
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                byte[] bytes = new byte[(int) in.length()];
                in.readFully(bytes);
                return new String(bytes);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
