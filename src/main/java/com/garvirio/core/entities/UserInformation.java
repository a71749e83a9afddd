/*
 * Holds one user's profile and account flags as a mutable bean, with two constructors, plain
 * getters and setters, and populateUserInformation to fill seven profile fields in one call. The
 * creation date is copied on the way in and on the way out, so no caller shares the stored Date.
 * Lists and the Address are kept by reference. Three Boolean flag getters turn an unset flag into
 * FALSE so callers can test them without null checks, but emailVerified has no such default.
 */
package com.garvirio.core.entities;

import java.util.Date;
import java.util.List;

public class UserInformation {
    private Address address;
    private Date createdAt;
    private Boolean emailVerified;
    private Boolean isConnected;
    private Boolean isDataCaptureAnswered;
    private Boolean isTermsConditionsAccepted;
    private List<String> organisationNames;
    private String familyName;
    private String givenName;
    private String pictureUrl;
    private String name;
    private String nickname;
    /**
     * Initialised here, so an instance from the no-argument constructor returns a non-null email;
     * the seven-argument constructor and setEmail can still store null.
     */
    private String email = "";
    private String userName;
    private String id;
    private String subjectAreas;
    private List<String> yearOfStudy;
    private List<String> userRoles;

    /**
     * A primitive, so it reads false until setMarketingOptIn is called, unlike the nullable
     * Boolean flags above.
     */
    private boolean marketingOptIn;

    /**
     * Kept as a raw String; nothing in this class parses or checks its format.
     */
    private String optInAskMeLaterDate;

    public UserInformation() {
    }

    public UserInformation(String id, String email, Boolean emailVerified, Boolean isConnected, Boolean isTermsConditionsAccepted, String givenName, Date createdAt) {
        this.id = id;
        this.email = email;
        this.emailVerified = emailVerified;
        this.isConnected = isConnected;
        this.isTermsConditionsAccepted = isTermsConditionsAccepted;
        this.givenName = givenName;
        // Copies the Date so that later changes to the caller's object do not alter the stored
        // creation time; null stays null.
        this.createdAt = createdAt != null ? new Date(createdAt.getTime()) : null;
    }

    public Address getAddress() {
        return this.address;
    }

    public Boolean getConnected() {
        // A flag that was never set reads as FALSE, so a null passed to the constructor or
        // setConnected never reaches callers.
        return this.isConnected == null ? Boolean.FALSE : this.isConnected;
    }

    public Date getCreatedAt() {
        // Returns a copy so callers cannot mutate the stored Date. With no stored date it returns
        // a fresh Date at the current time, so two calls on the same instance can give different
        // values.
        if(createdAt != null ) {
            return new Date(createdAt.getTime());
        } else {
            return new Date();
        }
    }

    public String getEmail() {
        return this.email;
    }

    public Boolean getEmailVerified() {
        // Returned as stored, so it can be null, unlike getConnected, isDataCaptureAnswered and
        // isTermsConditionsAccepted.
        return this.emailVerified;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public String getGivenName() {
        return this.givenName;
    }

    public String getId() {
        return this.id;
    }

    public boolean getMarketingOptIn() {
        return marketingOptIn;
    }

    public String getName() {
        return this.name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOptInAskMeLaterDate() {
        return optInAskMeLaterDate;
    }

    public List<String> getOrganisationNames() {
        // Returns the stored list itself, so changes made through it show up in this object;
        // getYearOfStudy and getUserRoles behave the same way.
        return this.organisationNames;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public String getSubjectAreas() {
        return subjectAreas;
    }

    public String getUserName() {
        return this.userName;
    }

    public List<String> getUserRoles() {
        return userRoles;
    }

    public List<String> getYearOfStudy() {
        return yearOfStudy;
    }

    public Boolean isDataCaptureAnswered() {
        return isDataCaptureAnswered == null ? Boolean.FALSE : isDataCaptureAnswered;
    }

    public Boolean isTermsConditionsAccepted() {
        return isTermsConditionsAccepted == null ? Boolean.FALSE : isTermsConditionsAccepted;
    }

    /**
     * Overwrites all seven fields unconditionally, so a null argument clears the matching field
     * instead of keeping its old value.
     */
    public void populateUserInformation(String obUserName, Boolean obIsDataCaptureAnswered, String obName, String obNickname, String obPictureUrl, String obFamilyName, List<String> obYearOfStudy) {
        this.userName = obUserName;
        this.isDataCaptureAnswered = obIsDataCaptureAnswered;
        this.name = obName;
        this.nickname = obNickname;
        this.pictureUrl = obPictureUrl;
        this.familyName = obFamilyName;
        this.yearOfStudy = obYearOfStudy;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setConnected(Boolean connected) {
        this.isConnected = connected;
    }

    public void setCreatedAt(Date createdAt) {
        // Stores a copy for the same reason as the constructor; passing null clears the date,
        // after which getCreatedAt falls back to the current time.
        if(createdAt != null) {
            this.createdAt = new Date(createdAt.getTime());
        } else {
            this.createdAt = null;
        }
    }

    public void setDataCaptureAnswered(Boolean dataCaptureAnswered) {
        this.isDataCaptureAnswered = dataCaptureAnswered;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOptInAskMeLaterDate(String optInAskMeLaterDate) {
        this.optInAskMeLaterDate = optInAskMeLaterDate;
    }

    public void setOrganisationNames(List<String> organisationNames) {
        this.organisationNames = organisationNames;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSubjectAreas(String subjectAreas) {
        this.subjectAreas = subjectAreas;
    }

    public void setTermsConditionsAccepted(Boolean termsConditionsAccepted) {
        this.isTermsConditionsAccepted = termsConditionsAccepted;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRoles(List<String> userRoles) {
        this.userRoles = userRoles;
    }

    public void setYearOfStudy(List<String> yearOfStudy) {
        this.yearOfStudy = yearOfStudy;
    }
}
