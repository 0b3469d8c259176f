/*
 * Gives the JFace banner font; JFace's font registry owns it, so callers must not dispose it.
 */
package com.selroria.ui.common.util;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;

/**
 * Fonts shared by the plug-ins.
 */
public class FontUtil {

    public static Font getBannerFont() {
        return JFaceResources.getBannerFont();
    }
}
