package com.selroria.facet.title;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.widget.ContactDetailEditorComponentWrapper;
import com.selroria.ui.common.widget.IEditorComponentCreator;

import org.eclipse.swt.widgets.Composite;

/**
 * In order to generalize appearance behaviour of different contact details in a generic manner we provide this wrapper (see {@link IContactItemWidget}) 
 * for editing contact details. It just realizes this wrapping process and leaves the tasks of refinement to the delegate.
 */
public class TitleEditorComponentWrapper extends ContactDetailEditorComponentWrapper {
    public TitleEditorComponentWrapper(IContactField contactField_p, String contactFieldQualifier_p, IEditorComponentCreator componentCreator_p) {
        super(contactField_p, contactFieldQualifier_p, componentCreator_p);
    }

    /**
     * The cast expects the delegate to be a TitleEditorComponent; any other delegate type throws
     * ClassCastException here.
     */
    protected void createDelegateEditControl(Composite uiParent_p, boolean withLabel_p) {
        ((TitleEditorComponent)myDelegateComponent).createEditControl(uiParent_p, withLabel_p);
    }

    /**
     * The delegate reads the title as text.
     */
    protected Object getDataForDelegate(IContactDetailItem mainField_p) {
        return mainField_p.getData() == null ? null : mainField_p.getData().getDisplayValue();
    }
}
