/*
 * Plug-in activator for the bundle named by PLUGIN_ID, offering lookup of image descriptors by
 * path inside that bundle.
 */
package com.selroria.facet.skypeid;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class Activator extends AbstractUIPlugin {
	
	public static final String PLUGIN_ID = "com.selroria.facet.skypeid";
	
	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
