/*
 * Holds the keystore path and the jar resource it comes from.
 */
package uno.anahata.mapacho.plugin;

import lombok.Data;

/**
 * The signing settings.
 */
@Data
public class Sign {

    private String keystore;
    private KeystoreJarResource keystoreResource;
}
