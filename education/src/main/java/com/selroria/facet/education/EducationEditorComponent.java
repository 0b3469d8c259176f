/*
 * Edits one education entry through seven labelled sub-editors: provider, start and end dates,
 * program, outcome, activities and notes. synchronizeFromData unpacks an EducationParticulars, a
 * String or another IContactItemValue into the sub-editors. synchronizeToData reads them back into
 * a new EducationParticulars, or returns null when all are blank. The seven fields and
 * myComponents hold the same instances, so whatever getSubComponents hands out is exactly what the
 * two sync methods fill and read.
 */
package com.selroria.facet.education;

import com.selroria.common.util.StringUtil;
import com.selroria.core.value.EducationParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.core.value.IDateParticulars;
import com.selroria.core.value.IOrganizationParticulars;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractCompositeEditorComponent;
import com.selroria.ui.common.widget.DateEditorComponent;
import com.selroria.ui.common.widget.LabelAndIconEditorComponent;
import com.selroria.ui.common.widget.MultiStringEditorComponent;
import com.selroria.ui.common.widget.OrganizationEditorComponent;
import com.selroria.ui.common.widget.StringEditorComponent;

public class EducationEditorComponent extends AbstractCompositeEditorComponent
{
    /**
     * Each label marks one letter with '&', and the marked letters across the seven labels (v, S,
     * E, P, O, A, N) are all different.
     */
    private IEditorComponent myProviderComponent = new LabelAndIconEditorComponent("Pro&vider",
            new OrganizationEditorComponent());
    private IEditorComponent myStartDateComponent = new LabelAndIconEditorComponent("&Start Date", 
            new DateEditorComponent());
    private IEditorComponent myEndDateComponent = new LabelAndIconEditorComponent("&End Date", 
            new DateEditorComponent());
    private IEditorComponent myProgramComponent = new LabelAndIconEditorComponent("&Program", 
            new StringEditorComponent());
    private IEditorComponent myOutcomeComponent = new LabelAndIconEditorComponent("&Outcome", 
            new StringEditorComponent());
    private IEditorComponent myActivitiesComponent = new LabelAndIconEditorComponent("&Activities", 
            new MultiStringEditorComponent());
    private IEditorComponent myDescriptionComponent = new LabelAndIconEditorComponent("Additional &Notes", 
            new MultiStringEditorComponent());

    /**
     * Instance initializers run in declaration order, so the seven fields must stay above this
     * array; if they were declared below it, the array would capture null references. This order
     * is also the order getSubComponents returns.
     */
    private final IEditorComponent[] myComponents = new IEditorComponent[]
    {
            myProviderComponent,
            myStartDateComponent,
            myEndDateComponent,
            myProgramComponent,
            myOutcomeComponent,
            myActivitiesComponent,
            myDescriptionComponent
    };
    
    /**
     * The array holds the same instances as the fields, so the composite and the sync methods
     * always work on one set of sub-components.
     */
    protected IEditorComponent[] getSubComponents()
    {
        return myComponents;
    }

    /**
     * Every sub-component is always written, even with null, so values from an earlier item are
     * cleared. Null data or an unrecognised type clears all seven fields.
     */
    public void synchronizeFromData(Object data) throws ClassCastException
    {
        IOrganizationParticulars provider = null;
        IDateParticulars startDate = null;
        IDateParticulars endDate = null;
        String program = null;
        String outcome = null;
        String activities = null;
        String description = null;

        if (data != null)
        {
            // EducationParticulars is tested before IContactItemValue, so an object of both types
            // takes the full seven-field branch rather than the raw-identity one.
            if (data instanceof EducationParticulars)
            {
                EducationParticulars education = (EducationParticulars) data;
                provider = education.getProvider();
                startDate = education.getStartDate();
                endDate = education.getEndDate();
                program = education.getProgram();
                outcome = education.getOutcome();
                activities = education.getActivities();
                description = education.getDescription();
            }
            else if (data instanceof String)
            {
                // A bare string fills only the program: for "Physics" the program shows Physics
                // and the other six sub-editors are cleared.
                program = (String) data;
            }
            else if (data instanceof IContactItemValue)
            {
                // Any other contact item value contributes only its raw identity, again as the
                // program.
                program = ((IContactItemValue) data).getRawIdentity();
            }
        }

        myProviderComponent.synchronizeFromData(provider);
        myStartDateComponent.synchronizeFromData(startDate);
        myEndDateComponent.synchronizeFromData(endDate);
        myProgramComponent.synchronizeFromData(program);
        myOutcomeComponent.synchronizeFromData(outcome);
        myActivitiesComponent.synchronizeFromData(activities);
        myDescriptionComponent.synchronizeFromData(description);
    }

    public Object synchronizeToData()
    {
        // Null is returned only when every field, activities and notes included, is empty.
        boolean empty = true;
        // The result is cast directly, so the provider sub-editor must return an
        // IOrganizationParticulars or null; a provider whose isNull() is true counts as empty,
        // just like null.
        IOrganizationParticulars provider = (IOrganizationParticulars) myProviderComponent.synchronizeToData();
        if (provider != null && !provider.isNull())
        {
            empty = false;
        }
        
        IDateParticulars startDate = (IDateParticulars) myStartDateComponent.synchronizeToData();
        if (IContactItemValue.Helper.isNotNull(startDate))
        {
            empty = false;
        }
        IDateParticulars endDate = (IDateParticulars) myEndDateComponent.synchronizeToData();
        if (IContactItemValue.Helper.isNotNull(endDate))
        {
            empty = false;
        }
        
        String program = (String) myProgramComponent.synchronizeToData();
        // StringUtil.isNull decides what counts as an empty program or outcome.
        if (!StringUtil.isNull(program))
        {
            empty = false;
        }
        String outcome = (String) myOutcomeComponent.synchronizeToData();
        if (!StringUtil.isNull(outcome))
        {
            empty = false;
        }
        
        // Short-circuit evaluation means activities and notes are read here only when the first
        // five fields are empty, and they are read again below. With only notes set, empty stays
        // true, activities passes isNull and notes fails it, so an entry is still built.
        if (empty && StringUtil.isNull((String) myActivitiesComponent.synchronizeToData())
                && StringUtil.isNull((String) myDescriptionComponent.synchronizeToData()))
        {
            return null;
        }
        
        // Blank values are passed to the constructor as read, so a null-valued provider or date
        // object is stored rather than replaced by null.
        EducationParticulars education = new EducationParticulars(provider, startDate, endDate, program, outcome);
        // Activities and notes are set only when not null.
        String activities = (String) myActivitiesComponent.synchronizeToData();
        // This tests only for null, unlike the StringUtil.isNull checks above, so a non-null
        // string that StringUtil.isNull counts as empty is still stored.
        if (activities != null)
        {
            education.setActivities(activities);
        }
        String description = (String) myDescriptionComponent.synchronizeToData();
        if (description != null)
        {
            education.setDescription(description);
        }
        
        return education;
    }
    
    /**
     * This editor has no action-specific extraction; every call throws.
     */
    public Object synchronizeToData(String actionName)
    {
        throw new UnsupportedOperationException();
    }

}
