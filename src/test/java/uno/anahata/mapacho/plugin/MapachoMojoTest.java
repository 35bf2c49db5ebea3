/*
 * Tests the jnlp goal with a mocked repository system whose resolveArtifact answers from a map of
 * jars that the test writes to a temporary folder, keyed by artifact coordinates. Each test writes
 * its jars, configures jar resources or a sign keystore, runs execute and checks the resolved
 * files or the keystore path.
 */
package uno.anahata.mapacho.plugin;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.maven.plugin.MojoExecutionException;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResult;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

/**
 * Runs the jnlp goal with a repository system that hands back jars written by the test.
 */
public class MapachoMojoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Map<String, File> jars = new HashMap<>();
    /**
     * A single fake repository, and setUp checks that every request carries exactly this list.
     */
    private final List<RemoteRepository> repositories = List.of(new RemoteRepository.Builder("r", "default", "file:///r").build());
    private final MapachoMojo mojo = new MapachoMojo();

    @Before
    public void setUp() throws Exception {
        mojo.repositorySystem = mock(RepositorySystem.class);
        mojo.repositorySession = mock(RepositorySystemSession.class);
        mojo.remoteRepositories = repositories;
        // The answer also asserts that the mojo passes its own session and repositories, then sets
        // the file mapped from the request's coordinates, or null for an unregistered key.
        when(mojo.repositorySystem.resolveArtifact(any(), any())).thenAnswer(call -> {
            ArtifactRequest request = call.getArgument(1);
            assertSame(mojo.repositorySession, call.getArgument(0));
            assertEquals(repositories, request.getRepositories());
            return new ArtifactResult(request).setArtifact(request.getArtifact().setFile(jars.get(request.getArtifact().toString())));
        });
    }

    /**
     * Writes a zip with one entry and registers it under coordinates such as g:app:jar:1.
     */
    private File jar(String coordinates, String entry, String content) throws Exception {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content.getBytes());
        }
        // A fixed modification time lets a test compare an extracted entry's timestamp with the
        // jar's.
        file.setLastModified(1_500_000_000_000L);
        jars.put(coordinates, file);
        return file;
    }

    /**
     * Group g and version 1 mean that artifactId app matches the coordinates g:app:jar:1 that
     * JarResource.resolve builds.
     */
    private static <T extends JarResource> T resource(T resource, String artifactId) {
        resource.setGroupId("g");
        resource.setArtifactId(artifactId);
        resource.setVersion("1");
        return resource;
    }

    /**
     * Configures a sign block whose keystore resource is the g:keys:jar:1 artifact, with the given
     * entry name, where null means no entry.
     */
    private void sign(String keystore) {
        mojo.sign = new Sign();
        mojo.sign.setKeystoreResource(resource(new KeystoreJarResource(), "keys"));
        mojo.sign.getKeystoreResource().setKeystore(keystore);
    }

    @Test
    public void resolvesEveryJarResourceAsJar() throws Exception {
        File app = jar("g:app:jar:1", "a.txt", "a");
        File lib = jar("g:lib:jar:1", "b.txt", "b");
        mojo.jnlp.getJarResources().add(resource(new JarResource(), "app"));
        mojo.jnlp.getJarResources().add(resource(new JarResource(), "lib"));
        mojo.execute();
        // The order of jar resources is kept, and each one gets the file registered for its own
        // coordinates.
        assertEquals(app, mojo.jnlp.getJarResources().get(0).getArtifact().getFile());
        assertEquals(lib, mojo.jnlp.getJarResources().get(1).getArtifact().getFile());
    }

    @Test
    public void wholeJarIsTheKeystoreWithoutAnEntry() throws Exception {
        File keys = jar("g:keys:jar:1", "k.jks", "key");
        sign(null);
        mojo.execute();
        // With no entry set, the keystore path is expected to be the resolved jar file itself.
        assertEquals(keys.toString(), mojo.sign.getKeystore());
    }

    @Test
    public void entryInAFolderIsExtractedWithTheJarsTimestamp() throws Exception {
        jar("g:keys:jar:1", "certs/dev.jks", "key");
        sign("certs/dev.jks");
        mojo.execute();
        // The entry certs/dev.jks, inside a folder, is expected to be written to a file that holds
        // its content and carries the jar's modification time.
        File keystore = new File(mojo.sign.getKeystore());
        assertEquals("key", Files.readString(keystore.toPath()));
        assertEquals(1_500_000_000_000L, keystore.lastModified());
    }

    @Test
    public void missingEntryFailsTheBuild() throws Exception {
        jar("g:keys:jar:1", "other.jks", "key");
        sign("dev.jks");
        try {
            mojo.execute();
            fail();
        } catch (MojoExecutionException e) {
            // The mojo keeps the wrapped failure's message, so this prefix reaches the exception
            // it throws.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Couldn't find dev.jks in "));
        }
        // A failed lookup must leave no keystore path behind.
        assertNull(mojo.sign.getKeystore());
    }
}
