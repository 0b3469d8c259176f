/*
 * Supplies read-only full-name widgets. createWidget returns a private viewer wrapper that gives
 * its delegate the display text of the detail's FullNameParticulars rather than the value object
 * itself. Labels come from the shared FullNameLabelProvider.
 */
package com.selroria.facet.fullname;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.FullNameParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.ContactDetailViewerComponentWrapper;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import org.eclipse.jface.viewers.ILabelProvider;

public class FullNameViewerFactory extends AbstractWidgetFactory implements IContactItemWidgetFactory {

    public FullNameViewerFactory() {
    }

    public ILabelProvider getLabelProvider() {
        return FullNameLabelProvider.getInstance();
    }

    public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel) {
        return new FullNameViewerComponentWrapper(getContactField(), contactFieldQualifier, withLabel);
    }

    private static class FullNameViewerComponentWrapper extends ContactDetailViewerComponentWrapper {

        public FullNameViewerComponentWrapper(IContactField contactField, String contactFieldQualifier,
                boolean withLabel) {
            super(contactField, contactFieldQualifier, withLabel);
        }

        /**
         * Returns null for a missing or null-valued name, so the delegate gets no text; otherwise
         * it returns the display string. The assert runs only with assertions enabled; without
         * them, data of another type fails at the cast with a ClassCastException.
         */
        protected Object getDataForDelegate(IContactDetailItem contactDetailItem) {
            assert contactDetailItem.getData() instanceof FullNameParticulars;
            IContactItemValue value = (FullNameParticulars) contactDetailItem.getData();
            if (value == null || value.isNull()) {
                return null;
            }
            return value.getDisplayValue();
        }
    }
}
