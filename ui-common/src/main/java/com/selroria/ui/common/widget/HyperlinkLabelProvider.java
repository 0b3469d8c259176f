package com.selroria.ui.common.widget;

/**
 * Labels the details that are shown as links.
 */
public class HyperlinkLabelProvider extends DefaultContactItemLabelProvider {

    private static HyperlinkLabelProvider myInstance = new HyperlinkLabelProvider();

    public static HyperlinkLabelProvider getInstance() {
        return myInstance;
    }
}
