package com.selroria.facet.fullname;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponentCreator;
import com.selroria.ui.common.widget.ContactDetailEditorComponentWrapper;
import com.selroria.ui.common.widget.LabelAndIconEditorComponent;

import org.eclipse.swt.widgets.Composite;

/**
 * Widget wrapper that passes a group title to
 * {@link FullNameEditorComponent#createEditControl(Composite, String)}.
 */
public class FullNameEditorComponentWrapper extends ContactDetailEditorComponentWrapper {

    public FullNameEditorComponentWrapper(IContactField contactField, String contactFieldQualifier,
            boolean withLabel) {
        super(contactField, contactFieldQualifier, new FullNameEditorComponentCreator(withLabel));
    }

    /**
     * The group title is empty when no label is wanted. Otherwise it is the field label,
     * prefixed by the qualifier and a space when one is set, e.g. qualifier "Home" with label
     * "Name" gives "Home Name".
     */
    protected void createDelegateEditControl(Composite parent, boolean withLabel) {
        IEditorComponent realDelegate;
        String groupTitle = "";

        if (withLabel) {
            if (myContactFieldQualifier == null) {
                groupTitle = myContactField.getLabel();
            } else {
                groupTitle = myContactFieldQualifier + " " + myContactField.getLabel();
            }
        }

        // The delegate may be wrapped in a LabelAndIconEditorComponent. Unwrapping it lets a
        // FullNameEditorComponent receive the group title.
        if (myDelegateComponent instanceof LabelAndIconEditorComponent) {
            realDelegate = ((LabelAndIconEditorComponent) myDelegateComponent).getDelegateComponent();
        } else {
            realDelegate = myDelegateComponent;
        }

        if (realDelegate instanceof FullNameEditorComponent) {
            ((FullNameEditorComponent) realDelegate).createEditControl(parent, groupTitle);
        } else {
            // Any other delegate gets the plain call, and the title is dropped.
            realDelegate.createEditControl(parent);
        }
    }

    /**
     * Supplies a new FullNameEditorComponent as the inner editor for each field.
     */
    private static final class FullNameEditorComponentCreator extends AbstractEditorComponentCreator {
        public FullNameEditorComponentCreator(boolean withLabel) {
            super(withLabel);
        }

        protected IEditorComponent createInnerEditorComponent(IContactField contactField) {
            return new FullNameEditorComponent();
        }
    }

}
