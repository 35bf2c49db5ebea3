/*
 * Maven goal jnlp resolves every configured jar resource through the Aether repository system,
 * then the signing keystore if one is set, and logs each result. Maven injects the repository
 * system, session and remote repositories, and JarResource.resolve reads them through the Lombok
 * getters. Resolution must happen in execute, because these injected values are not set before
 * then.
 */
package uno.anahata.mapacho.plugin;

import java.util.List;

import lombok.Getter;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.repository.RemoteRepository;

/**
 * Resolves the jar resources of the launch settings and the sign keystore.
 */
@Getter
@Mojo(name = "jnlp")
public class MapachoMojo extends AbstractMojo {

    /**
     * Starts as a new JnlpBase, so execute can loop over its jar resources even when no jnlp block
     * is configured.
     */
    @Parameter
    protected JnlpBase jnlp = new JnlpBase();

    /**
     * Null when no sign block is configured, and execute then skips the keystore.
     */
    @Parameter
    protected Sign sign;

    @Component
    protected RepositorySystem repositorySystem;

    @Parameter(defaultValue = "${repositorySystemSession}", readonly = true)
    protected RepositorySystemSession repositorySession;

    @Parameter(defaultValue = "${project.remoteProjectRepositories}", readonly = true)
    protected List<RemoteRepository> remoteRepositories;

    @Override
    public void execute() throws MojoExecutionException {
        // Any failure, including a failed resolution, becomes a MojoExecutionException that keeps
        // the original message and fails the build.
        try {
            for (JarResource jarResource : jnlp.getJarResources()) {
                jarResource.resolve(this);
                getLog().info("Resolved " + jarResource.getArtifact().getFile());
            }
            // The keystore is resolved after all jar resources, and sign.getKeystore is read only
            // after its resolve has run.
            if (sign != null && sign.getKeystoreResource() != null) {
                sign.getKeystoreResource().resolve(this);
                getLog().info("Sign keystore " + sign.getKeystore());
            }
            getLog().info(jnlp.toString());
        } catch (Exception e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }
}
