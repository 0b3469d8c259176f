/*
 * Edits an affiliation value through five labelled sub-editors: organization, start date, end
 * date, affiliation type and position. The composite base gets these sub-editors through
 * getSubComponents. synchronizeFromData splits an incoming value into its parts and pushes each
 * part to its own sub-editor. synchronizeToData reads the parts back and builds a new
 * AffiliationParticulars, or returns null when every part is empty. A plain String or another
 * contact item value fills only the position field.
 */
package com.selroria.facet.affiliation;

import com.selroria.common.util.StringUtil;
import com.selroria.core.value.AffiliationParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.core.value.IDateParticulars;
import com.selroria.core.value.IOrganizationParticulars;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractCompositeEditorComponent;
import com.selroria.ui.common.widget.DateEditorComponent;
import com.selroria.ui.common.widget.LabelAndIconEditorComponent;
import com.selroria.ui.common.widget.OrganizationEditorComponent;
import com.selroria.ui.common.widget.StringEditorComponent;

public class AffiliationEditorComponent extends AbstractCompositeEditorComponent {

    private IEditorComponent myOrganizationComponent = new LabelAndIconEditorComponent("&Organization", new OrganizationEditorComponent());
    private IEditorComponent myStartDateComponent = new LabelAndIconEditorComponent("&Start Date", new DateEditorComponent());
    private IEditorComponent myEndDateComponent = new LabelAndIconEditorComponent("&End Date", new DateEditorComponent());
    private IEditorComponent myTypeComponent = new LabelAndIconEditorComponent("&Affiliation Type", new StringEditorComponent());
    private IEditorComponent myPositionComponent = new LabelAndIconEditorComponent("&Position", new StringEditorComponent());

    /**
     * The sub-editor fields are declared above this array, so their initializers run first and the
     * array holds live editors. If the array were declared first, every entry would be null. The
     * array order is the order the composite base receives the sub-editors.
     */
    private final IEditorComponent[] myComponents = {
        myOrganizationComponent, myStartDateComponent, myEndDateComponent, myTypeComponent, myPositionComponent
    };

    @Override
    protected IEditorComponent[] getSubComponents() {
        return myComponents;
    }

    @Override
    public void synchronizeFromData(Object theData) throws ClassCastException {
        // Every part starts as null, so a null input or an unrecognised type clears all five
        // sub-editors instead of leaving old values behind.
        IOrganizationParticulars organizationValue = null;
        IDateParticulars startDateValue = null;
        IDateParticulars endDateValue = null;
        String typeValue = null;
        String positionValue = null;
        if (theData != null) {
            if (theData instanceof AffiliationParticulars) {
                AffiliationParticulars valueObject = (AffiliationParticulars) theData;
                organizationValue = valueObject.getOrganization();
                startDateValue = valueObject.getStartDate();
                endDateValue = valueObject.getEndDate();
                typeValue = valueObject.getAffiliationType();
                positionValue = valueObject.getPosition();
            } else if (theData instanceof String) {
                positionValue = (String) theData;
            } else if (theData instanceof IContactItemValue) {
                // Any other contact item value puts its raw identity into the position field.
                positionValue = ((IContactItemValue) theData).getRawIdentity();
            }
        }
        // All five sub-editors are updated on every call, including with nulls, which resets any
        // stale content.
        myOrganizationComponent.synchronizeFromData(organizationValue);
        myStartDateComponent.synchronizeFromData(startDateValue);
        myEndDateComponent.synchronizeFromData(endDateValue);
        myTypeComponent.synchronizeFromData(typeValue);
        myPositionComponent.synchronizeFromData(positionValue);
    }

    public Object synchronizeToData() {
        // stays true only while every sub-component is empty
        boolean isNull = true;
        IOrganizationParticulars organizationValue = (IOrganizationParticulars) myOrganizationComponent
                .synchronizeToData();
        // The organization counts as filled only when it is non-null and its own isNull check
        // returns false.
        if (organizationValue != null && !organizationValue.isNull()) {
            isNull = false;
        }

        IDateParticulars startDateValue = (IDateParticulars) myStartDateComponent
                .synchronizeToData();
        if (IContactItemValue.Helper.isNotNull(startDateValue)) {
            isNull = false;
        }

        IDateParticulars endDateValue = (IDateParticulars) myEndDateComponent
                .synchronizeToData();
        if (IContactItemValue.Helper.isNotNull(endDateValue)) {
            isNull = false;
        }

        String typeValue = (String) myTypeComponent.synchronizeToData();
        // For the type and position strings, whatever StringUtil.isNull reports as empty does not
        // count as content.
        if (!StringUtil.isNull(typeValue)) {
            isNull = false;
        }

        String positionValue = (String) myPositionComponent.synchronizeToData();
        if (!StringUtil.isNull(positionValue)) {
            isNull = false;
        }

        // For example, if only the position "Engineer" is entered, isNull becomes false and the
        // result carries null organization, dates and type.
        if (isNull) {
            return null;
        }

        // Empty parts are passed through exactly as the sub-editors returned them; none of them is
        // normalised.
        return new AffiliationParticulars(
                organizationValue, startDateValue, endDateValue, typeValue, positionValue);
    }

    public Object synchronizeToData(String theIdentity) {
        // This identity-based variant is not supported and throws on every call.
        throw new UnsupportedOperationException();
    }
}
