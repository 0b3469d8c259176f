/*
 * Bundle activator for the phone number UI bundle. It keeps a static reference to the running
 * instance. The reference is set in start after the superclass has started and is cleared in stop
 * before the superclass stops.
 */
package com.selroria.facet.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class FacetUiPlugin extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.selroria.facet.ui";
    public static final String BASE_ICON_DIR = "icons";
    private static FacetUiPlugin pluginInstance;

    public void start(BundleContext context) throws Exception {
        super.start(context);
        pluginInstance = this;
    }

    public void stop(BundleContext context) throws Exception {
        pluginInstance = null;
        super.stop(context);
    }

    /**
     * Returns null before start has run and after stop has run.
     */
    public static FacetUiPlugin getInstance() {
        return pluginInstance;
    }

}
