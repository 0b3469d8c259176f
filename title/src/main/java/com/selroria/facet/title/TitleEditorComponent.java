/*
 * Edits a title with a drop-down list built from the TITLES list, taking the stored title either
 * as a numeric list index or as plain text.
 */
package com.selroria.facet.title;

import com.selroria.core.value.CompositeFullNameParticulars;
import com.selroria.ui.common.widget.EditableDropDownListEditorComponent;

import org.eclipse.swt.SWT;

public class TitleEditorComponent extends EditableDropDownListEditorComponent {
	public TitleEditorComponent() {
		super(CompositeFullNameParticulars.TITLES, SWT.NONE);
	}

	public void synchronizeFromData(Object data_p) throws ClassCastException {
		if (data_p == null)
			return;
		
		// Data that is not a String is ignored. A numeric string such as "2" is looked up with
		// getValue(2). Text that fails to parse is shown as it is.
		if (data_p instanceof String) {
			try {
				// the title is stored as the index into the title list
				int theIndex = Integer.parseInt((String)data_p);
				String theValue = (String)getValue(theIndex);
				if (theValue != null)
					super.synchronizeFromData(theValue);
			}
			catch (NumberFormatException exc) {
				super.synchronizeFromData(data_p);
			}
		}
	}
}
