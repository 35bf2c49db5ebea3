/*
 * Names a jar by Maven coordinates and, after resolve runs, holds the resolved Artifact, whose
 * file is the local copy of the jar.
 */
package uno.anahata.mapacho.plugin;

import lombok.Data;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.resolution.ArtifactRequest;

/**
 * A jar in a Maven repository, given by its coordinates.
 */
@Data
public class JarResource {

    private String groupId;
    private String artifactId;
    private String version;
    private Artifact artifact;

    /**
     * Resolves groupId:artifactId:jar:version from the project's remote repositories.
     *
     * @param mojo the running mojo, with the repository system, session and repositories
     * @throws Exception if the artifact can't be resolved
     */
    public void resolve(MapachoMojo mojo) throws Exception {
        // The type is always jar with no classifier, so group g, artifact app and version 1 become
        // g:app:jar:1; the request context is passed as null.
        ArtifactRequest request = new ArtifactRequest(new DefaultArtifact(groupId, artifactId, "jar", version),
                mojo.getRemoteRepositories(), null);
        // Each call replaces artifact; before the first call it is null.
        artifact = mojo.getRepositorySystem().resolveArtifact(mojo.getRepositorySession(), request).getArtifact();
    }
}
