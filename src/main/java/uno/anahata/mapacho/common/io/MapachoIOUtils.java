/*
 * Opens a zip or jar file as a FileSystem so its entries can be reached as paths.
 */
package uno.anahata.mapacho.common.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;

/**
 * IO helpers.
 */
public class MapachoIOUtils {

    /**
     * Opens a zip or jar file as a FileSystem.
     *
     * @param file the zip or jar file
     * @return the zip FileSystem, which the caller closes
     * @throws IOException if the file can't be opened as a zip
     */
    public static FileSystem getZipFileSystem(File file) throws IOException {
        // The installed provider that accepts the file, the zip provider for a jar, opens it; it
        // stays open until the caller closes it.
        return FileSystems.newFileSystem(file.toPath());
    }
}
