package com.selroria.ui.common.util;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Images shared by the plug-ins, made once and kept in one registry.
 */
public class ImageUtil {

    private static ImageRegistry myRegistry;

    /**
     * An image from this plug-in's "icons" folder, e.g. "dialog/selroria_box.png".
     */
    public static Image getCommonImage(String path) {
        return getImage(ImageUtil.class.getName() + ":" + path,
                ImageDescriptor.createFromURL(ImageUtil.class.getResource("/icons/" + path)));
    }

    /**
     * The image registered under the key, registered from the descriptor on the first call.
     */
    public static synchronized Image getImage(String key, ImageDescriptor descriptor) {
        if (myRegistry == null) {
            myRegistry = new ImageRegistry(UIUtil.getTheDisplay());
        }
        if (myRegistry.getDescriptor(key) == null) {
            myRegistry.put(key, descriptor);
        }
        return myRegistry.get(key);
    }
}
