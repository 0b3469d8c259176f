/*
 * Builds the education facet's editing widgets and supplies its label provider. Each createWidget
 * call wraps the factory's contact field and the given qualifier in an
 * EducationEditorComponentWrapper, whose creator makes the EducationEditorComponent it delegates
 * to.
 */
package com.selroria.facet.education;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponentCreator;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import org.eclipse.jface.viewers.ILabelProvider;

public class EducationEditorFactory extends AbstractWidgetFactory implements
        IContactItemWidgetFactory
{

    public ILabelProvider getLabelProvider()
    {
        // Returns the lazily cached shared provider, so every factory gets the same object.
        return EducationLabelProvider.getInstance();
    }

    public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel)
    {
        return new EducationEditorComponentWrapper(getContactField(), contactFieldQualifier,
                new EducationEditorComponentCreator(withLabel));
    }

    private static final class EducationEditorComponentCreator extends
            AbstractEditorComponentCreator
    {

        public EducationEditorComponentCreator(boolean withLabel)
        {
            // Passes the withLabel flag to the base creator.
            super(withLabel);
        }

        public IEditorComponent createInnerEditorComponent(IContactField contactField)
        {
            // The contact field argument goes unused; each call returns a new component.
            return new EducationEditorComponent();
        }
    }
}
