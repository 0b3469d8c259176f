/*
 * Shows an organization value's raw identity in the inherited text field and builds a new
 * OrganizationParticulars from the trimmed text when read back.
 */
package com.selroria.ui.common.widget;

import com.selroria.common.util.StringUtil;
import com.selroria.core.value.IOrganizationParticulars;
import com.selroria.core.value.OrganizationParticulars;

/**
 * Edits an organization by its name; a blank name gives null.
 */
public class OrganizationEditorComponent extends StringEditorComponent {

    public void synchronizeFromData(Object data) throws ClassCastException {
        // Data of any other type fails the cast with ClassCastException.
        super.synchronizeFromData(data == null ? null : ((IOrganizationParticulars) data).getRawIdentity());
    }

    public Object synchronizeToData() {
        return StringUtil.isNull(myData) ? null : new OrganizationParticulars(myData.trim());
    }
}
