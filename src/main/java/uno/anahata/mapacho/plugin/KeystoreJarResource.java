/*
 * Finds the keystore file used for signing. After the base resolution supplies the artifact, that
 * artifact is used as the keystore as it is, or, when an entry name is given, the entry is
 * extracted from the artifact, read as a zip, into a temporary file. The chosen path then becomes
 * the mojo's signing keystore.
 */
package uno.anahata.mapacho.plugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.Data;
import uno.anahata.mapacho.common.io.MapachoIOUtils;

@Data
public class KeystoreJarResource extends JarResource {
    
    private String keystore;
    private File keystoreFile;

    @Override
    public void resolve(MapachoMojo mojo) throws Exception {
        super.resolve(mojo);
        File artifactFile = getArtifact().getFile();
        // With no entry name, the whole artifact file is taken to be the keystore.
        if (keystore == null) {
            keystoreFile = artifactFile;
        } else {
            System.out.println("<keystore> entry specified inside <keystoreResource> will assume keystoreResource is zip and "
                + "will try to  find " + keystore + " inside jar " + artifactFile);
            
            //reserves a unique temp path; the file itself is created again by the copy below
            Path temp = Files.createTempFile(new File(keystore).getName(), artifactFile.getName());
            // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException when the
            // target exists, so the empty file is removed first.
            Files.delete(temp);
            
            try (FileSystem zipfs = MapachoIOUtils.getZipFileSystem(artifactFile)) {
                Path pathInJar = zipfs.getPath(keystore);
                if (!Files.exists(pathInJar)) {
                    throw new IOException("Couldn't find " + keystore + " in " + artifactFile);
                }
                System.out.println("Copying " + keystore + " in " + pathInJar + " to " + temp);
                Files.copy(pathInJar, temp);
            }
            
            // The extracted copy is removed when the JVM exits.
            temp.toFile().deleteOnExit();
            keystoreFile = temp.toFile();
            System.out.println("Setting lastmod " + temp + " to " + artifactFile.lastModified());
            // The extracted copy takes the artifact's modification time instead of the extraction
            // time.
            keystoreFile.setLastModified(artifactFile.lastModified());
        }
        mojo.getSign().setKeystore(keystoreFile.toString());
    }

    
}
