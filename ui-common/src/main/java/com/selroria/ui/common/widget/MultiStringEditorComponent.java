/*
 * Turns the one-line text editor into a wrapping, vertically scrolling multi-line field, keeping
 * StringEditorComponent's data handling.
 */
package com.selroria.ui.common.widget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

/**
 * Edits a string of several lines.
 */
public class MultiStringEditorComponent extends StringEditorComponent {

    protected int getTextStyle() {
        return SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL;
    }

    protected GridData getEditorGridData() {
        GridData gridData = super.getEditorGridData();
        // Preferred height of 48; a later setHeight call overwrites this hint.
        gridData.heightHint = 48;
        return gridData;
    }
}
