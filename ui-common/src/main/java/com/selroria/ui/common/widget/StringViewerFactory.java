package com.selroria.ui.common.widget;

/**
 * A factory of viewers that show a detail as text; the label flag is not used.
 */
public abstract class StringViewerFactory extends AbstractWidgetFactory {

    public IContactItemWidget createWidget(String qualifier, boolean withLabel) {
        return createWidget(qualifier);
    }

    public abstract IContactItemWidget createWidget(String qualifier);
}
