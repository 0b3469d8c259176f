package com.selroria.core.model;

import java.net.URL;

/**
 * Locates the icon of a contact field.
 */
public interface IconDescriptor {

    /**
     * The image file of the icon, or null when there is none.
     */
    URL getURL();
}
