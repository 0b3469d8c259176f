/*
 * Holds a course of education and shows it through AffiliationParticulars.describe, with the
 * program as the lead part, the outcome as the detail and the provider as the organization.
 * Activities and notes can be changed after construction; they never appear in the display text,
 * but they do count toward isNull.
 */
package com.selroria.core.value;

import com.selroria.common.util.StringUtil;

/**
 * A course of education: provider, period, program and outcome, with optional activities and
 * notes. It is shown like an affiliation, e.g. "BSc Physics, First at Leeds (2010 - 2013)".
 */
public class EducationParticulars implements IAddressParticulars {

    private final IOrganizationParticulars myProvider;
    private final IDateParticulars myStartDate;
    private final IDateParticulars myEndDate;
    private final String myProgram;
    private final String myOutcome;
    /**
     * These two fields are the only mutable state, and they are set through setters after
     * construction.
     */
    private String myActivities;
    private String myDescription;

    public EducationParticulars(IOrganizationParticulars provider, IDateParticulars startDate,
            IDateParticulars endDate, String program, String outcome) {
        myProvider = provider;
        myStartDate = startDate;
        myEndDate = endDate;
        myProgram = program;
        myOutcome = outcome;
    }

    public IOrganizationParticulars getProvider() {
        return myProvider;
    }

    public IDateParticulars getStartDate() {
        return myStartDate;
    }

    public IDateParticulars getEndDate() {
        return myEndDate;
    }

    public String getProgram() {
        return myProgram;
    }

    public String getOutcome() {
        return myOutcome;
    }

    public String getActivities() {
        return myActivities;
    }

    public void setActivities(String activities) {
        myActivities = activities;
    }

    public String getDescription() {
        return myDescription;
    }

    public void setDescription(String description) {
        myDescription = description;
    }

    public String getIdentity() {
        return getDisplayValue();
    }

    public String getRawIdentity() {
        return getDisplayValue();
    }

    /**
     * For example, program "BSc Physics", outcome "First", provider "Leeds" and dates 2010 to 2013
     * give "BSc Physics, First at Leeds (2010 - 2013)".
     */
    public String getDisplayValue() {
        return AffiliationParticulars.describe(myProgram, myOutcome, myProvider, myStartDate, myEndDate);
    }

    /**
     * A course with only activities or notes is not null, so the editor keeps it even though its
     * display text is empty.
     */
    public boolean isNull() {
        return getDisplayValue().length() == 0 && StringUtil.isNull(myActivities) && StringUtil.isNull(myDescription);
    }
}
