/*
 * Lombok bean holding the configured JRE version string.
 */
package uno.anahata.mapacho.common.runtime;

import lombok.Data;

/**
 * The JRE the application runs on, as configured by {@code <jre>}.
 */
@Data
public class JRE {

    private String version;
}
