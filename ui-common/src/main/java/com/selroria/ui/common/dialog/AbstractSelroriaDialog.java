package com.selroria.ui.common.dialog;

import com.selroria.ui.common.ContextHelpWidget;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;

/**
 * A modal dialog in its own shell: a header of title, description and image, the content of the
 * subclass, and Help, Finish and Cancel buttons. Finish is enabled while canFinish() holds.
 */
public abstract class AbstractSelroriaDialog {

    private final Display myDisplay;
    private final int myStyle;
    private Shell myShell;
    private Button myFinishButton;
    private Point mySize;

    /**
     * @param style SWT style bits added to those of a modal dialog shell
     */
    public AbstractSelroriaDialog(Display display, int style) {
        myDisplay = display;
        myStyle = style;
    }

    public abstract String getTitle();

    /**
     * The description under the title, in forms markup.
     */
    public abstract String getDescription();

    public abstract Image getImage();

    /**
     * Fills the content area of the dialog.
     */
    public abstract void setContent(Composite composite);

    protected abstract boolean canFinish();

    /**
     * The id of the dialog's help page; null for no help.
     */
    protected String getHelpId() {
        return null;
    }

    /**
     * Opens the dialog and returns once it is closed.
     */
    public void open() {
        myShell = new Shell(myDisplay, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | myStyle);
        myShell.setText(getTitle());
        myShell.setLayout(new GridLayout(1, false));
        createHeader();
        Composite content = new Composite(myShell, SWT.NONE);
        content.setLayout(new FillLayout());
        content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        setContent(content);
        new Label(myShell, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        createButtons();
        refreshButtons();
        if (mySize == null) {
            myShell.pack();
        } else {
            myShell.setSize(mySize.x, Math.max(mySize.y, myShell.computeSize(mySize.x, SWT.DEFAULT).y));
        }
        myShell.open();
        while (!myShell.isDisposed()) {
            if (!myDisplay.readAndDispatch()) {
                myDisplay.sleep();
            }
        }
    }

    private void createHeader() {
        Composite header = new Composite(myShell, SWT.NONE);
        header.setLayout(new GridLayout(2, false));
        header.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        header.setBackground(myDisplay.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        Label title = new Label(header, SWT.NONE);
        title.setText(getTitle());
        title.setFont(JFaceResources.getBannerFont());
        title.setBackground(header.getBackground());
        Label image = new Label(header, SWT.NONE);
        image.setImage(getImage());
        image.setBackground(header.getBackground());
        image.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false, 1, 2));
        FormText description = UIUtil.createText(header);
        description.setText(getDescription(), true, false);
        description.setBackground(header.getBackground());
        description.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    }

    private void createButtons() {
        Composite buttons = new Composite(myShell, SWT.NONE);
        buttons.setLayout(new GridLayout(3, false));
        buttons.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Button help = new Button(buttons, SWT.PUSH);
        help.setText(IDialogConstants.HELP_LABEL);
        help.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
        help.setVisible(getHelpId() != null);
        help.addListener(SWT.Selection, event -> ContextHelpWidget.openHelp(getHelpId()));
        myFinishButton = new Button(buttons, SWT.PUSH);
        myFinishButton.setText(IDialogConstants.FINISH_LABEL);
        myFinishButton.addListener(SWT.Selection, event -> finish());
        myShell.setDefaultButton(myFinishButton);
        Button cancel = new Button(buttons, SWT.PUSH);
        cancel.setText(IDialogConstants.CANCEL_LABEL);
        cancel.addListener(SWT.Selection, event -> myShell.close());
    }

    /**
     * Enables Finish when canFinish() holds; does nothing before the buttons exist.
     */
    public void refreshButtons() {
        if (myFinishButton != null) {
            myFinishButton.setEnabled(canFinish());
        }
    }

    /**
     * Sets the width of the dialog and its height, which grows to show all of the dialog.
     */
    protected void setSize(int width, int height) {
        mySize = new Point(width, height);
    }

    /**
     * Closes the dialog.
     */
    protected void finish() {
        myShell.close();
    }
}
