/*
 * Replaces the viewer's read-only text with an underlined ImageHyperlink in the system link
 * colour, whose text is the display value the viewer would show. The link is built in
 * createDelegateEditControl, and both that method and each synchronizeFromData call showLink, so
 * the text is right whichever comes first. The delegate editor from the creator is never given a
 * control by this class; it only receives the loaded data. Activating the link calls invoke, which
 * calls the subclass's followLink.
 */
package com.selroria.ui.common.widget;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.IconDescriptor;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.util.ImageUtil;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * A viewer that shows a contact detail as a link, with the field's icon where it has one.
 * Activating the link follows it.
 */
public abstract class HyperlinkViewerComponentWrapper extends ContactDetailViewerComponentWrapper {

    private final IconDescriptor myIcon;
    private ImageHyperlink myLink;

    public HyperlinkViewerComponentWrapper(IContactField contactField, String contactFieldQualifier, boolean withLabel) {
        // Uses the default read-only text creator and no icon, so the link has no image.
        this(contactField, contactFieldQualifier, getDefaultEditorComponentCreator(withLabel), null);
    }

    public HyperlinkViewerComponentWrapper(IContactField contactField, String contactFieldQualifier,
            IEditorComponentCreator creator, IconDescriptor icon) {
        super(contactField, contactFieldQualifier, creator);
        myIcon = icon;
    }

    protected void createDelegateEditControl(Composite parent, boolean withLabel) {
        if (withLabel) {
            createLabel(parent);
        }
        myLink = new ImageHyperlink(parent, SWT.NONE);
        myLink.setUnderlined(true);
        myLink.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        // An icon whose URL is null leaves the link without an image.
        if (myIcon != null && myIcon.getURL() != null) {
            myLink.setImage(ImageUtil.getImage(myIcon.getURL().toString(), ImageDescriptor.createFromURL(myIcon.getURL())));
        }
        myLink.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                // invoke ignores its button number, so the 1 here only fills the argument.
                invoke(1);
            }
        });
        showLink();
    }

    public void synchronizeFromData(IContactDetailItem contactDetailItem) {
        super.synchronizeFromData(contactDetailItem);
        showLink();
    }

    private void showLink() {
        // Before the link is built there is nothing to update; createDelegateEditControl calls
        // this again once the link exists.
        if (myLink != null) {
            Object text = myContactDetailItem == null ? null : getDataForDelegate(myContactDetailItem);
            // A null item, or a value with no display text, shows an empty link.
            myLink.setText(text == null ? "" : text.toString());
            // Laying out the parent again lets the link resize to fit text that changes after the
            // first layout.
            myLink.getParent().layout();
        }
    }

    /**
     * Follows the link, whatever the mouse button.
     */
    public void invoke(int button) {
        followLink();
    }

    protected abstract void followLink();
}
