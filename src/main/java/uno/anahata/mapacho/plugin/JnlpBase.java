package uno.anahata.mapacho.plugin;

import java.util.ArrayList;
import java.util.List;

import uno.anahata.mapacho.common.runtime.JRE;

/**
 * Holds the launch settings. Every field except the two lists starts null and gets no default
 * here, so readers must handle unset values.
 */
public class JnlpBase {
    

    protected String displayName;
    protected String displayVersion;
    protected String metaInfApplicationName;
    protected String splash;
    protected String mainClass;
    protected String preloaderClass;
    protected JRE jre;
    protected String jvmArgs;
    /**
     * Starts empty rather than null, so callers can add to getArguments() without calling the
     * setter first; setArguments(null) removes that guarantee.
     */
    protected List<String> arguments = new ArrayList<>();
    protected String templateFilename;
    /**
     * Same rule as arguments: it starts empty, and the getter returns this very list, so adding to
     * what it returns changes this object.
     */
    protected List<JarResource> jarResources = new ArrayList<>();

    @Override
    public String toString() {
        // Prints only some fields. displayVersion, metaInfApplicationName, splash, mainClass and
        // preloaderClass are left out.
        return getClass().getName() + "{" + "displayName=" + displayName + ", jre=" + jre + ", jvmArgs=" + jvmArgs + ", arguments=" + arguments + ", templateFilename=" + templateFilename + ", jarResources=" + jarResources + '}';
    }

    /**
     * Gets the displayName.
     *
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gets the displayVersion.
     *
     * @return the displayVersion
     */
    public String getDisplayVersion() {
        return displayVersion;
    }

    /**
     * Gets the metaInfApplicationName.
     *
     * @return the metaInfApplicationName
     */
    public String getMetaInfApplicationName() {
        return metaInfApplicationName;
    }

    /**
     * Gets the splash.
     * @return the splash
     */
    public String getSplash() {
        return splash;
    }

    /**
     * Gets the mainClass.
     *
     * @return the mainClass
     */
    public String getMainClass() {
        return mainClass;
    }

    /**
     * Gets the preloaderClass.
     *
     * @return the preloaderClass
     */
    public String getPreloaderClass() {
        return preloaderClass;
    }

    /**
     * Returns the JRE configured as a Java object.
     *
     * @return the jre
     */
    public JRE getJre() {
        return jre;
    }

    /**
     * Gets the jvmArgs.
     *
     * @return the jvmArgs
     */
    public String getJvmArgs() {
        return jvmArgs;
    }

    /**
     * Gets the arguments.
     *
     * @return the arguments
     */
    public List<String> getArguments() {
        // Returns the stored list itself, not a copy.
        return arguments;
    }

    /**
     * Gets the jnlp template filename.
     *
     * @return the templateFilename
     */
    public String getTemplateFilename() {
        return templateFilename;
    }

    /**
     * Gets the jarResources.
     *
     * @return the jarResources
     */
    public List<JarResource> getJarResources() {
        return jarResources;
    }

    /**
     * Sets the displayName.
     *
     * @param displayName the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Sets the displayVersion.
     *
     * @param displayVersion the displayVersion to set
     */
    public void setDisplayVersion(String displayVersion) {
        this.displayVersion = displayVersion;
    }

    /**
     * Sets the metaInfApplicationName.
     *
     * @param metaInfApplicationName the metaInfApplicationName to set
     */
    public void setMetaInfApplicationName(String metaInfApplicationName) {
        this.metaInfApplicationName = metaInfApplicationName;
    }

    /**
     * Sets the splash.
     * @param splash the splash to set
     */
    public void setSplash(String splash) {
        this.splash = splash;
    }

    /**
     * Sets the mainClass.
     *
     * @param mainClass the mainClass to set
     */
    public void setMainClass(String mainClass) {
        this.mainClass = mainClass;
    }

    /**
     * Sets the preloaderClass.
     *
     * @param preloaderClass the preloaderClass to set
     */
    public void setPreloaderClass(String preloaderClass) {
        this.preloaderClass = preloaderClass;
    }

    /**
     * Sets the JRE as a Java object.
     *
     * @param jre the jre to set
     */
    public void setJre(JRE jre) {
        this.jre = jre;
    }

    /**
     * Sets the jvmArgs.
     *
     * @param jvmArgs the jvmArgs to set
     */
    public void setJvmArgs(String jvmArgs) {
        this.jvmArgs = jvmArgs;
    }

    /**
     * Sets the arguments.
     *
     * @param arguments the arguments to set
     */
    public void setArguments(List<String> arguments) {
        // Keeps the caller's reference, so later changes to that list show up here.
        this.arguments = arguments;
    }

    /**
     * Sets the jnlp template filename.
     *
     * @param templateFilename the templateFilename to set
     */
    public void setTemplateFilename(String templateFilename) {
        this.templateFilename = templateFilename;
    }

    /**
     * Sets the jarResources.
     *
     * @param jarResources the jarResources to set
     */
    public void setJarResources(List<JarResource> jarResources) {
        this.jarResources = jarResources;
    }

    
    

    
}
